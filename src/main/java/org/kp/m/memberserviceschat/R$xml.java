/*
 * Holds one named XML resource identifier as a static, non-final int.
 */
package org.kp.m.memberserviceschat;

public final class R$xml {
    public static int member_chat_provider_paths = 2132148233;
}
