package org.kp.m.finddoctor.util;

import android.view.View;

/**
 * Callback for an asynchronous resource load. A failed load passes neither the target nor a cause.
 */
public interface ResourceLoadListener {
    void onResourceReady(Object resource, View target);
    void onLoadFailed();
}
