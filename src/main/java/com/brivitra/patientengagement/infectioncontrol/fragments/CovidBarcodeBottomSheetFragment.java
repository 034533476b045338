/*
 * Shows a patient's COVID status barcode in a Material bottom sheet that opens fully expanded.
 * newInstance puts the status and patient context in the argument bundle, and onCreate reads them
 * back into fields. onCreateView inflates the sheet, makes the hide button dismiss it, applies the
 * organization theme if one exists, and registers a show listener that expands the sheet.
 * onViewCreated then places a CovidBarcodeDisplayFragment in the content container and passes it
 * the same context and status.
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

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CovidBarcodeBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String COVID_STATUS = "COVID_STATUS";
    private static final String PATIENT_CONTEXT = "PATIENT_CONTEXT";
    public IPETheme theme;
    public PatientContext patientContext;
    public CovidStatus covidStatus;


    public CovidBarcodeBottomSheetFragment() {
        super();
    }

    public static CovidBarcodeBottomSheetFragment newInstance(@NonNull CovidStatus covidStatus, @NonNull PatientContext patientContext) {
        CovidBarcodeBottomSheetFragment fragment = new CovidBarcodeBottomSheetFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(COVID_STATUS, covidStatus);
        arguments.putParcelable(PATIENT_CONTEXT, patientContext);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are read only when the patient context key is present. Without it,
        // covidStatus also stays null even if its own key exists, and onViewCreated passes both
        // nulls on to the display fragment.
        if (getArguments() != null && getArguments().containsKey(PATIENT_CONTEXT)) {
            patientContext = getArguments().getParcelable(PATIENT_CONTEXT);
            covidStatus = (CovidStatus) getArguments().getSerializable(COVID_STATUS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflate the layout
        View content = LayoutInflater.from(getContext()).inflate(R.layout.covid_barcode_bottom_sheet_fragment, null);

        CoreButton hideButton = content.findViewById(R.id.wp_covid_barcode_bottom_sheet_hide_button);
        hideButton.setOnClickListener(this::onHideClicked);

        // Each link of the chain is null-checked, so a context without an organization or theme
        // leaves the field untouched. Because the field is public, a theme assigned before this
        // point is kept in that case.
        if (patientContext != null && patientContext.getOrganization() != null && patientContext.getOrganization().getTheme() != null) {
            theme = patientContext.getOrganization().getTheme();
        }

        // With no theme, the background and button keep the colors the layout gives them.
        if (theme != null) {
            content.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));

            hideButton.setThemeOverride(theme);
        }

        // Expand the sheet fully once the dialog is shown
        getDialog().setOnShowListener(dialog -> onSheetShown(dialog));

        return content;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentManager fragmentManager = getChildFragmentManager();
        // After a configuration change, the child fragment manager restores the display fragment
        // by itself, so adding another one here would stack a duplicate in the same container.
        if (fragmentManager.findFragmentById(R.id.wp_covid_barcode_bottom_sheet_content) != null) {
            return;
        }
        CovidBarcodeDisplayFragment barcodeDisplayFragment = CovidBarcodeDisplayFragment.newInstance(patientContext, covidStatus);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.wp_covid_barcode_bottom_sheet_content, barcodeDisplayFragment);
        // commit is asynchronous, so the display fragment is attached after this method returns,
        // not during it.
        transaction.commit();
    }

    private void onHideClicked(View view) {
        dismiss();
    }


    private void onSheetShown(DialogInterface dialog) {
        expandBottomSheet((BottomSheetDialog) dialog);
    }

    /**
     * design_bottom_sheet is the Material library's container for the sheet content.
     * BottomSheetBehavior.from throws IllegalArgumentException if that view's layout params carry
     * no BottomSheetBehavior. Setting STATE_EXPANDED skips the collapsed peek height.
     */
    public final void expandBottomSheet(BottomSheetDialog dialog) {
        View bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((FrameLayout) bottomSheetInternal);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
