/*
 * Shows a patient's COVID status in a bottom-sheet dialog that opens fully expanded. newInstance
 * packs the status, patient context and pre-login flag into the fragment arguments, and onCreate
 * reads them back into the public fields. onCreateDialog inflates the sheet, binds a
 * CovidStatusView to those fields and applies the organization's theme when one is found. Once the
 * dialog is shown, its show listener expands the sheet, and the hide button dismisses it inside a
 * click-tracking enter/exit pair.
 */
package com.brivitra.patientengagement.infectioncontrol.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.views.CovidStatusView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CovidStatusBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Argument keys shared by newInstance and onCreate; both must use the same strings or the
     * values are lost.
     */
    private static final String COVID_STATUS_DATA = "COVID_STATUS";
    private static final String PATIENT_CONTEXT_DATA = "PATIENT_CONTEXT";
    private static final String IS_PRELOGIN_DATA = "IS_PRELOGIN";

    public CovidStatus covidStatus;
    public PatientContext patientContext;
    public IPETheme theme;
    public boolean isPreLogin;

    /**
     * Runs from the show listener set in onCreateDialog; the cast holds because onCreateDialog
     * returns a BottomSheetDialog.
     */
    private void onShowDialog(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        configureBottomSheet(bottomSheetDialog);
    }

    public static void dismissDialog(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    // Wraps the dismiss click with Dynatrace click tracking
    public static void onHideButtonClick(BottomSheetDialog dialog, View v) {
        // The exit call sits in finally so it pairs with the enter call even if dismissing throws.
        Callback.onClick_enter(v);
        try {
            dismissDialog(dialog, v);
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * Values go through arguments rather than fields so they survive the fragment being recreated;
     * CovidStatus travels as Serializable and PatientContext as Parcelable.
     */
    public static CovidStatusBottomSheetFragment newInstance(@NonNull CovidStatus covidStatus, @NonNull PatientContext patientContext, boolean isPreLogin) {
        final CovidStatusBottomSheetFragment fragment = new CovidStatusBottomSheetFragment();
        final Bundle argBundle = new Bundle();
        argBundle.putSerializable(COVID_STATUS_DATA, covidStatus);
        argBundle.putParcelable(PATIENT_CONTEXT_DATA, patientContext);
        argBundle.putBoolean(IS_PRELOGIN_DATA, isPreLogin);
        fragment.setArguments(argBundle);
        return fragment;
    }

    /**
     * design_bottom_sheet is the container the material BottomSheetDialog wraps its content in, so
     * it is looked up from the show listener, after setContentView has run. Skipping the collapsed
     * state means a downward drag hides the sheet instead of leaving it half-open.
     */
    public final void configureBottomSheet(BottomSheetDialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are filled only when the patient context key is present; otherwise they keep
        // their defaults of null and false.
        if(getArguments() != null && getArguments().containsKey(PATIENT_CONTEXT_DATA)) {
            patientContext = getArguments().getParcelable(PATIENT_CONTEXT_DATA);
            covidStatus = (CovidStatus) getArguments().getSerializable(COVID_STATUS_DATA);
            isPreLogin = getArguments().getBoolean(IS_PRELOGIN_DATA);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so the dialog's setContentView below is what attaches it.
        View contentView = inflater.inflate(R.layout.covid_status_bottom_sheet_fragment, null);

        ViewGroup bottomSheetDetails = contentView.findViewById(R.id.wp_covid_status_bottom_sheet_details);
        CoreButton hideButton = contentView.findViewById(R.id.wp_covid_status_bottom_sheet_hide_button);
        hideButton.setOnClickListener(view -> onHideButtonClick(dialog, view));

        CovidStatusView covidStatusView = new CovidStatusView(getContext());


        // The theme is replaced only when the whole chain is non-null, so any theme already in the
        // field is kept otherwise.
        if (patientContext != null && patientContext.getOrganization() != null && patientContext.getOrganization().getTheme() != null) {
            theme = patientContext.getOrganization().getTheme();
        }
        covidStatusView.bind(covidStatus, patientContext, theme, isPreLogin, null, false, null);
        bottomSheetDetails.addView(covidStatusView);

        dialog.setContentView(contentView);

        // Without a theme, the layout's own background and the button's default look remain.
        if (theme != null) {
            contentView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            hideButton.setThemeOverride(theme);
        }

        dialog.setOnShowListener((dialogInterface) -> onShowDialog(dialogInterface));
        return dialog;
    }
}
