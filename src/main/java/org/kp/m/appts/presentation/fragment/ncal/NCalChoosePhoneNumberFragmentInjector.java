/*
 * Assigns a KaiserDeviceLog to the fragment's logger field, the field marked for injection in
 * NCalChoosePhoneNumberFragment.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class NCalChoosePhoneNumberFragmentInjector {

    public static void injectMKaiserDeviceLog(NCalChoosePhoneNumberFragment fragment, KaiserDeviceLog mKaiserDeviceLog) {
        fragment.logger = mKaiserDeviceLog;
    }
}
