package com.brivitra.patientengagement.pdfviewer.pdf;

import android.graphics.Bitmap;

/**
 * Receives the rendered pages of a PDF, in page order.
 */
public interface PageBitmapCallback {
    void onPagesRendered(Bitmap... bitmaps);
}
