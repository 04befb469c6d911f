/*
 * Runnable that, when run, opens the Mi exit flow through the MiOnlineSdk singleton for the stored
 * activity.
 */
package com.vellalia.base.demo;

import com.vellalia.mi.qd.online.MiOnlineSdk;

class ExitRunnable implements Runnable {
    InterAdActivity activity;

    ExitRunnable(InterAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MiOnlineSdk.getInstance().exit(activity);
    }
}
