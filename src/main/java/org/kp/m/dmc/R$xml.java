/*
 * Holds one XML resource ID, readable through Resources.getXml.
 */
package org.kp.m.dmc;

public final class R$xml {
    public static int dmc_fileprovider = 2132148229;
}
