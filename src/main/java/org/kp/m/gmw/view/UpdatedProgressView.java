/*
 * Declares a single callback for views that show refreshed progress.
 */
package org.kp.m.gmw.view;

public interface UpdatedProgressView {
    void showUpdatedProgress();
}
