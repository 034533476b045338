package com.brivitra.patientengagement.pdfviewer.pdf;

/**
 * Told how far the PDF has been scrolled.
 */
public interface IOnPdfScrollChangeListener {
    /**
     * @param offset the vertical scroll offset in pixels
     */
    void onScrollChanged(int offset);
}
