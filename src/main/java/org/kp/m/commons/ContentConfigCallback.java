/*
 * Declares one no-argument callback for when a content-config task completes.
 */
package org.kp.m.commons;

public interface ContentConfigCallback {
    void onContentConfigTaskComplete();
}
