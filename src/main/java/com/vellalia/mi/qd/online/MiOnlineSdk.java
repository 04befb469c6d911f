/*
 * Thin wrapper over the Xiaomi game center SDK, shared through a lazily created singleton.
 * initApplication sets the app id and key and starts SDK init. Each activity calls onCreate before
 * miLogin. Login and exit results come back through listeners that only log, except that a
 * confirmed exit kills the process.
 */
package com.vellalia.mi.qd.online;

import android.app.Activity;
import android.app.Application;
import android.os.Process;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MiOnlineSdk {

    private static String TAG = MiOnlineSdk.class.getSimpleName();
    private static MiOnlineSdk mInstance = null;
    public MiOnlineSdk(){

    }

    /**
     * Creates the instance on the first call and returns that same one on later calls.
     */
    public static MiOnlineSdk getInstance(){
        if (mInstance == null) {
            synchronized (MiOnlineSdk.class) {
                mInstance = new MiOnlineSdk();
            }
        }
        return mInstance;
    }

    public void initApplication(Application app){
        MiAppInfo mAppInfo = new MiAppInfo();
        mAppInfo.setAppId("YOUR_APP_ID");
        mAppInfo.setAppKey("YOUR_APP_KEY");

        // Init finishes asynchronously; the listener only logs the result code and does nothing
        // when the splash ends.
        MiCommplatform.Init(app, mAppInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> list, int i) {
                Log.d(TAG, " finishInitProcess i: " + i);
            }

            @Override
            public void onMiSplashEnd() {
            }
        });
    }

    public void onCreate(Activity activity){
        MiCommplatform.getInstance().onMainActivityCreate(activity);
    }

    /**
     * 登录
     */
    public void miLogin(Activity activity){
        // The result code arrives in the listener. Each known code is logged, and any other code
        // falls to the default branch and is ignored.
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {

            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                Log.d(TAG,"miLogin code: "+code);
                switch (code) {
                    case 0:
                        //登录成功
                        String uid = accountInfo.getUid();
                        String session = accountInfo.getSessionId();
                        break;
                    case -12:
                        //登录取消
                        Log.d(TAG,"登录取消");
                        break;
                    case -102:             //返回-102,登录失败
                         Log.d(TAG,"登录失败");
                        break;
                    case -18006:             //返回-18006，登录执行中
                    Log.d(TAG,"登录执行中");
                    break;
                    default:
                        break;
                }
            }
        });
    }

    public void onDestroy(){
        MiCommplatform.getInstance().onMainActivityDestory();
    }

    /**
     * 调用SDK提供的退出界面
     */
    public void exit(Activity activity){
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // 用户确认退出，结束进程 //
                if (code == 10001) {
                    // Kills this app's own process by its pid; any other exit code leaves the app
                    // running.
                    Process.killProcess(Process.myPid());
                }
            }
        });
    }


}
