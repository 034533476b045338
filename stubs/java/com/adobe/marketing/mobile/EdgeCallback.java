package com.adobe.marketing.mobile;

import java.util.List;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): called when an Edge request is complete, with the handles the server sent back.
 */
public interface EdgeCallback {
    void onComplete(List<Object> handles);
}
