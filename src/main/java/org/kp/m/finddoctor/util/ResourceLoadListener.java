/*
 * Callback contract for a load that either delivers a resource with its target view or reports
 * failure.
 */
package org.kp.m.finddoctor.util;

import android.view.View;

public interface ResourceLoadListener<T> {
    void onResourceReady(T resource, View target);
    void onLoadFailed();
}
