package com.wg.game;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays the player's part under Robolectric: launches the game and answers its dialogs. */
class Player {

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String title() {
        return String.valueOf(shadowOf(dialog()).getTitle());
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE) of the latest dialog. */
    static void answer(int which) {
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the system's permission request that the activity has started. */
    static void answerPermissions(Activity activity, String[] names, int[] results) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MyActivity launch() {
        return Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    /** Launches MyActivity with the phone state granted and agrees: the login dialog shows. */
    static MyActivity launchAgreed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MyActivity activity = launch();
        answer(DialogInterface.BUTTON_POSITIVE);
        return activity;
    }

    /** Launches MyActivity, agrees, grants the phone state, logs in and passes the real-name check. */
    static MyActivity startGame() {
        MyActivity activity = launchAgreed();
        answer(DialogInterface.BUTTON_POSITIVE);
        answer(DialogInterface.BUTTON_POSITIVE);
        return activity;
    }
}
