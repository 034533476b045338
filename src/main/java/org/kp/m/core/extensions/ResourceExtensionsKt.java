/*
 * Static checks that treat a resource id as usable only when it is non-null and non-zero.
 */
package org.kp.m.core.extensions;

public abstract class ResourceExtensionsKt {
    public static final boolean isValidResource(Integer num) {
        return num != null && num.intValue() != 0;
    }

    // Any non-null resource id counts, zero included.
    public static final boolean isValidResourceWithZero(Integer num) {
        return num != null;
    }

    /**
     * Example: 0 returns null, null returns null, and 7 returns 7.
     */
    public static final Integer getValidResource(Integer num) {
        if (isValidResource(num)) {
            return num;
        }
        return null;
    }
}
