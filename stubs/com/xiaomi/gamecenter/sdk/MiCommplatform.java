package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Stand-in for the Xiaomi game-center SDK, a sign-in service: no account server is called. Each
 * step is a plain dialog on the given activity that the player answers, and answers with the codes
 * that the real SDK gives: login 0 / -12 (cancel) / -18006 (a login still open), exit 10001 (exit).
 */
public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final int LOGIN_SUCCESS = 0;
    private static final int LOGIN_CANCEL = -12;
    private static final int LOGIN_RUNNING = -18006;
    private static final int EXIT_CONFIRM = 10001;
    private static final int EXIT_CANCEL = 10000;

    private static MiCommplatform instance;
    private MiAppInfo appInfo;
    private boolean loginOpen;

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance = new MiCommplatform();
        instance.appInfo = appInfo;
        Log.i(TAG, "Init appId=" + appInfo.getAppId() + " appKey=" + appInfo.getAppKey());
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate " + activity.getClass().getSimpleName());
    }

    public void onMainActivityDestory() {
        Log.i(TAG, "onMainActivityDestory");
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "onUserAgreed");
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        if (loginOpen) {
            listener.finishLoginProcess(LOGIN_RUNNING, null);
            return;
        }
        loginOpen = true;
        ask(activity, "小米账号登录", "登录 " + (appInfo == null ? "" : appInfo.getAppId()), "登录", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginOpen = false;
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The uid and session id are fresh random UUIDs on each login, whereas
                            // the real SDK returns the ids that its account server gives for the
                            // signed-in Xiaomi account.
                            listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo(
                                    UUID.randomUUID().toString(), UUID.randomUUID().toString()));
                        } else {
                            listener.finishLoginProcess(LOGIN_CANCEL, null);
                        }
                    }
                });
    }

    public void realNameVerify(Activity activity, final OnRealNameVerifyProcessListener listener) {
        ask(activity, "实名认证", "请完成实名认证", "认证", "关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.onSuccess();
                } else {
                    listener.closeProgress();
                }
            }
        });
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        ask(activity, "退出游戏", "确定要退出游戏吗?", "退出", "留下", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onExit(which == DialogInterface.BUTTON_POSITIVE ? EXIT_CONFIRM : EXIT_CANCEL);
            }
        });
    }

    private static void ask(Activity activity, String title, String message, String yes, String no,
            DialogInterface.OnClickListener answer) {
        Log.i(TAG, title);
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(yes, answer).setNegativeButton(no, answer).show();
    }
}
