package com.vellalia.base.mi;

/** Stand-in for the Xiaomi video ad SDK that MobAd shows full-screen and reward videos through. */
public class MiVMobAd {
    private static MiVMobAd instance;

    public static MiVMobAd getInstance() {
        if (instance == null) {
            instance = new MiVMobAd();
        }
        return instance;
    }
}
