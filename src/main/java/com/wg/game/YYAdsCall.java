/*
 * Static bridge between the game and QdSdk advertising. The show methods log the requested name
 * and call QdSdk without passing that name on. Reward video results come back through the shared
 * mMixedAdCallback, which reports load and completion to a Unity GameObject via UnitySendMessage.
 * The name of that GameObject comes from Config, so Config must run before any reward callback
 * fires. The is...Load checks return constants rather than asking the SDK.
 */
package com.wg.game;

import android.app.Activity;
import android.util.Log;

import com.vellalia.base.callback.MixedAdCallback;
import com.vellalia.sdk.QdSdk;
import com.unity3d.player.UnityPlayer;

public class YYAdsCall
{
	static String TAG = "system.out";
	/**
	 * Written only by Config and read by both Unity senders; null until Config is called.
	 */
	static String u3dCbObjName;
	
	
	public static void Init(Activity act)
	{
		
	}	
	
	public static void Config(String name)
	{
		u3dCbObjName = name;
		
	}
	
	static void Log(String text)
	{
	
	}
		
	public static void loadReward(String name) {

		
	}
	
	public static void showBanner(String name) {

	
	}
	
	public static void showFeedAd(String name,int ncol,int screenWidth,int screenHeight) {

		
	}

	public static void closeFeedAd() {
		
	}
	
	public static void closeBanner() {

		
	}
	
	public static boolean isBannerAdLoad(String name) {
		
		return false;
	}
	
	public static boolean isInterAdLoad(String name) {
		
		return true;
	}
	
	public static boolean isFullScreenAdLoad(String name) {
		
		return true;
	}
	
	public static boolean isRewardVideoLoad(String name) {
		
		return true;
	}

	
	// Returns true (and records the time) only when more than 2 seconds passed since the last accepted click
	public static boolean isFastDoubleClick() {
		// With lastClickTime at 0 the first call passes; a call 1500 ms after an accepted one
		// returns false and keeps the old stamp, so the window counts from the last accepted
		// click.
		long time = System.currentTimeMillis();
		long span = time - lastClickTime;
		
		if ( span > 2000 ) {
			lastClickTime = time;
			return true;
		}
		
		return false;
	}
	private static long lastClickTime = 0;
	private static boolean isLoadReward = false;
	public static void showReward(String name) {
		
		Log.i(TAG, "------->>>>>>>>YYAdsCall showReward........... "+name);
		// The result is asynchronous: load and completion arrive later through mMixedAdCallback,
		// not as a return value.
		QdSdk.getInstance().showRewardVideoAd(mMixedAdCallback);	
	}
	
	 static void completePlayRewardVidio(String result) {
		// Calls the Unity method OnCompletePlayReward on the object named by Config, passing
		// result as its string argument.
		UnityPlayer.UnitySendMessage(u3dCbObjName, "OnCompletePlayReward", result);
	}
	static void completeLoadRewardVidio(String result) {
		UnityPlayer.UnitySendMessage(u3dCbObjName, "OnCompleteLoadReward", result);
	}
	
	public static void showFullScreen(String name) {
		
		Log.i(TAG, "------->>>>>>>>YYAdsCall showFullScreen........... "+name);

		QdSdk.getInstance().showFullVideo();
	}

	public static void showInter(String name) {

		Log.i(TAG, "------->>>>>>>>YYAdsCall showInter........... "+name);

		QdSdk.getInstance().showInterAd();
	}

	/**
	 * One instance shared by every reward request, so its callbacks cannot tell which requested
	 * name they belong to.
	 */
	public static MixedAdCallback mMixedAdCallback = new MixedAdCallback() {
        @Override
        public void videoStart() {

        }

        @Override
        public void videoComplete() {
            //观看完视频
			isLoadReward = true;
			// Tells Unity the reward video finished, with an empty result string.
			completePlayRewardVidio("");
        }

        @Override
        public void videoError(String args) {
            //广告加载失败
        }

        @Override
        public void videoLoad() {
            //广告加载成功，可进行广告展示
			completeLoadRewardVidio("");
        }

        @Override
        public void videoClick() {
            //广告点击

        }
    };
   
}
