package com.vellalia.base.callback;

/** Stand-in for the ad SDK's video ad callback. */
public interface MixedAdCallback {
    void videoLoad();

    void videoStart();

    void videoClick();

    void videoComplete();

    void videoError(String msg);
}
