package com.brabevel.core.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class, method or field that the native core reaches through JNI (so it must keep its
 * name and signature). method names the JNI entry or callback, source the native file that uses it.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface JniAccess {
    String[] method() default {};

    String[] source() default {};
}
