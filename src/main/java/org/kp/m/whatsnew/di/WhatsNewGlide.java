package org.kp.m.whatsnew.di;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Returns the module's typed request manager for the given context.
 */
public abstract class WhatsNewGlide {

    @NonNull
    public static WhatsNewRequestManager with(@NonNull Context context) {
        // Throws ClassCastException if Glide.with returns a request manager of any other type.
        return (WhatsNewRequestManager) Glide.with(context);
    }
}
