package com.vellalia.base.mi;

/** Stand-in for the Xiaomi interstitial ad SDK that MobAd shows interstitials through. */
public class MiMobAd {
    private static MiMobAd instance;
    boolean debug;
    boolean debugLog;

    public static MiMobAd getInstance() {
        if (instance == null) {
            instance = new MiMobAd();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }
}
