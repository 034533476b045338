/*
 * Declares how to open a notification URL in a given context, reporting the outcome through
 * success and failure callbacks.
 */
package org.kp.m.carecompanion.epicmychart;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MyChartDeepLinkHandler {
    void deepLinkNotification(Context activity, String url, Function0<Unit> onSuccess, Function0<Unit> onFailure);
}
