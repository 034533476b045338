/*
 * A dialog that shows one care team provider through ProviderDetailView, with a close button
 * tinted by the current organization's theme. The view reports user actions back through this
 * class's ProviderDetailView.ProviderDetailListener methods. Those actions toggle the hidden
 * status through a web request, open messaging, start scheduling or open a details deep link, and
 * each dismisses the dialog. Results of the status request go to a target fragment that must
 * implement the nested ProviderDetailListener, which onAttach checks. The arguments carry the
 * patient context, the provider and the hide flag, while the host lives only in a field.
 */
package com.brivitra.patientengagement.careteam.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.careteam.CareTeamRequestApi;
import com.brivitra.patientengagement.careteam.CareTeamRequestFactory;
import com.brivitra.patientengagement.careteam.enums.CareTeamStatus;
import com.brivitra.patientengagement.careteam.models.CareTeamProvider2;
import com.brivitra.patientengagement.careteam.views.ProviderDetailView;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.MessagesComponent;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.ProviderMessageComponent;
import com.brivitra.patientengagement.core.component.SchedulingComponent;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import java.util.HashMap;

public class ProviderDetailDialogFragment extends DialogFragment implements ProviderDetailView.ProviderDetailListener {

    private static final String KEY_PATIENT_CONTEXT = "com.brivitra.patientengagement.careteam.fragments.OutpatientProviderDetailFragment.KEY_PATIENT_CONTEXT";
    private static final String KEY_PROVIDER = "com.brivitra.patientengagement.careteam.fragments.OutpatientProviderDetailFragment.KEY_PROVIDER";
    private static final String KEY_CAN_HIDE_PROVIDER = "com.brivitra.patientengagement.careteam.fragments.OutpatientProviderDetailFragment.KEY_CAN_HIDE_PROVIDER";

    private PatientContext patientContext;
    private CareTeamProvider2 provider;
    private boolean canHideProvider;
    /**
     * Set only when a target fragment exists. While it is null, status results and failures are
     * reported to no one.
     */
    @Nullable private ProviderDetailListener listener;
    private ComponentHost host;

