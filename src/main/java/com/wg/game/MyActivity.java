/*
 * Hosts the Unity player and makes SDK startup wait for privacy consent, using a handler that runs
 * each step as a message in turn. onCreate posts SHOW_PRIVACY. Accepting the dialog posts
 * REQUEST_PERMISSION, which records consent with QdSdk and then asks for phone-state access when
 * the app targets API 23 or later. Any outcome of that request posts INIT_SDK, which starts QdSdk
 * and both bridge classes, while refusing the dialog closes the activity. Ad and tracking methods
 * hand off to YYAdsCall or the log, and resume, pause and back presses are passed on to the SDK.
 */
package com.wg.game;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.vellalia.per.LeyoPermissions;
import com.vellalia.per.OnPermission;
import com.vellalia.sdk.QdSdk;
import com.vellalia.sdk.floatutils.PrivacyDialogUtil;
import com.vellalia.sdk.floatutils.listener.PrivacyListener;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

public class MyActivity extends UnityPlayerActivity {

    String TAG = "system.out";
    /**
     * Set in onCreate before the first message is posted, so every handler case and listener can
     * rely on it being non-null.
     */
    private Activity mActivity;
	
	/**
	 * Message codes for the startup steps; only their distinctness matters to the switch below.
	 */
	private final int SHOW_PRIVACY = 0;
    private final int REQUEST_PERMISSION = 1;
    private final int INIT_SDK = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PRIVACY:
                    showPrivacyDialog();
                    break;

                case REQUEST_PERMISSION:
                	// Consent is recorded before any permission prompt or SDK start, on both API
                	// branches.
                	QdSdk.getInstance().userAgreed(mActivity);
                	int sdkVersion = mActivity.getApplicationInfo().targetSdkVersion;
                    // Runtime permission requests only apply when targeting API 23 (M) or later; below
                    // that the SDK init follows at once.
                    if (sdkVersion >= Build.VERSION_CODES.M) {
                        requestPermission();
                    } else {
                        mHandler.sendEmptyMessage(INIT_SDK);
                    }
                    break;
                case INIT_SDK:
				    QdSdk.getInstance().onCreate(mActivity);
					// YYU3dCall.Init stores the activity and reads the package version for later
					// getters.
					YYU3dCall.Init(mActivity);
					YYAdsCall.Init(mActivity);
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        mActivity = this;
        // Posting instead of calling directly defers the dialog until after onCreate returns.
        mHandler.sendEmptyMessage(SHOW_PRIVACY);
    }
  
    private void showPrivacyDialog() {
        PrivacyDialogUtil.showPrivacyDialog(mActivity, false, new PrivacyListener() {
            @Override
            public void refused() {
                mActivity.finish();
            }

            @Override
            public void accept() {
                mHandler.sendEmptyMessage(REQUEST_PERMISSION);
            }
        });
    }

    private void requestPermission() {
        // Both callbacks post INIT_SDK, so a denied permission still lets the SDK start; only the
        // request's completion is awaited.
        LeyoPermissions.with(MyActivity.this).permission(Manifest.permission.READ_PHONE_STATE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                mHandler.sendEmptyMessage(INIT_SDK);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                mHandler.sendEmptyMessage(INIT_SDK);
            }
        });
   } 

    public void trackingIOEvent(String str_tracking) {
        Log.i(TAG, "------->>>>>>>>trackingIOEvent...........event: " + str_tracking);
        
    }	
	
	public void showInterstitialAd(String adUnitid) {
		YYAdsCall.showInter(adUnitid);
	}
	
	public void showFullScreenVideoAd(String adUnitid) {
		
		YYAdsCall.showFullScreen(adUnitid);
	}

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {        
        // Only the first key-down of a back press calls onExit; repeats and key-up are skipped,
        // and the event still goes to the Unity player.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
          	QdSdk.getInstance().onExit();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
       
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "------->>>>>>>>MyActivity onResume........... ");
        // Resume is passed on to QdSdk and the privacy helper after the Unity player resumes.
        QdSdk.getInstance().onResume();
        PrivacyDialogUtil.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "------->>>>>>>>MyActivity onPause........... ");
        QdSdk.getInstance().onPause();
        PrivacyDialogUtil.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }   
}
