package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): the callback the SDK calls with a result.
 */
public interface AdobeCallback<T> {
    void call(T value);
}
