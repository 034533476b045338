/*
 * Shows an address-confirmation dialog in one of two layouts and reports the user's choice to a
 * PharmacyAddressListener. onCreate first injects the logger and build configuration, then
 * readArguments loads the addresses and flags. onCreateDialog then inflates the layout, binds the
 * views and wraps them in an AlertDialog. The error-type layout offers a suggested address and its
 * validation messages next to the original one; the other layout reports an error or a no-match
 * result for the original address only. The listener and analytics sender live in static fields
 * set by newInstance.
 */
package org.kp.m.pharmacy.presentation.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dynatrace.android.callback.Callback;

import java.util.Objects;

import javax.inject.Inject;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.pharmacy.PharmacyAddressListener;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.business.AddressValidationDelegate;
import org.kp.m.pharmacy.data.model.AnalyticsEventSender;
import org.kp.m.pharmacy.data.model.UserAddressItem;
import org.kp.m.pharmacy.data.model.ValidatedAddress;
import org.kp.m.pharmacy.di.DaggerPharmacyComponent;
import org.kp.m.pharmacy.di.PharmacyComponent;
import org.kp.m.pharmacy.utils.ContentValuesUtil;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

public class ConfirmAddressDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Argument keys; ARGUMENT_SCREEN_TYPE_ERROR decides which of the others readArguments looks
     * at.
     */
    private static final String ARGUMENT_SCREEN_TYPE_ERROR = "ARGUMENT_SCREEN_TYPE_ERROR";
    private static final String ARGUMENT_CURRENT_USED_ADDRESS = "ARGUMENT_CURRENT_USED_ADDRESS";
    private static final String ARGUMENT_VALIDATE_ADDRESS = "ARGUMENT_VALIDATE_ADDRESS";
    private static final String ARGUMENT_IS_ERROR = "ARGUMENT_IS_ERROR";
    /**
     * Static, so newInstance's values are shared by all instances until the next newInstance call
     * replaces them.
     */
    public static PharmacyAddressListener addressActions;
    public static AnalyticsEventSender analyticsTracker;

    @Inject
    public KaiserDeviceLog logger;
    @Inject
    public BuildConfiguration buildConfiguration;

    /**
     * Set by createDialog; onClick dismisses the dialog through it.
     */
    public AlertDialog dialog;
    public PharmacyComponent pharmacyComponent;
    public TextView errorMessageText, suggestedAddressText, originalAddressText, titleText, descriptionText;
    public TextView suggestionLabel, editOptionText, cancelButton;
    public Button useVerifiedButton, useOriginalButton;
    public AddressValidationDelegate addressFormatter;
    public UserAddressItem currentAddress;
    public ValidatedAddress validatedAddress;
    public ImageView errorIcon;
    public boolean isErrorType;
    public boolean isError;
    public View dialogView;

    /**
     * Empty public constructor the framework uses when it recreates the fragment.
     */
    public ConfirmAddressDialogFragment() {
    }

    /**
     * Sets no arguments; any bundle that readArguments reads has to be attached to the returned
     * fragment by the caller.
     */
    public static ConfirmAddressDialogFragment newInstance(PharmacyAddressListener pharmacyAddressListener, AnalyticsEventSender analyticsEventSender) {
        addressActions = pharmacyAddressListener;
        analyticsTracker = analyticsEventSender;
        return new ConfirmAddressDialogFragment();
    }

    /**
     * Requires dialogView to be inflated first; touches outside the dialog do not dismiss it.
     */
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public final void readArguments() {
        // Without arguments both flags stay false and neither address is set, which selects the
        // non-error layout.
        if (getArguments() != null) {
            isErrorType = getArguments().getBoolean(ARGUMENT_SCREEN_TYPE_ERROR);
            // The error type reads the validated address as well as the current one; the other
            // type reads the current address and the isError flag.
            if (isErrorType) {
                validatedAddress = getArguments().getParcelable(ARGUMENT_VALIDATE_ADDRESS);
                currentAddress = getArguments().getParcelable(ARGUMENT_CURRENT_USED_ADDRESS);

            } else {
                currentAddress = getArguments().getParcelable(ARGUMENT_CURRENT_USED_ADDRESS);
                isError = getArguments().getBoolean(ARGUMENT_IS_ERROR);
            }
        }
        // Built here because buildConfiguration and logger are injected in onCreate just before
        // this call; the first constructor argument is null.
        addressFormatter = new AddressValidationDelegate(null, buildConfiguration, logger);
    }

    public final void bindViews() {
        errorMessageText = dialogView.findViewById(R.id.error_message);
        suggestedAddressText = dialogView.findViewById(R.id.suggested_address);
        originalAddressText = dialogView.findViewById(R.id.original_address);
        useVerifiedButton = dialogView.findViewById(R.id.use_verified_address_button);
        useOriginalButton = dialogView.findViewById(R.id.use_original_address_button);
        editOptionText = dialogView.findViewById(R.id.edit_text_option);
        cancelButton = dialogView.findViewById(R.id.cancel_button);
        errorIcon = dialogView.findViewById(R.id.error_icon);
        titleText = dialogView.findViewById(R.id.title_address_verfication);
        descriptionText = dialogView.findViewById(R.id.description);
        suggestionLabel = dialogView.findViewById(R.id.id_suggestion_address);
        // All four buttons route to onClick, which tells them apart by view id.
        useVerifiedButton.setOnClickListener(this);
        useOriginalButton.setOnClickListener(this);
        editOptionText.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        updateViewsForState(isErrorType);
    }

    /**
     * The parameter shadows the field; bindViews passes the field.
     */
    public final void updateViewsForState(boolean isErrorType) {
        errorMessageText.setVisibility(isErrorType ? View.VISIBLE : View.GONE);
        useVerifiedButton.setVisibility(isErrorType ? View.VISIBLE : View.GONE);
        suggestedAddressText.setVisibility(isErrorType ? View.VISIBLE : View.GONE);
        errorIcon.setVisibility(isErrorType ? View.VISIBLE : View.GONE);
        suggestionLabel.setVisibility(isErrorType ? View.VISIBLE : View.GONE);
        // Only the non-error layout shows the failure drawable at the start of the title.
        titleText.setCompoundDrawablesWithIntrinsicBounds(isErrorType ? 0 : R.drawable.ic_payment_failure, 0, 0, 0);
        originalAddressText.setText(addressFormatter.buildAddressString(currentAddress));
        if (!isErrorType) {
            // isError picks between the error texts and the no-match texts for both the
            // description and the title.
            descriptionText.setText(isError ? ContentValuesUtil.getAlternateAddressErrorText() : ContentValuesUtil.getAlternateAddressNoMatchText());
            titleText.setText(getString(isError ? R.string.confirmation_error : R.string.no_match_found));
        } else {
            suggestedAddressText.setText(addressFormatter.buildAddressString(validatedAddress.getUserAddress()));
            // Validation messages are separated by a blank line, so the messages A and B give A,
            // two line breaks, then B.
            errorMessageText.setText(TextUtils.join("\n\n", validatedAddress.getValidationMessageList()));
        }
    }

    public PharmacyComponent getPharmacyComponent() {
        // Built once and cached; building it needs the activity's application context, so the
        // fragment must be attached.
        if (pharmacyComponent == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getActivity().getApplicationContext());
            pharmacyComponent = DaggerPharmacyComponent.builder()
                    .coreComponent(coreComponent)
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getActivity().getApplicationContext()))
                    .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        return pharmacyComponent;
    }

    @Override
    public void onClick(View view) {
        // Callback.onClick_enter and onClick_exit bracket the handler, and the finally keeps them
        // paired even when a listener call throws.
        Callback.onClick_enter(view);
        try {
            if (addressActions == null || analyticsTracker == null) {
                // Nothing is left to notify, for example after the framework recreated the fragment.
                dialog.dismiss();
                return;
            }
            // Cancel and edit close the dialog themselves, and only cancel updates the listener's
            // cancel count.
            if (view.getId() == R.id.cancel_button) {
                dialog.dismiss();
                addressActions.updateCancelCount();
                analyticsTracker.sendAnalyticsEvent("pharmacy:confirm address:cancel");
            } else if (view.getId() == R.id.edit_text_option) {
                dialog.dismiss();
                analyticsTracker.sendAnalyticsEvent("pharmacy:confirm address:edit");
            } else if (view.getId() == R.id.use_verified_address_button) {
                // Both address buttons pass street, city, zip code and state in that order and
                // then ask the listener to add or update the address; this method does not dismiss
                // the dialog for them.
                addressActions.setCurrentUserAddress(validatedAddress.getUserAddress().getStreetAddress(),
                        validatedAddress.getUserAddress().getCity(),
                        validatedAddress.getUserAddress().getZipCode(),
                        validatedAddress.getUserAddress().getState());
                addressActions.addOrUpdateAddress();
                analyticsTracker.sendAnalyticsEvent("pharmacy:confirm address:use verified address");
            } else if (view.getId() == R.id.use_original_address_button) {
                addressActions.setCurrentUserAddress(currentAddress.getStreetAddress(),
                        currentAddress.getCity(),
                        currentAddress.getZipCode(),
                        currentAddress.getState());
                addressActions.addOrUpdateAddress();
                analyticsTracker.sendAnalyticsEvent("pharmacy:confirm address:use original address");
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before readArguments, which passes the injected fields to
        // AddressValidationDelegate.
        getPharmacyComponent().inject(this);
        readArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because AlertDialog.Builder.setView attaches it; bindViews and
        // createDialog both need dialogView set first.
        dialogView = Objects.requireNonNull(inflater).inflate(R.layout.pharmacy_address_validation_dialog, null);
        bindViews();
        return createDialog();
    }
}
