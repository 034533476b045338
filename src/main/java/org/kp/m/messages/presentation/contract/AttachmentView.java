/*
 * Callbacks a view implements for attachment handling: progress display, the download directory,
 * image display, alerts and toasts, media scanning and permission requests.
 */
package org.kp.m.messages.presentation.contract;

import android.graphics.Bitmap;

import java.io.File;

public interface AttachmentView {
    void showProgressBar();

    void hideProgressBar();

    void setDownloadDirectory(File attachmentStorageDirectory);

    void setImageBitmap(Bitmap bitmap);

    void showAlertForFailure();

    void startMediaScan();

    void showAlert(int type, String mimeType);

    void showToastMessage(String text);

    void requestPermission();
}
