package org.kp.m.finddoctor.presentation.presenter;

import android.view.View;

import org.kp.m.finddoctor.presentation.view.viewmodel.DoctorConfirmationViewModel;
import org.kp.m.finddoctor.util.ResourceLoadListener;

/**
 * Callbacks from the page shown after a doctor is selected. Most handlers take the empanelment
 * type and member relationship id so the presenter can tag analytics with the flow and the
 * selected user. The two Boolean flags pick which SearchDoctor route to return to.
 */
@SuppressWarnings("PMD.DataClass")
public interface DoctorConfirmationPresenter {
    /**
     * This method will be called to render the empanelment view
     */
    void onViewReady(DoctorConfirmationViewModel.EmpanelmentType empanelmentType, String memberRelationshipId);

    /**
     * This method will be called when user taps on the review link
     */
    void onReviewClicked(DoctorConfirmationViewModel.EmpanelmentType empanelmentType, String memberRelationshipId);

    /**
     * This Method will be called when user tap on contact us link.
     */
    void onClickContactUs(DoctorConfirmationViewModel.EmpanelmentType empanelmentType, String memberRelationshipId);

    /**
     * This Method will be called when user tap on phone number link.
     */
    void onClickPhoneNumber(DoctorConfirmationViewModel.EmpanelmentType empanelmentType, String memberRelationshipId);

    /**
     * This method will be called when user clicks on done button
     */
    void onDoneOptionItemClicked(Boolean gmwParam);

    /**
     * This method will be called when the user leaves the select doctor flow
     */
    void onExitSelectDoctorFlow(DoctorConfirmationViewModel.EmpanelmentType empanelmentType, String memberRelationshipId);

    /**
     * This method is to handle toolbar back navigation
     */
    void onBackPressed(Boolean gmwParam, Boolean gmwPcpForChildParam);

    /**
     * This method loads the provider image into the given view
     */
    void onFetchProviderImage(View imageView, String rawPalUrl, ResourceLoadListener imageListener);
}
