/*
 * Fills an array, indexed by FingerprintDialogFragment.Stage ordinal, that gives five stages the
 * numbers 1 to 5 in the order listed. The array is sized to the number of Stage values, and any
 * slot not set stays 0. The static block runs once when the class first loads.
 */
package org.kp.kpsecurity.fingerprint.ui;

public abstract class FingerprintStageMapping {

    public static final int[] $SwitchMap$org$kp$kpsecurity$fingerprint$ui$FingerprintDialogFragment$Stage = new int[FingerprintDialogFragment.Stage.values().length];

    static {
        // Each slot is found through ordinal() while the class loads, so if the Stage constants
        // are reordered, every stage still gets the same number.
        $SwitchMap$org$kp$kpsecurity$fingerprint$ui$FingerprintDialogFragment$Stage[FingerprintDialogFragment.Stage.FINGERPRINT.ordinal()] = 1;
        $SwitchMap$org$kp$kpsecurity$fingerprint$ui$FingerprintDialogFragment$Stage[FingerprintDialogFragment.Stage.NEW_FINGERPRINT_ENROLLED.ordinal()] = 2;
        $SwitchMap$org$kp$kpsecurity$fingerprint$ui$FingerprintDialogFragment$Stage[FingerprintDialogFragment.Stage.USER_NAME_PWD_CHANGED.ordinal()] = 3;
        $SwitchMap$org$kp$kpsecurity$fingerprint$ui$FingerprintDialogFragment$Stage[FingerprintDialogFragment.Stage.ATTEMPTS_FINISHED.ordinal()] = 4;
        $SwitchMap$org$kp$kpsecurity$fingerprint$ui$FingerprintDialogFragment$Stage[FingerprintDialogFragment.Stage.NO_USER_NAME_PWD.ordinal()] = 5;
    }
}
