package com.brivitra.patientengagement.pdfviewer.pdf;

/**
 * Told which page of the PDF is shown.
 */
public interface IOnPdfPageChangeListener {
    /**
     * @param pageIndex the page shown, counted from 0
     * @param pageCount the number of pages
     */
    void atPage(int pageIndex, int pageCount);
}
