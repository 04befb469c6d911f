package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi game-center SDK's real-name check callback. */
public interface OnRealNameVerifyProcessListener {
    void onSuccess();

    void closeProgress();

    void onFailure();
}
