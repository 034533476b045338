/*
 * Callback for applying slot filters: passes the selected filter states and two context flags.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view;

import java.util.List;

import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState;

public interface SlottingPageFilterListener {
    void onFilterApplyClicked(List<SelectedFilterState> selectedFilterStates, boolean isFromSlottingPage, boolean isClinician);
}
