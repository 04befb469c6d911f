/*
 * Static helper that keeps the activity and the app's version name and code, read once in Init
 * from the package manager. Other members return the SDK channel constant or log event ids. The
 * version getters give null and 0 until Init has succeeded.
 */
package com.wg.game;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.vellalia.sdk.Contants;

public class YYU3dCall 
{
    private static String TAG = "system.out";

    static Activity act;
    static void login() {
		Log.i(TAG, "------->>>>>>>>YYU3dCall login........... ");
	}
	public static void exit() {
		Log.i(TAG, "------->>>>>>>>YYU3dCall exit........... ");

	}

	public static void Init(Activity activity) {
		act = activity;
		try
		{
			// If the lookup throws, the trace is printed and the fields keep their earlier values.
			PackageInfo packageInfo = act.getPackageManager().getPackageInfo(act.getPackageName(),PackageManager.GET_META_DATA);
			mVersionName = packageInfo.versionName;
			mVersionCode = packageInfo.versionCode;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
      
	}
	
	static void Log(String text)
	{
	
	
	}
	
	public static void onEvent(String id)
	{
		 Log.i(TAG, "------->>>>>>>>YYU3dCall onEvent1111...........id: "+id);
	}
	
	public static String getChanel()
    {
        // Returns the channel constant defined by the SDK, not one read from the package.
        return Contants.CHANNEL;
    }
	
	public static void onEvent(String id,String str)
	{
		
	}
	
	public static void onEvent(String id,String[] p)
	{

	}
	 private static String mVersionName;
    private static int mVersionCode = 0;
	
	 public static String getVersion()
    {
        // A name of "1.2" with code 5 gives "1.2.5"; before Init the result is "null.0".
        return mVersionName+"."+mVersionCode;
    }

    public static String getVersionName()
    {
        return mVersionName;
    }

    public static int getVersionCode()
    {
        return mVersionCode;
    }
}
