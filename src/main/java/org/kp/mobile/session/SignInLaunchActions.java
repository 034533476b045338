/*
 * Declares four no-argument launch actions that an implementer carries out.
 */
package org.kp.mobile.session;

public interface SignInLaunchActions {

    void launchFindDoctor();

    void launchPayBills();

    void launchFindFacility();

    void launchContactUs();

}
