package com.vellalia.base;

/** Stand-in for the ad SDK's rewarded-play callback. */
public interface StimulateAdCallback {
    void playFinished();
}
