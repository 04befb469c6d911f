/*
 * Drives the game under Robolectric through Player and checks each step by the title of the latest
 * dialog and by log lines from the stubs. Titles come from ShadowAlertDialog.getLatestDialog,
 * which keeps returning a dialog after it has been answered. So an unchanged title means that no
 * new dialog followed.
 */
package com.wg.game;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.wg.game.Player.answer;
import static com.wg.game.Player.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;

import com.vellalia.base.demo.InterAdActivity;
import com.vellalia.mi.qd.MiOnlineActivity;
import com.vellalia.sdk.QdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Dialog titles as the MiCommplatform stub sets them, which it also writes to the log.
     */
    private static final String LOGIN = "小米账号登录";
    private static final String REAL_NAME = "实名认证";
    private static final String EXIT = "退出游戏";

    /**
     * True when any log entry under the tag equals the message exactly.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void applicationInitialisesMiSdkWithManifestIdsWithoutPrefixes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The match is exact, so any text added before or after the ids fails it.
        assertTrue(logged("MiCommplatform", "Init appId=YOUR_MI_APP_ID appKey=YOUR_MI_APP_KEY"));
    }

    @Test
    public void refusingPrivacyFinishesBeforeAnyLogin() {
        MyActivity activity = Player.launch();
        assertEquals("用户协议和隐私政策", title());
        answer(BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        // ask logs each dialog title, so a missing LOGIN entry means the login dialog was never
        // built.
        assertFalse(logged("MiCommplatform", LOGIN));
    }

    @Test
    public void agreedPrivacyIsNotAskedOnTheNextLaunch() {
        Player.startGame();
        int shown = ShadowDialog.getShownDialogs().size();
        Player.launch();
        assertEquals(LOGIN, title());
        // Exactly one dialog more than before: the stored agreement skips the privacy dialog and
        // only the login dialog shows.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void deniedPhoneStateStillStartsTheGame() {
        MyActivity activity = Player.launch();
        answer(BUTTON_POSITIVE);
        Player.answerPermissions(activity, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(LOGIN, title());
    }

    @Test
    public void targetBelowMStartsTheGameWithoutAskingPermissions() {
        MyActivity activity = Player.launch();
        // The target is lowered after launch but before agreeing, and the test expects login with
        // no answerPermissions call.
        activity.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.LOLLIPOP_MR1;
        answer(BUTTON_POSITIVE);
        assertEquals(LOGIN, title());
    }

    @Test
    public void loginLeadsToRealNameAndCancelAsksToLogInAgain() {
        Player.launchAgreed();
        // Cancelling the login gives a "提示" dialog, and its positive button opens the login again.
        answer(BUTTON_NEGATIVE);
        assertEquals("提示", title());
        answer(BUTTON_POSITIVE);
        assertEquals(LOGIN, title());
        answer(BUTTON_POSITIVE);
        assertEquals(REAL_NAME, title());
    }

    @Test
    public void closedRealNameAsksAgainAndSuccessIsRemembered() {
        Player.launchAgreed();
        answer(BUTTON_POSITIVE);
        answer(BUTTON_NEGATIVE);
        assertEquals("提示", title());
        answer(BUTTON_POSITIVE);
        assertEquals(REAL_NAME, title());
        // Passing the real-name check here is what the second launch must remember.
        answer(BUTTON_POSITIVE);

        Player.launch();
        answer(BUTTON_POSITIVE);
        // Still LOGIN after logging in, so no real-name dialog followed this time.
        assertEquals(LOGIN, title());
    }

    @Test
    public void finishedRewardVideoReachesUnity() {
        Player.startGame();
        YYAdsCall.Config("GameRoot");
        YYAdsCall.showReward("r");
        // The title is VIDEO_AD_1 rather than the "r" given to showReward, so the placement shown
        // does not come from that argument.
        assertEquals("VIDEO_AD_1", title());
        answer(BUTTON_POSITIVE);
        // Closing the ad sends OnCompletePlayReward with an empty message to the object named in
        // Config.
        assertTrue(logged("Unity", "UnitySendMessage GameRoot, OnCompletePlayReward, "));
    }

    @Test
    public void interstitialAlternatesWithFullScreenVideo() {
        MyActivity activity = Player.startGame();
        Set<String> shown = new HashSet<>();
        activity.showInterstitialAd("i");
        shown.add(title());
        activity.showInterstitialAd("i");
        shown.add(title());
        // The MobAd stub flips isShowFullScreenVideo on each call, so two calls give each kind
        // once in either order; a set checks this without depending on the order.
        assertEquals(Set.of("FULLSCREENVIDEO_AD_1", "INTER_AD_1"), shown);
        activity.showFullScreenVideoAd("f");
        // showFullScreenVideoAd gives the full-screen video whichever way the flag now points.
        assertEquals("FULLSCREENVIDEO_AD_1", title());
    }

    @Test
    public void unityReadsChannelAndVersionOnceStarted() {
        Player.startGame();
        assertEquals("mi", YYU3dCall.getChanel());
        assertEquals("1.1.290", YYU3dCall.getVersion());
    }

    @Test
    public void fastDoubleClickIsRefusedWithinTwoSeconds() {
        assertTrue(YYAdsCall.isFastDoubleClick());
        // The first call returns true and an immediate second call returns false; the test does
        // not wait between them.
        assertFalse(YYAdsCall.isFastDoubleClick());
    }

    @Test
    public void backOpensExitDialogAndOnlyExitFinishes() {
        MyActivity activity = Player.startGame();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals(EXIT, title());
        // Choosing "留下" leaves the activity running.
        answer(BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        answer(BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWhileAskingPermissionsOpensNoExitDialog() throws ReflectiveOperationException {
        Field instance = QdSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Sets QdSdk's static instance field to null before launching.
        instance.set(null, null);
        // No phone-state grant is given, so the permission request is still open when Back is
        // pressed.
        MyActivity activity = Player.launch();
        answer(BUTTON_POSITIVE);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The latest dialog is still the privacy dialog, so Back opened no exit dialog.
        assertEquals("用户协议和隐私政策", title());
    }

    @Test
    public void miOnlineActivityLogsInAndBackOpensExit() {
        MiOnlineActivity activity = Robolectric.buildActivity(MiOnlineActivity.class).setup().get();
        assertEquals(LOGIN, title());
        // onKeyDown is called directly rather than through dispatchKeyEvent.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(EXIT, title());
    }

    @Test
    public void interAdActivitySetsUpAdsOnPartialGrantAndLogsIn() {
        InterAdActivity activity = Robolectric.buildActivity(InterAdActivity.class).setup().get();
        assertEquals(LOGIN, title());
        activity.showFullScreenVideoAd("F1");
        // Still LOGIN, so no ad dialog shows before the permission answer.
        assertEquals(LOGIN, title());
        // One permission granted and one denied is enough for the ads to be set up.
        Player.answerPermissions(activity,
                new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        activity.showVideoAd("V1");
        // Here the ad's title is the placement passed in, V1.
        assertEquals("V1", title());
    }
}
