/*
 * Builds Toast objects from a string resource or from text without showing them; callers call
 * show(). The error variants resolve resources to text and then build the same kind of toast. The
 * generic server error variant uses the library's fixed server-error string.
 */
package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.brivitra.patientengagement.core.R;

/**
 * Makes the library's toasts. Error toasts carry the error wording as is; the caller shows them.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    @NonNull
    public static Toast makeText(@NonNull Context context, @StringRes int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    @NonNull
    public static Toast makeText(@NonNull Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    @NonNull
    public static Toast makeErrorText(@NonNull Context context, @StringRes int resId, int duration) {
        // The resource is resolved here so that both error overloads end in the text version.
        return makeErrorText(context, context.getString(resId), duration);
    }

    @NonNull
    public static Toast makeErrorText(@NonNull Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    @NonNull
    public static Toast makeGenericServerErrorText(@NonNull Context context, int duration) {
        return makeErrorText(context, R.string.wp_generic_servererror, duration);
    }
}
