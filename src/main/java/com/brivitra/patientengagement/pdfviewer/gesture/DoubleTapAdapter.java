/*
 * Forwards only the double tap itself to the ScaleCallbacks given at construction, as the tap's x
 * and y in the view; single taps and the events within a double tap are left unhandled.
 */
package com.brivitra.patientengagement.pdfviewer.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Passes double taps on to the view.
 */
public class DoubleTapAdapter implements GestureDetector.OnDoubleTapListener {

    private final ScaleCallbacks callbacks;

    public DoubleTapAdapter(@NonNull ScaleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent e) {
        callbacks.onDoubleTap(e.getX(), e.getY());
        // True tells GestureDetector the double tap was consumed.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(@NonNull MotionEvent e) {
        return false;
    }
}
