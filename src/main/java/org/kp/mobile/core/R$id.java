/*
 * View ids for findViewById or comparison with View.getId(); being non-final, they cannot be case
 * labels.
 */
package org.kp.mobile.core;

public final class R$id {
    public static int measuredHeight = 2131365386;
    public static int spanTextView = 2131367481;
}
