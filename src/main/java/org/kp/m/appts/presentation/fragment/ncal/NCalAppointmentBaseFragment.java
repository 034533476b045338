/*
 * Base class for NCal booking child fragments, each of which must supply a next-button action.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import org.kp.m.appts.presentation.AppointmentChildFragment;

public abstract class NCalAppointmentBaseFragment extends AppointmentChildFragment implements NCalNextButtonHandler {

    /**
     * If the parent fragment is of any other type, this cast throws ClassCastException.
     */
    public NCalAppointmentFragment getNCalCreateFragment() {
        return (NCalAppointmentFragment) getParentFragment();
    }

}
