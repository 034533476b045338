/*
 * Shows the vaccine syncing details in a bottom sheet that opens fully expanded. onCreate copies
 * the arguments into fields, and onCreateView inflates a container and, when a dialog exists,
 * registers a show listener that expands the sheet. onViewCreated then builds a
 * CovidVaccineSyncLearnMoreFragment from the same values and places it in that container as a
 * child. A close listener may be set before or after the child exists, because setCloseListener
 * both stores and forwards it.
 */
package com.brivitra.patientengagement.infectioncontrol.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Vaccine Syncing Bottom Sheet component designed to show the info views for "What is vaccination syncing".
 */
public class VaccineSyncLearnMoreSheet extends BottomSheetDialogFragment {

    public PatientContext patientContext;
    public CovidStatus covidStatus;
    public CovidVaccineSyncLearnMoreFragment learnMoreFragment;
    public View.OnClickListener closeListener;
    public boolean updateSuccessful;
    public boolean canEnterDetails;

    /**
     * These keys belong to the sheet only. onViewCreated repacks the values under the child
     * fragment's own keys.
     */
    public static VaccineSyncLearnMoreSheet newInstance(PatientContext patientContext, CovidStatus covidStatus, boolean updateSuccessful, boolean canEnterDetails) {
        VaccineSyncLearnMoreSheet fragment = new VaccineSyncLearnMoreSheet();
        Bundle args = new Bundle();
        args.putParcelable("PATIENT_CONTEXT", patientContext);
        args.putSerializable("COVID_STATUS", covidStatus);
        args.putBoolean("UPDATE_SUCCESSFUL", updateSuccessful);
        args.putBoolean("CAN_ENTER_DETAILS", canEnterDetails);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is stored for a child created later, and also forwarded at once if the child
     * already exists.
     */
    public void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
        if (learnMoreFragment != null) {
            learnMoreFragment.setCloseListener(listener);
        }
    }

    /**
     * Inside a BottomSheetDialogFragment the dialog is a BottomSheetDialog, which makes the cast
     * hold.
     */
    private void onDialogShown(DialogInterface dialog) {
        expandSheet((BottomSheetDialog) dialog);
    }

    public final void expandSheet(BottomSheetDialog dialog) {
        // design_bottom_sheet is the material library's container for the sheet. Setting
        // STATE_EXPANDED opens it at full height instead of its peek height.
        BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields keep their defaults: null references and false flags.
        Bundle args = getArguments();
        if (args != null) {
            patientContext = args.getParcelable("PATIENT_CONTEXT");
            covidStatus = (CovidStatus) args.getSerializable("COVID_STATUS");
            updateSuccessful = args.getBoolean("UPDATE_SUCCESSFUL");
            canEnterDetails = args.getBoolean("CAN_ENTER_DETAILS");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.vaccine_sync_learn_more_bottom_sheet_fragment, container, false);
        // No show listener is set when the fragment has no dialog, and then nothing expands the
        // sheet.
        if (getDialog() != null) {
            getDialog().setOnShowListener(dialog -> onDialogShown(dialog));
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fragmentManager = getChildFragmentManager();
        // A new child is built each time the view is created, using the values read in onCreate.
        learnMoreFragment = CovidVaccineSyncLearnMoreFragment.newInstance(patientContext, covidStatus, updateSuccessful, canEnterDetails);
        if (closeListener != null) {
            learnMoreFragment.setCloseListener(closeListener);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any earlier child in the container before adding the new one. commit
        // runs the change asynchronously, not immediately.
        transaction.replace(R.id.covid_vaccine_sync_learn_more_content, learnMoreFragment);
        transaction.commit();
    }
}
