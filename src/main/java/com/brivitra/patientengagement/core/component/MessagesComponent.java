/*
 * Declares the messaging contract: access checks for inpatient and MO messages, and factories for
 * message list, compose and provider message web-view fragments. It also declares Bundle builders
 * carrying arguments for specific message screens, such as billing customer service, education
 * questions, message details and MAR messages.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

import java.util.Date;

public interface MessagesComponent extends Component {
    /**
     * Describes a message target by id, name, PCP type, photo URL and organization, plus an
     * out-of-contact end Date and whether the id is encrypted. getProviderMessageFragment and
     * ProviderMessageComponent both take this type.
     */
    interface MessageRecipient {
        String getId();
        String getName();
        String getPcpType();
        String getPhotoUrl();
        boolean isPcp();
        PEOrganizationInfo getPEOrganizationForMessage();
        Date getOutOfContactEndDate();
        boolean isIdEncrypted();
    }
    ComponentAccessResult hasAccessForInpatientMessages(EncounterContext encounterContext);
    /**
     * orgLinkID may be null here. Of the other fragment factories, only the prescription compose
     * screen takes an organization id.
     */
    MyChartWebViewFragment getInpatientMessageListFragment(EncounterContext encounterContext, Context context, @Nullable String orgLinkID);

    MyChartWebViewFragment getProviderMessageFragment(PatientContext patientContext, Context context, MessageRecipient recipient);
    Bundle getFragmentArgumentsForProviderMessage(PatientContext patientContext, MessageRecipient recipient);
    ComponentAccessResult hasAccessForMOMessages(PatientContext patientContext);
    MyChartWebViewFragment getMessageListFragment(PatientContext patientContext, Context context);
    MyChartWebViewFragment getComposeFragment(PatientContext patientContext, Context context);
    MyChartWebViewFragment getComposeMedicalAdviceFragment(PatientContext patientContext, Context context);
    MyChartWebViewFragment getComposeCustomerServiceFragment(PatientContext patientContext, Context context);
    MyChartWebViewFragment getComposePrescriptionMessageFragment(PatientContext patientContext, Context context, String orgID);
    Bundle getFragmentArgumentsForBillingCustSvcMessage(PatientContext patientContext, String locationName, String regardingEstimateNumber);
    Bundle getFragmentArgumentsForEducationQuestionMessage(PatientContext patientContext, String educationTopicId);
    Bundle getFragmentArgumentsForMessageDetails(PatientContext patientContext, String thDetailsId, String folderId, boolean isDraft, String orgId);
    /**
     * subject and orgLinkId are both nullable, so a caller may supply either, both or neither.
     */
    Bundle getFragmentArgumentsForMARMessageWithSubjectOrOrg(PatientContext patientContext, @Nullable String subject, @Nullable String orgLinkId);
}
