/*
 * Holds one identifier for a raw resource, which code opens through a lookup with this ID.
 */
package org.kp.m.appts;

public final class R$raw {
    public static int surgical_procedure_aem = 2131886120;
}
