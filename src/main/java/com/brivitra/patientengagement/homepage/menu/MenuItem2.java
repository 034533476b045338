/*
 * Exposes a menu entry's label, launch URI, id, an icon built from a Context, and synonym words.
 */
package com.brivitra.patientengagement.homepage.menu;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.images.ImageSource;

public interface MenuItem2 {
    CharSequence getDisplayText();
    String getLaunchUri();
    String getId();
    ImageSource getIcon(@NonNull Context context);
    String[] getSynonyms();
}
