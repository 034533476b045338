package com.brivitra.patientengagement.core.utilities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fades views in and out.
 */
public final class ViewAnimator2 {

    private ViewAnimator2() {
    }

    /**
     * @param duration in milliseconds, or a negative value for the system's short animation time
     */
    public static void doFadeIn(@Nullable Context context, @NonNull final View view, long duration) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration(context, duration)).setListener(null);
    }

    /**
     * The view is GONE once faded out.
     *
     * @param duration in milliseconds, or a negative value for the system's short animation time
     */
    public static void doFadeOut(@Nullable Context context, @NonNull final View view, long duration) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration(context, duration)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
    }

    private static long duration(@Nullable Context context, long duration) {
        if (duration >= 0) {
            return duration;
        }
        return context == null ? 200 : context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }
}
