/*
 * Builds the entry points for patient messaging: access checks that gate the feature, and web
 * fragments or argument bundles that open a messaging page. The page is chosen by a MessagingMode
 * path segment plus query parameters. Fragment builders attach a handler (the outpatient handler
 * for the same mode, or the inpatient handler carrying the encounter) and a title, usually from
 * getMessagesTitle. Bundle builders store the web args, the CLOSE button style and a refresh flag
 * under string keys, so the caller creates the fragment itself. Message and organization ids are
 * URL-encoded as UTF-8, and an encoding failure makes the builder return null.
 */
package com.brivitra.patientengagement.messaging;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.MessagesComponent;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class MessagingComponentAPI implements MessagesComponent {

    /**
     * Checks run in a fixed order and the first failure wins. A missing patient or organization
     * gives NOT_AUTHENTICATED, an unavailable MO_MESSAGES feature gives MISSING_SERVER_UPDATE, and
     * a missing CommCenter point gives MISSING_SECURITY. When checkInpatientFeature is set, a
     * missing Inbox point also gives MISSING_SECURITY. Example: a patient holding CommCenter but
     * not Inbox is allowed outpatient messages but refused inpatient ones.
     */
    public final ComponentAccessResult checkAccess(PatientContext context, boolean checkInpatientFeature) {
        if (context == null || context.getPatient() == null || context.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if (!context.getOrganization().isFeatureAvailable(SupportedFeature.MO_MESSAGES)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

        if (!context.getPatient().hasSecurityPoint("CommCenter")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        if (checkInpatientFeature && !context.getPatient().hasSecurityPoint("Inbox")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Prefers the session organization's custom MESSAGES string and falls back to the
     * wp_messages_component_title resource when that string is null or whitespace. The result is
     * empty only when appContext is null.
     */
    public final String getMessagesTitle(final Context appContext) {
        String $title = "";
        if (appContext != null) {
            // Both the session context and its organization may be null; in that case the custom
            // string is skipped and the resource fallback applies.
            if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
                $title = SessionManager.get().getContext().getOrganization().getCustomString(appContext, IPEOrganization.OrganizationCustomString.MESSAGES);
            }
            if (StringUtils2.isNullOrWhiteSpace($title)) {
                $title = appContext.getResources().getString(R.string.wp_messages_component_title);
            }
        }
        return $title;
    }

    /**
     * Customer-service compose page with no extra query parameters; the handler is built for the
     * same mode as the path segment so both refer to one page.
     */
    @Override
    public MyChartWebViewFragment getComposeCustomerServiceFragment(final PatientContext context, final Context appContext) {
        MessagingMode $mode = MessagingMode.CUSTOMER_SERVICE;
        return MyChartWebViewFragment.newInstance(
                new MyChartWebArgs(
                        context,
                        context,
                        $mode.getSegment(),
                        null),
                new OutpatientConversationWebViewFragmentManager($mode),
                getMessagesTitle(appContext),
                MyChartWebViewFragment.ButtonStyle.CLOSE,
                true
        );
    }

    /**
     * Plain compose page; same construction as the other outpatient builders, differing only in
     * the MessagingMode.
     */
    @Override
    public MyChartWebViewFragment getComposeFragment(final PatientContext context, final Context appContext) {
        MessagingMode $mode = MessagingMode.COMPOSE;
        return MyChartWebViewFragment.newInstance(
                new MyChartWebArgs(
                        context,
                        context,
                        $mode.getSegment(),
                        null),
                new OutpatientConversationWebViewFragmentManager($mode),
                getMessagesTitle(appContext),
                MyChartWebViewFragment.ButtonStyle.CLOSE,
                true
        );
    }

    /**
     * Medical-advice compose page without a preselected provider or organization, unlike
     * getProviderMessageFragment, which uses the same mode.
     */
    @Override
    public MyChartWebViewFragment getComposeMedicalAdviceFragment(final PatientContext context, final Context appContext) {
        MessagingMode $mode = MessagingMode.MEDICAL_ADVICE;
        return MyChartWebViewFragment.newInstance(
                new MyChartWebArgs(
                        context,
                        context,
                        $mode.getSegment(),
                        null),
                new OutpatientConversationWebViewFragmentManager($mode),
                getMessagesTitle(appContext),
                MyChartWebViewFragment.ButtonStyle.CLOSE,
                true
        );

    }

    /**
     * The medication value is passed through without URL encoding, and isMedicationEncrypted is
     * fixed at "1", marking it as encrypted whatever the caller passes.
     */
    @Override
    public MyChartWebViewFragment getComposePrescriptionMessageFragment(final PatientContext context, final Context appContext, final String medication) {
        ArrayList<Parameter> $parameters = new ArrayList<>();
        $parameters.add(new Parameter("medication", medication));
        $parameters.add(new Parameter("isMedicationEncrypted", "1"));
        MessagingMode $mode = MessagingMode.PRESCRIPTION;
        return MyChartWebViewFragment.newInstance(
                new MyChartWebArgs(
                        context,
                        context,
                        $mode.getSegment(),
                        $parameters),
                new OutpatientConversationWebViewFragmentManager($mode),
                getMessagesTitle(appContext),
                MyChartWebViewFragment.ButtonStyle.CLOSE,
                true
        );
    }

    /**
     * Returns arguments instead of a fragment, with no handler or title. The keys are literal
     * strings that have to match what MyChartWebViewFragment reads, and the button style is stored
     * as its int value. Account and account context are passed as given, without URL encoding.
     */
    @Override
    public Bundle getFragmentArgumentsForBillingCustSvcMessage(PatientContext context, String account, String accountContext) {
        ArrayList<Parameter> $parameters = new ArrayList<>();
        $parameters.add(new Parameter("account", account));
        $parameters.add(new Parameter("context", accountContext));

        MyChartWebArgs $webArgs = new MyChartWebArgs(context, context, MessagingMode.BILLING_CUSTOMER_SERVICE.getSegment(), $parameters);

        Bundle $fragmentArgs = new Bundle();
        $fragmentArgs.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", $webArgs);
        $fragmentArgs.putInt("MyChartWebViewFragment.KEY_BUTTON_STYLE", MyChartWebViewFragment.ButtonStyle.CLOSE.getValue());
        $fragmentArgs.putBoolean("MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED", true);

        return $fragmentArgs;
    }

    @Override
    public Bundle getFragmentArgumentsForEducationQuestionMessage(PatientContext context, String task) {
        ArrayList<Parameter> $parameters = new ArrayList<>();
        $parameters.add(new Parameter("task", task));
        $parameters.add(new Parameter("isLtkIdEncrypted", "1"));

        MyChartWebArgs $webArgs = new MyChartWebArgs(context, context, MessagingMode.EDUCATION_QUESTION.getSegment(), $parameters);

        Bundle $bundle = new Bundle();
        $bundle.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", $webArgs);
        $bundle.putInt("MyChartWebViewFragment.KEY_BUTTON_STYLE", MyChartWebViewFragment.ButtonStyle.CLOSE.getValue());
        $bundle.putBoolean("MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED", true);

        return $bundle;
    }

    /**
     * Subject and organization are each optional, and a blank one adds no parameter, so with both
     * blank the page opens with an empty list. Only the organization is URL-encoded: "North
     * Clinic" becomes "North+Clinic". A default-constructed PEOrganizationInfo is passed to the
     * args.
     */
    @Override
    public Bundle getFragmentArgumentsForMARMessageWithSubjectOrOrg(PatientContext context, @Nullable String subject, @Nullable String organization) {
        String $encodedOrganization = "";
        ArrayList<Parameter> $parameters = new ArrayList<>();

        if (!StringUtils2.isNullOrWhiteSpace(subject)) {
            $parameters.add(new Parameter("subject", subject));
        }

        if (!StringUtils2.isNullOrWhiteSpace(organization)) {
            try {
                $encodedOrganization = URLEncoder.encode(organization, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Java platforms are required to support UTF-8, so this branch is not expected to
                // run; it returns null rather than opening the page without the organization.
                return null;
            }
            $parameters.add(new Parameter("org", $encodedOrganization));
        }

        MyChartWebArgs $webArgs = new MyChartWebArgs(context, context, MessagingMode.MEDICAL_ADVICE.getSegment(), $parameters, new PEOrganizationInfo());

        Bundle $bundle = new Bundle();
        $bundle.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", $webArgs);
        $bundle.putInt("MyChartWebViewFragment.KEY_BUTTON_STYLE", MyChartWebViewFragment.ButtonStyle.CLOSE.getValue());
        $bundle.putBoolean("MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED", true);

        return $bundle;
    }

    /**
     * The caller picks the parameter name through idKey, and isencrypted is "1" or "0" from the
     * flag. The message id is always URL-encoded, so "a/b" is sent as "a%2Fb"; messageId therefore
     * has to be non-null, because URLEncoder.encode is called on it unconditionally. A blank
     * organization id adds no org parameter.
     */
    @Override
    public Bundle getFragmentArgumentsForMessageDetails(final PatientContext context, final String messageId, final String idKey, final boolean isMessageIdEncrypted, @Nullable final String organizationInternalId) {
        String $encodedMessageId = "";
        String $encodedOrganization = "";
        try {
            $encodedMessageId = URLEncoder.encode(messageId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        ArrayList<Parameter> $parameters = new ArrayList<>();
        $parameters.add(new Parameter(idKey, $encodedMessageId));
        $parameters.add(new Parameter("isencrypted", isMessageIdEncrypted ? "1" : "0"));

        if (!StringUtils2.isNullOrWhiteSpace(organizationInternalId)) {
            try {
                $encodedOrganization = URLEncoder.encode(organizationInternalId, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return null;
            }
            $parameters.add(new Parameter("org", $encodedOrganization));
        }

        MyChartWebArgs $webArgs = new MyChartWebArgs(context, context, MessagingMode.DETAILS.getSegment(), $parameters);

        Bundle $bundle = new Bundle();
        $bundle.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", $webArgs);
        $bundle.putInt("MyChartWebViewFragment.KEY_BUTTON_STYLE", MyChartWebViewFragment.ButtonStyle.CLOSE.getValue());
        $bundle.putBoolean("MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED", true);

        return $bundle;
    }

    /**
     * The provider id is passed as given, with its own encryption flag. An org parameter is added
     * only when the recipient's organization is external, so internal recipients get just
     * provRecip and isProvEncrypted. getPEOrganizationForMessage must return non-null, since it is
     * dereferenced directly.
     */
    @Override
    public Bundle getFragmentArgumentsForProviderMessage(PatientContext context, MessageRecipient recipient) {
        String $encodedOrganization = "";

        ArrayList<Parameter> $parameters = new ArrayList<>();
        $parameters.add(new Parameter("provRecip", recipient.getId()));
        $parameters.add(new Parameter("isProvEncrypted", recipient.isIdEncrypted() ? "1" : "0"));

        if (recipient.getPEOrganizationForMessage().isExternal()) {
            try {
                $encodedOrganization = URLEncoder.encode(recipient.getPEOrganizationForMessage().getOrganizationID(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return null;
            }
            $parameters.add(new Parameter("org", $encodedOrganization));
        }

        MyChartWebArgs $webArgs = new MyChartWebArgs(context, context, MessagingMode.MEDICAL_ADVICE.getSegment(), $parameters, new PEOrganizationInfo());

        Bundle $bundle = new Bundle();
        $bundle.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", $webArgs);
        $bundle.putInt("MyChartWebViewFragment.KEY_BUTTON_STYLE", MyChartWebViewFragment.ButtonStyle.CLOSE.getValue());
        $bundle.putBoolean("MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED", true);

        return $bundle;
    }

    /**
     * Returns null when the context holds no encounter, so callers must handle a missing fragment.
     * The context fills all three context slots of the args and also goes to the inpatient
     * handler, which keeps it for the tutorial and badge. The folder parameter is fixed to "8",
     * the caller's subtitle is used instead of getMessagesTitle, and no button is shown.
     */
    @Override
    public MyChartWebViewFragment getInpatientMessageListFragment(final EncounterContext context, final Context appContext, @Nullable final String subtitle) {
        if (context.getEncounter() == null) {
            return null;
        }

        ArrayList<Parameter> $folderParameter = new ArrayList<>();
        $folderParameter.add(new Parameter("folder", "8"));

        return MyChartWebViewFragment.newInstance(
                new MyChartWebArgs(
                        context,
                        context,
                        context,
                        MessagingMode.LIST.getSegment(),
                        $folderParameter),
                InpatientConversationWebViewFragmentManager.create(context),
                subtitle,
                MyChartWebViewFragment.ButtonStyle.NONE);
    }

    /**
     * Outpatient list page: the same LIST segment as the inpatient list, but with no folder
     * parameter and with the outpatient handler.
     */
    @Override
    public MyChartWebViewFragment getMessageListFragment(final PatientContext context, final Context appContext) {
        MessagingMode $mode = MessagingMode.LIST;
        return MyChartWebViewFragment.newInstance(
                new MyChartWebArgs(
                        context,
                        context,
                        $mode.getSegment(),
                        null),
                new OutpatientConversationWebViewFragmentManager($mode),
                getMessagesTitle(appContext),
                MyChartWebViewFragment.ButtonStyle.CLOSE,
                true
        );
    }

    /**
     * Same parameters as getFragmentArgumentsForProviderMessage, but returns a ready fragment with
     * an outpatient MEDICAL_ADVICE handler; an encoding failure returns null instead of a
     * fragment.
     */
    @Override
    public MyChartWebViewFragment getProviderMessageFragment(final PatientContext context, final Context appContext, final MessageRecipient recipient) {

        ArrayList<Parameter> $parameters = new ArrayList<>();
        String $encodedOrganization = "";
        $parameters.add(new Parameter("provRecip", recipient.getId()));
        $parameters.add(new Parameter("isProvEncrypted", recipient.isIdEncrypted() ? "1" : "0"));

        if (recipient.getPEOrganizationForMessage().isExternal()) {
            try {
                $encodedOrganization = URLEncoder.encode(recipient.getPEOrganizationForMessage().getOrganizationID(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return null;
            }
            $parameters.add(new Parameter("org", $encodedOrganization));
        }

        MessagingMode $mode = MessagingMode.MEDICAL_ADVICE;
        return MyChartWebViewFragment.newInstance(
                new MyChartWebArgs(
                        context,
                        context,
                        $mode.getSegment(),
                        $parameters,
                        new PEOrganizationInfo()),
                new OutpatientConversationWebViewFragmentManager($mode),
                getMessagesTitle(appContext),
                MyChartWebViewFragment.ButtonStyle.CLOSE,
                true
        );
    }

    /**
     * An EncounterContext is passed where checkAccess expects a PatientContext, and the extra
     * Inbox security point is required.
     */
    @Override
    public ComponentAccessResult hasAccessForInpatientMessages(EncounterContext context) {
        return checkAccess(context, true);
    }

    /**
     * Skips the Inbox check; only the patient, the MO_MESSAGES feature and CommCenter are needed.
     */
    @Override
    public ComponentAccessResult hasAccessForMOMessages(PatientContext context) {
        return checkAccess(context, false);
    }
}
