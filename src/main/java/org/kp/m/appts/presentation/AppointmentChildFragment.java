package org.kp.m.appts.presentation;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.view.BaseFragment;

/**
 * Base class for the child fragments of the new appointment booking flow.
 * It contains member variables that are shared between children fragments of the bookings flow.
 */
public abstract class AppointmentChildFragment extends BaseFragment {

    public BaseAppointmentCreateFragment parentCreateFragment;
    public BuildConfiguration buildConfiguration;

    /**
     * Returns the parent appointment create fragment
     * @return a valid BaseAppointmentCreateFragment
     */
    public BaseAppointmentCreateFragment getParentAppointmentCreateFragment(){
    	// Null until setParentFragment is called.
    	return parentCreateFragment;
    }

    /**
     * Returns the parent activity
     * @return a valid AppointmentScheduleListener
     */
    public AppointmentScheduleListener getParentActivity() {
        // Throws NullPointerException if setParentFragment was not called. Returns null if the
        // parent's activity does not implement AppointmentScheduleListener.
        return parentCreateFragment.parentActivity;
    }

    /**
     * Sets the parent fragment for this child.
     * @param parentCreateFragment a valid BaseAppointmentCreateFragment
     */
    public void setParentFragment(BaseAppointmentCreateFragment parentCreateFragment) {
        // Must be called before getParentActivity.
        this.parentCreateFragment = parentCreateFragment;
    }
}