    public static ProviderDetailDialogFragment newInstance(@NonNull PatientContext patientContext, @NonNull CareTeamProvider2 provider, boolean canHideProvider){
        final ProviderDetailDialogFragment fragment = new ProviderDetailDialogFragment();

        final Bundle args = new Bundle();
        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        args.putParcelable(KEY_PROVIDER, provider);
        args.putBoolean(KEY_CAN_HIDE_PROVIDER, canHideProvider);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The host is kept only in this field, not in the arguments. An instance rebuilt from its
     * arguments has a null host, and sendMessage then launches no web message.
     */
    public static ProviderDetailDialogFragment newInstance(@NonNull PatientContext patientContext,
                                                           @NonNull CareTeamProvider2 provider,
                                                           boolean canHideProvider,
                                                           ComponentHost host){
        final ProviderDetailDialogFragment fragment = newInstance(patientContext, provider, canHideProvider);
        fragment.host = host;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // With no target fragment, the dialog still works but nothing is notified.
        Fragment target = getTargetFragment();
        if (target == null) return;

        // We need to ensure that the target fragment implements the listener interface before we allow it to be set
        if (!(target instanceof ProviderDetailListener)){
            // Fails at attach time, so a wrong target is caught before any request runs.
            throw new IllegalArgumentException(target.toString() + " must implement " + ProviderDetailListener.class.getName());
        }
        listener = (ProviderDetailListener) target;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, provider and patientContext stay null and onCreateDialog builds an
        // empty dialog.
        if (getArguments() != null) {
            patientContext = getArguments().getParcelable(KEY_PATIENT_CONTEXT);
            provider = getArguments().getParcelable(KEY_PROVIDER);
            canHideProvider = getArguments().getBoolean(KEY_CAN_HIDE_PROVIDER);
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Missing data gives a dialog with no content and no close button.
        if (getContext() != null && provider != null && patientContext != null) {
            ProviderDetailView providerDetailView = new ProviderDetailView(getContext(), provider, patientContext, canHideProvider);
            providerDetailView.setListener(this);
            builder.setPositiveButton(R.string.wp_care_team_close_button_title, (dialog, which) -> dismissDialog(dialog, which));
            builder.setView(providerDetailView.getView());
        }
        AlertDialog dialog = builder.create();
        // The button only exists once the dialog is shown, so the tint is applied in the show
        // listener.
        dialog.setOnShowListener(dialogInterface -> applyButtonTint(dialog, dialogInterface));
        return dialog;
    }

    private void applyButtonTint(AlertDialog dialog, DialogInterface dialogInterface) {
        IPETheme currentTheme = SessionManager.getThemeForCurrentOrganization();
        TextView dismissButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
        // Leaves the default color when there is no positive button or no theme for the current
        // organization.
        if (dismissButton != null && currentTheme != null) {
            dismissButton.setTextColor(currentTheme.getBrandedColor(getContext(),
                    IPETheme.BrandedColor.TINT_COLOR));
        }
    }

    @Override
    public void hideProvider(@NonNull final CareTeamProvider2 provider) {
        // Toggles the status: Hidden becomes NoStatus, and any other status becomes Hidden.
        CareTeamStatus status = provider.getCareTeamStatus() == CareTeamStatus.Hidden ? CareTeamStatus.NoStatus : CareTeamStatus.Hidden;
        final CareTeamStatus finalStatus = status;
        // Relies on the factory returning an HttpWebServiceRequest, or the cast throws.
        HttpWebServiceRequest request = (HttpWebServiceRequest) CareTeamRequestFactory.getInstance().updateProviderCareTeamStatus(patientContext, provider.getProviderID(), status);
        request.setCompleteListener(givenRes -> applyStatusAndNotify(provider, finalStatus, (CareTeamRequestApi.SuccessResponse) givenRes))
                .setErrorListener(this::onWebServiceError)
                .run();
        // Dismissed right after the request starts, so its callbacks arrive after the dialog has
        // closed. They still use the listener field set at attach time.
        dismiss();
    }

    private void onWebServiceError(WebServiceException error) {
        if (listener != null) {
            listener.onRequestFailed();
        }
    }

    private void applyStatusAndNotify(CareTeamProvider2 provider, CareTeamStatus status,
                                      CareTeamRequestApi.SuccessResponse response) {
        // The provider's status changes only on success, so a failed request leaves the passed
        // object unchanged.
        provider.setCareTeamStatus(status);
        if (listener != null) {
            listener.onStatusUpdated();
        }
    }

    @Override
    public void sendMessage(final @NonNull CareTeamProvider2 provider) {
        MessagesComponent messagesComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Messages, MessagesComponent.class);
        // Web messaging needs a Messages component that grants access for this patient. The
        // provider must also allow comm center access, or the native message screen is used.
        boolean isMessagingEnabled = messagesComponent != null && messagesComponent.hasAccessForMOMessages(patientContext) == ComponentAccessResult.ACCESS_ALLOWED;
        if (isMessagingEnabled && provider.isAccessToCommCenter()) {
            MyChartWebViewFragment messageProviderFragment = messagesComponent.getProviderMessageFragment(patientContext, getContext(), provider.toMessageCopy());
            // A null host, such as after re-creation from arguments, launches nothing, though the
            // dialog still closes.
            if (host != null) {
                host.launchComponentFragment(messageProviderFragment, NavigationType.NEW_WORKFLOW);
            }
        } else  {
            ProviderMessageComponent nativeMessageComponent
                    = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.NativeMessages, ProviderMessageComponent.class);
            // If no native messaging component is registered, nothing opens, but the dialog still
            // closes.
            if (nativeMessageComponent != null) {
                startActivity(nativeMessageComponent.getNativeProviderMessageIntent(patientContext, getContext(), provider.toMessageCopy()));
            }
        }
        dismiss();
    }

    @Override
    public void scheduleAppointment(@NonNull final CareTeamProvider2 provider) {
        SchedulingComponent schedulingComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Appointment, SchedulingComponent.class);
        // The scheduling intent gets the result of toDirectSchedule, not the provider itself.
        final CareTeamProvider2 directScheduleProvider = provider.toDirectSchedule();
        if (schedulingComponent != null) {
            startActivity(schedulingComponent.getCareTeamSchedulingIntent(getContext(), directScheduleProvider));
        }
        dismiss();
    }

    @Override
    public void viewDetails(@NonNull final CareTeamProvider2 provider) {
        DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        DeepLink deepLink;
        HashMap<String,String> params = new HashMap<>();
        if (deepLinkComponent != null) {
            // With no web page URL, a provider-details link is built from the ID and its encrypted
            // flag, plus the organization ID for external organizations. Otherwise the page URL is
            // opened in "mychart" mode.
            if (StringUtils2.isNullOrEmpty(provider.getWebPageUrl())) {
                params.put("id", provider.getId());
                params.put("isIdEncrypted", String.valueOf(provider.isIdEncrypted()));
                if (provider.isExternalOrganization()) {
                    params.put("h2g_org_id", provider.getOrganization().getOrganizationID());
                }
                deepLink = deepLinkComponent.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.PROVIDER_DETAILS, params);
            } else {
                params.put("url", provider.getWebPageUrl());
                params.put("mode", "mychart");
                deepLink = deepLinkComponent.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.OPEN_URL, params, true);
            }
            deepLinkComponent.execute(getContext(), deepLink);
        }
        // Always dismisses, even when no deep link component is registered and nothing opens.
        dismiss();
    }

    /**
     * Implemented by the target fragment. onRequestFailed reports a failed status request, and
     * onStatusUpdated runs after the provider's status has been changed locally.
     */
    public interface ProviderDetailListener {
        void onRequestFailed();
        void onStatusUpdated();
    }
}
