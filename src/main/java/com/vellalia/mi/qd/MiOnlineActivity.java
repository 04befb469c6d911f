/*
 * Plain activity that creates the Mi login module and starts login on create, and opens the Mi
 * exit dialog on back.
 */
package com.vellalia.mi.qd;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.vellalia.mi.qd.online.MiOnlineSdk;

public class MiOnlineActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 登录模块创建
        MiOnlineSdk.getInstance().onCreate(this);

        MiOnlineSdk.getInstance().miLogin(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MiOnlineSdk.getInstance().exit(this);
        }
        // Returns false for every key and skips super.onKeyDown, so no key press is reported as
        // consumed here.
        return false;
    }
}
