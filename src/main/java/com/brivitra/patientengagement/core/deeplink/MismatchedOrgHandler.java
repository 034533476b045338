package com.brivitra.patientengagement.core.deeplink;

import android.content.Context;

import java.io.Serializable;

/**
 * Callback that shows UI when a DeepLink's organization doesn't match.
 */
public interface MismatchedOrgHandler extends Serializable {
    /**
     * Show a dialog indicating that the DeepLink's organization is mismatched.
     *
     * @param appContext The Android context.
     * @param deepLink The DeepLink.
     */
    void showMismatchedOrgAlertDialog(Context appContext, DeepLink deepLink);
}
