package com.vellalia.sdk.floatutils.listener;

/**
 * The player's answer to the privacy dialog.
 */
public interface PrivacyListener {
	void refused();

	void accept();
}
