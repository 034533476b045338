package com.brivitra.patientengagement.pdfviewer.gesture;

/**
 * Told when the content is zoomed, by pinching or by a double tap.
 */
public interface ScaleCallbacks {
    void onScale(float scale, float pivotX, float pivotY);

    void onDoubleTap(float x, float y);
}
