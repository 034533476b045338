/*
 * Callback for the two photo-source choices: camera or photo library.
 */
package org.kp.m.coverageandcosts.pendingclaims.view;

public interface PhotoOptionListener {

    void onCameraOptionClicked();

    void onPhotoLibraryOptionClicked();
}
