package com.wg.game;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The app's start, not a test: Robolectric is its Android host, and this class plays the player
 * and the Unity side. It launches MyActivity as Android does (MyApplication first), answers the
 * dialogs, makes the calls that Unity makes and prints the app's log, each dialog that shows and
 * what each call gives back. Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private int printed;

    private void printDialogs() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (; printed < shown.size(); printed++) {
            ShadowAlertDialog dialog = shadowOf((AlertDialog) shown.get(printed));
            System.out.println("[dialog] " + dialog.getTitle() + " | " + dialog.getMessage());
        }
    }

    private void press(int which) {
        System.out.println("[player] " + Player.dialog().getButton(which).getText());
        Player.answer(which);
        printDialogs();
    }

    @Test
    public void start() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;

        MyActivity activity = Player.launch();
        printDialogs();
        press(BUTTON_POSITIVE);
        System.out.println("[player] grants READ_PHONE_STATE");
        Player.answerPermissions(activity, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        printDialogs();
        press(BUTTON_POSITIVE);
        press(BUTTON_POSITIVE);

        YYAdsCall.Config("GameRoot");
        System.out.println("[unity] YYU3dCall.getChanel() = " + YYU3dCall.getChanel());
        System.out.println("[unity] YYU3dCall.getVersion() = " + YYU3dCall.getVersion());
        System.out.println("[unity] MyActivity.showInterstitialAd(\"inter\")");
        activity.showInterstitialAd("inter");
        printDialogs();
        press(BUTTON_POSITIVE);
        System.out.println("[unity] YYAdsCall.showReward(\"reward\")");
        YYAdsCall.showReward("reward");
        printDialogs();
        press(BUTTON_POSITIVE);
        System.out.println("[player] Back");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        printDialogs();
        press(BUTTON_NEGATIVE);
        System.out.println("[game] still running: " + !activity.isFinishing());
    }
}
