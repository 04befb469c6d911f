package com.vellalia.base.callback;

/** Stand-in for the ad SDK's init callback. */
public interface MobAdInitCallback {
    void initSuccess(String sdk);

    void initFail();
}
