package com.vellalia.base.callback;

/** Stand-in for the ad SDK's interstitial and full-screen ad callback. */
public interface InterAdCallback {
    void onShow();

    void onClick();

    void onClose();

    void onSkip();

    void onFail();
}
