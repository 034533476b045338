/*
 * Raw resource ids, read as a stream through Resources.openRawResource.
 */
package org.kp.mobile.core;

public final class R$raw {
    public static int aem_content = 2131886080;
    public static int menu = 2131886113;
}
