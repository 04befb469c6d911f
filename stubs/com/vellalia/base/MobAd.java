package com.vellalia.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.vellalia.base.callback.InterAdCallback;
import com.vellalia.base.callback.MixedAdCallback;
import com.vellalia.base.callback.MobAdInitCallback;
import com.vellalia.base.mi.MiMobAd;
import com.vellalia.base.mi.MiVMobAd;

/**
 * Stand-in for the ad SDK: no ad server is called (the given URL is only logged). An ad is a plain
 * dialog on the activity given to init, titled with its placement id, that the player closes.
 */
public class MobAd {
    private static final String TAG = "MobAd";
    private static MobAd instance;
    private Activity activity;
    private MiMobAd miMobAd;
    private MiVMobAd miVMobAd;
    private boolean fullScreenTurn;

    public static MobAd getInstance() {
        if (instance == null) {
            instance = new MobAd();
        }
        return instance;
    }

    public void init(Activity activity, String url, String channel, String version, MobAdInitCallback callback) {
        init(activity, url, channel, version);
        callback.initSuccess(channel);
    }

    public void init(Activity activity, String url, String channel, String version) {
        this.activity = activity;
        Log.i(TAG, "init " + channel + " " + version + " (no request to " + url + ")");
    }

    public void setMobAdSdk(MiMobAd miMobAd, MiVMobAd miVMobAd) {
        this.miMobAd = miMobAd;
        this.miVMobAd = miVMobAd;
    }

    public boolean isShowFullScreenVideo(Activity activity) {
        fullScreenTurn = !fullScreenTurn;
        return fullScreenTurn;
    }

    public void showInterstitialAd(String placement, InterAdCallback callback) {
        showInterAd(miMobAd != null, placement, callback);
    }

    public void showFullScreenVideoAd(String placement, InterAdCallback callback) {
        showInterAd(miVMobAd != null, placement, callback);
    }

    private void showInterAd(boolean attached, String placement, final InterAdCallback callback) {
        if (!attached) {
            Log.i(TAG, "no ad SDK for " + placement);
            callback.onFail();
            return;
        }
        show(placement, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onClose();
            }
        });
        callback.onShow();
    }

    public void showVideoAd(String placement, final MixedAdCallback callback) {
        if (miVMobAd == null) {
            callback.videoError("no video ad SDK for " + placement);
            return;
        }
        callback.videoLoad();
        show(placement, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.videoComplete();
            }
        });
        callback.videoStart();
    }

    private void show(String placement, DialogInterface.OnClickListener close) {
        Log.i(TAG, "show " + placement);
        new AlertDialog.Builder(activity).setTitle(placement).setMessage("广告").setCancelable(false)
                .setPositiveButton("关闭", close).show();
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }
}
