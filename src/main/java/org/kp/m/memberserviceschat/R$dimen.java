/*
 * Holds two named dimension identifiers as static, non-final int fields.
 */
package org.kp.m.memberserviceschat;

public final class R$dimen {
    public static int chat_file_end_margin = 2131165319;
    public static int chat_image_view_size = 2131165320;
}
