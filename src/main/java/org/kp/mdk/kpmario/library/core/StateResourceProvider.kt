package org.kp.mdk.kpmario.library.core;

import androidx.annotation.StringRes;

/**
 * Each getter must return a string resource id, as the annotations require.
 */
public interface StateResourceProvider {
    @StringRes
    int getHelperTextRes();
    @StringRes
    int getActionRes();
    @StringRes
    int getMessageRes();
}
