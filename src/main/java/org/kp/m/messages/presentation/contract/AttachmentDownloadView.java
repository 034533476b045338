/*
 * Callbacks a view receives when an attachment download succeeds or fails.
 */
package org.kp.m.messages.presentation.contract;

/**
 * Interface for view
 */
public interface AttachmentDownloadView {
    void onSendDownloadSuccess(String fileName);

    void sendDownloadFailed(String reason, String title);
}
