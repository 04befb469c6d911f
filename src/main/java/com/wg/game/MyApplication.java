/*
 * Initializes QdSdk with the application at process start, before MyActivity runs its
 * consent-gated startup steps.
 */
package com.wg.game;

import android.support.multidex.MultiDexApplication;

import com.vellalia.sdk.QdSdk;

public class MyApplication extends MultiDexApplication  {

    @Override
    public void onCreate() {
        super.onCreate();

        QdSdk.getInstance().init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();       
    }
}
