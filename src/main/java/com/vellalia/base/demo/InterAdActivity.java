/*
 * Unity-hosted activity that starts the Mi login and sets up ad display once permissions come
 * back. onCreate stores itself in the static activity field and asks for phone-state and storage
 * permissions without waiting for the result, then runs Mi SDK creation and login. Only the grant
 * callback builds the MobAd singleton and wires in the Mi ad backends. The public show methods hop
 * to the UI thread and call it if it exists, and back or exit() hands off to the Mi exit dialog.
 */
package com.vellalia.base.demo;

import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.vellalia.base.callback.InterAdCallback;
import com.vellalia.base.callback.MixedAdCallback;
import com.vellalia.base.MobAd;
import com.vellalia.base.StimulateAdCallback;
import com.vellalia.base.mi.MiMobAd;
import com.vellalia.base.mi.MiVMobAd;
import com.vellalia.mi.qd.online.MiOnlineSdk;
import com.vellalia.per.LeyoPermissions;
import com.vellalia.per.OnPermission;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

public class InterAdActivity extends UnityPlayerActivity {

    String TAG= "system.out";

    /**
     * Set in onCreate before the permission request, because the grant callback reads this static
     * rather than an outer this.
     */
    static InterAdActivity activity;
    /**
     * Assigned only inside hasPermission, so the show methods do nothing until a grant has been
     * reported.
     */
    static MobAd ad;
    Button inter_ad_1;
    Button inter_ad_2;
    Button float_ad;
    Button close_float;
    Button banner_ad;
    Button banner_close;
    Button feed_ad_1;
    Button feed_ad_2;
    Button close_feed;
    Button stimulate;
    Button hide_stimulate;


    /**
     * Reward callback whose only action is printing a line to standard out when play finishes.
     */
    static StimulateAdCallback adCallback = new StimulateAdCallback() {
        @Override
        public void playFinished() {
            System.out.println("Finished, 回调给lua");
        }
    };

    /**
     * Mixed-ad callback whose handlers are all empty, so every video event it receives is ignored.
     */
    static MixedAdCallback mixedAdCallback = new MixedAdCallback() {
        @Override
        public void videoLoad() {
        }

        @Override
        public void videoStart() {
        }

        @Override
        public void videoClick() {
        }

        @Override
        public void videoComplete() {
        }

        @Override
        public void videoError(String errMsg) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        requestPermission();
        MiOnlineSdk.getInstance().onCreate(this);
        MiOnlineSdk.getInstance().miLogin(this);
    }

    private void requestPermission(){
        // The result arrives later through the listener, and noPermission is empty, so a denial
        // leaves ad null and every show method does nothing.
        LeyoPermissions.with(this)
            .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(new OnPermission() {
                @Override
                public void noPermission(List<String> denied, boolean never) {
                }
                @Override
                public void hasPermission(List<String> granted, boolean all) {
                    ad = MobAd.getInstance();
                    // Initialises against the ad server with channel mi and version 1.1, then
                    // registers the Mi display and video backends, in that order.
                    ad.init(activity, "http://adserver.example", "mi", "1.1");
                    MiMobAd miMobAd = MiMobAd.getInstance();
                    MiVMobAd miVMobAd = MiVMobAd.getInstance();
                    ad.setMobAdSdk(miMobAd, miVMobAd);
                }
            });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back opens the Mi exit dialog and still passes the key to the base class. Every
            // other key returns false without reaching the base class.
            if(keyCode == KeyEvent.KEYCODE_BACK) {
               exit();
               return super.onKeyDown(keyCode, event);
            }
            return false;
    }

    /**
     * adId is only logged; the request always uses the fixed placement INTER_AD_1, so every call
     * shows the same placement.
     */
    public void showInterstitialAd(String adId){
        System.out.println("..........InterAdActivity showInterstitialAd............."+adId);
        // The show call is posted to the UI thread, so callers on any thread get the ad shown
        // there, and this method returns before it appears.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ad stays null until permissions are granted, and this check turns an earlier
                // call into a no-op instead of a throw.
                if (ad != null) ad.showInterstitialAd("INTER_AD_1", new InterAdCallback() {
                    @Override
                    public void onShow() {
                    }
                    @Override
                    public void onClick() {
                    }
                    @Override
                    public void onSkip() {
                    }
                    @Override
                    public void onClose() {
                    }
                    @Override
                    public void onFail() {
                    }
                });
            }
        });
    }

    /**
     * Same pattern as the interstitial method, but the caller's adId is passed through, which is
     * why it is final.
     */
    public void showFullScreenVideoAd(final String adId){
        System.out.println("..........InterAdActivity showFullScreenVideoAd............."+adId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ad != null) ad.showFullScreenVideoAd(adId,new InterAdCallback() {
                    @Override
                    public void onShow() {
                    }
                    @Override
                    public void onClick() {
                    }
                    @Override
                    public void onSkip() {
                    }
                    @Override
                    public void onClose() {
                    }
                    @Override
                    public void onFail() {
                    }
                });
            }
        });
    }

    /**
     * Passes adId with a new MixedAdCallback whose handlers are all empty, not the static
     * mixedAdCallback.
     */
    public void showVideoAd(final String adId){
        System.out.println("..........InterAdActivity showVideoAd............."+adId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ad != null) ad.showVideoAd(adId, new MixedAdCallback() {
                    @Override
                    public void videoLoad() {
                    }
                    @Override
                    public void videoStart() {
                    }
                    @Override
                    public void videoClick() {
                    }
                    @Override
                    public void videoComplete() {
                    }
                    @Override
                    public void videoError(String errMsg) {
                    }
                });
            }
        });
    }

    /**
     * Opens the Mi exit dialog; the process ends only if the SDK reports that the user confirmed.
     */
    public void exit() {
        MiOnlineSdk.getInstance().exit(this);
    }

}
