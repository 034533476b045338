/*
 * Reports whether the device's global animation scales are switched on. It reads three
 * Settings.Global values through the context's ContentResolver and treats each one as on unless it
 * is exactly zero.
 */
package org.kp.m.dashboard.view;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public final class AnimationSettingsChecker {
	public static final AnimationSettingsChecker instance = new AnimationSettingsChecker();

	public final boolean isSettingEnabled(final String setting, final ContentResolver contentResolver) {
		// 0 represents animation off
		// 1 represents animation on
		float isAnimatorEnabled = Settings.Global.getFloat(contentResolver, setting, 1f);
		return !(isAnimatorEnabled == 0f);
	}

	public final boolean isAnimationEnabled(final Context context) {
		// With a null context the resolver stays null and is passed as is to every
		// Settings.Global.getFloat call.
		ContentResolver contentResolver = null;

		if (context != null) {
			contentResolver = context.getContentResolver();
		}

		// All three scales must be non-zero. The && short-circuits, so if the animator duration
		// scale is 0 the other two are never read.
		return isSettingEnabled(Settings.Global.ANIMATOR_DURATION_SCALE, contentResolver)
				&& isSettingEnabled(Settings.Global.TRANSITION_ANIMATION_SCALE, contentResolver)
				&& isSettingEnabled(Settings.Global.WINDOW_ANIMATION_SCALE, contentResolver);
	}
}
