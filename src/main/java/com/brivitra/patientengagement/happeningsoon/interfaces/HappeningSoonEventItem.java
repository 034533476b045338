/*
 * Defines one timeline event as a Parcelable. Display strings are resolved through a Context, the
 * icon arrives asynchronously through IconCallback, and an item without a creator name inherits
 * the null default.
 */
package com.brivitra.patientengagement.happeningsoon.interfaces;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.Person;

public interface HappeningSoonEventItem extends Parcelable {
    String getTitle(Context context);
    String getSubtitle(Context context);
    String getTime(Context context);
    String getDay(Context context);
    interface IconCallback {
        void onIconLoaded(Drawable icon);
    }
    void loadIcon(Context context, Person person, IconCallback callback);

    @Nullable
    default String getCreatorName(Context context) {
        return null;
    }
}
