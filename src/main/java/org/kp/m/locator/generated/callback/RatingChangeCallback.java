/*
 * Relays rating bar changes to a shared handler together with a fixed callbackId. The new rating
 * and the fromUser flag are passed on unchanged, so the handler can tell user input from
 * programmatic updates.
 */
package org.kp.m.locator.generated.callback;

import android.widget.RatingBar;

public final class RatingChangeCallback implements RatingBar.OnRatingBarChangeListener {
    public final RatingChangeHandler handler;
    public final int callbackId;

    public RatingChangeCallback(RatingChangeHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.handler._internalCallbackOnRatingChanged(this.callbackId, ratingBar, rating, fromUser);
    }

    public interface RatingChangeHandler {
        void _internalCallbackOnRatingChanged(int i, RatingBar ratingBar, float f, boolean z);
    }
}
