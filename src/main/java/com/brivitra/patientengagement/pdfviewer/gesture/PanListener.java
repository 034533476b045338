package com.brivitra.patientengagement.pdfviewer.gesture;

/**
 * Told when the content is dragged.
 */
public interface PanListener {
    void onDrag(float distanceX, float distanceY);
}
