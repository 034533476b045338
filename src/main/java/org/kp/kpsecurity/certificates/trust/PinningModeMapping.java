/*
 * Fills an array, indexed by PinningMode ordinal, that gives DEFAULT_ANDROID the number 1,
 * CERTIFICATE 2 and PUBLIC_KEY 3. The static block runs once when the class loads, and any slot
 * not set there stays 0.
 */
package org.kp.kpsecurity.certificates.trust;

import org.kp.kpsecurity.certificates.PinningMode;

public abstract class PinningModeMapping {

    public static final int[] $SwitchMap$org$kp$kpsecurity$certificates$PinningMode = new int[PinningMode.values().length];

    static {
        $SwitchMap$org$kp$kpsecurity$certificates$PinningMode[PinningMode.DEFAULT_ANDROID.ordinal()] = 1;
        $SwitchMap$org$kp$kpsecurity$certificates$PinningMode[PinningMode.CERTIFICATE.ordinal()] = 2;
        $SwitchMap$org$kp$kpsecurity$certificates$PinningMode[PinningMode.PUBLIC_KEY.ordinal()] = 3;
    }
}
