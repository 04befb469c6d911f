package com.vellalia.sdk.floatutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vellalia.base.utils.SPUtil;
import com.vellalia.sdk.floatutils.listener.PrivacyListener;

/**
 * Asks the player to agree to the user agreement and privacy policy. The agreement is stored, so
 * later launches go on at once.
 */
public class PrivacyDialogUtil {

	private static final String AGREED = "isPrivacyAgreed";

	/** The dialog still waiting for an answer, or null. */
	private static AlertDialog sDialog;

	/**
	 * Calls accept() at once where the player agreed before, unless show asks for the dialog all
	 * the same.
	 */
	public static void showPrivacyDialog(final Activity activity, boolean show, final PrivacyListener listener) {
		if (!show && SPUtil.getBooleanSP(activity, AGREED)) {
			listener.accept();
			return;
		}
		sDialog = new AlertDialog.Builder(activity)
				.setTitle("用户协议和隐私政策")
				.setMessage("请您仔细阅读用户协议和隐私政策，同意后开始游戏。")
				.setCancelable(false)
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						sDialog = null;
						SPUtil.setBooleanSP(activity, AGREED, true);
						listener.accept();
					}
				})
				.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						sDialog = null;
						listener.refused();
					}
				})
				.show();
	}

	/**
	 * Shows the activity's unanswered dialog again where it no longer shows.
	 */
	public static void onResume(Activity activity) {
		if (sDialog != null && sDialog.getOwnerActivity() == activity && !sDialog.isShowing()) {
			sDialog.show();
		}
	}
}
