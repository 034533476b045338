/*
 * Relays each pinch step from a ScaleGestureDetector to ScaleCallbacks.onScale as its scale factor
 * and focus point.
 */
package com.brivitra.patientengagement.pdfviewer.gesture;

import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

/**
 * Passes pinch zooms on to the view.
 */
public class ScaleGestureAdapter extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    private final ScaleCallbacks callbacks;

    public ScaleGestureAdapter(@NonNull ScaleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean onScale(@NonNull ScaleGestureDetector detector) {
        callbacks.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        // True marks the step handled, so the next factor is measured from this step instead of
        // piling up.
        return true;
    }
}
