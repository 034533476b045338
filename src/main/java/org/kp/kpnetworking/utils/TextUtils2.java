/*
 * Provides a static null-or-blank test for strings.
 */
package org.kp.kpnetworking.utils;

import kotlin.text.StringsKt;

public final class TextUtils2 {

    public static final TextUtils2 INSTANCE = new TextUtils2();

    /**
     * True for null, for an empty string, or for one made only of whitespace, as judged by
     * Kotlin's isBlank.
     */
    public static final boolean isNullOrBlank(String value) {
        return value == null || StringsKt.isBlank(value);
    }
}
