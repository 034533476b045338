package org.kp.m.locationsprovider.locator.business;

import java.util.List;

import org.kp.m.domain.models.facility.FacilityDetails;

/**
 * Interface implemented by classes which should respond to view changes triggered by Presenter logic. Presenter will delegate UI
 * change actions to classes implementing this view.
 */
public interface LocatorView {

    /**
     * Display the directory page or activity with the supplied {@link List} of {@link FacilityDetails}. The data within the
     * objects contains all that an implementation of this interface should need to display the results in a UI.
     *
     * @param departments Non-null {@link List} of {@link FacilityDetails} with values populated for display.
     */
    void hideProgressViewAndShowDepartment(List<FacilityDetails> departments);

    /**
     * Notify that the value passed to search was invalild. Notifying of the validity of this search should be handled in the presenter.
     * Controllers of this interface should not have to parse a search string.
     */
    void onInvalidSearch();

    /**
     * Show progress
     */
    void showProgressView();
}
