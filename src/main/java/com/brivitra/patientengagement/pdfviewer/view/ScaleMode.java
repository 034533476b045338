package com.brivitra.patientengagement.pdfviewer.view;

/**
 * How a PDF's pages are first sized in the view.
 */
public enum ScaleMode {
    /** The page's own size. */
    ORIGINAL,
    /** The page as wide as the view. */
    FIT_WIDTH,
    /** The whole page inside the view. */
    FIT_WIDTH_AND_HEIGHT
}
