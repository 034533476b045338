/*
 * Int ids for the two layouts whose names DataBinderMapperImpl also uses.
 */
package org.kp.m.whatsnew;

public final class R$layout {
    public static int activity_whats_new_landing = 2131558635;
    public static int fragment_whats_new = 2131558895;
}
