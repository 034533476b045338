/*
 * Holds three named drawable int values as non-final public static fields.
 */
package org.kp.mobile.session;

public final class R$drawable {
    public static int animalandhuman = 2131230878;
    public static int sonandfather = 2131233075;
    public static int farmermarket = 2131231389;
}
