package com.brivitra.patientengagement.pdfviewer.pdf;

/**
 * Told when a PDF has been opened, or why it could not be.
 */
public interface IOnPdfLoadListener {

    enum PdfErrorCode {
        /** The file is not a PDF that can be opened. */
        INVALID_FILE,
        /** The device's PDF renderer can't show the file. */
        VERSION_NOT_SUPPORTED,
        /** The file could not be downloaded. */
        DOWNLOAD_FAILED
    }

    void onLoaded();

    void onError(PdfErrorCode errorCode);
}
