/*
 * Exposes one eagerly created KillSwitch2 instance that has no fields or methods.
 */
package org.kp.m.domain.killswitch;

public final class KillSwitch2 {

    public static final KillSwitch2 instance = new KillSwitch2();

}
