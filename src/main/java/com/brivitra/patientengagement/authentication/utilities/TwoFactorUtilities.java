package com.brivitra.patientengagement.authentication.utilities;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.enums.TwoFactorDeliveryMethod;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.fragments.TwoFactorAuthenticationFragment;
import com.brivitra.patientengagement.authentication.fragments.TwoFactorDeliverySelectionFragment;
import com.brivitra.patientengagement.authentication.fragments.TwoFactorMissingContactInfoFragment;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.session.UserContext;

/**
 * Utility class for building two-factor authentication workflows.
 */
public abstract class TwoFactorUtilities {
	/**
	 * Gets the fragment most appropriate to show a two-factor authentication workflow, depending on the data provided.
	 *
	 * @param userContext The user context this two-factor authentication request (or login) will take place in.
	 * @param workflow The workflow which will be performed during two-factor authentication.
	 * @param twoFactorInformation Two-factor authentication information.
	 * @return A fragment which can be shown in a Fragment Container to start a two-factor authentication workflow.
	 */
	public static Fragment getTwoFactorFragment(UserContext userContext, TwoFactorWorkflow workflow, TwoFactorInformation twoFactorInformation) {
		// A null info object, a null list and an empty list all lead to the missing-contact-info
		// screen.
		if (twoFactorInformation == null || twoFactorInformation.getUserDeliveryMethods() == null || twoFactorInformation.getUserDeliveryMethods().size() == 0) {
			return TwoFactorMissingContactInfoFragment.newInstance(userContext, workflow);
		}

		// Missing consent strings mean no consent is shown.
		boolean shouldShowTextConsent = twoFactorInformation.getConsentStrings() != null && twoFactorInformation.getConsentStrings().shouldShowConsent();
		boolean showTextConsent = twoFactorInformation.getUserDeliveryMethods().contains(TwoFactorDeliveryMethod.SMS) && shouldShowTextConsent;
		// The selection screen is needed when there is a choice of methods, or when SMS consent
		// must be shown even for SMS alone.
		if (twoFactorInformation.getUserDeliveryMethods().size() > 1 || showTextConsent) {
			// Showing the selection step contradicts LOGIN_WITHOUT_DELIVERY_SELECTION, so that
			// workflow is mapped back to LOGIN here.
			if (workflow == TwoFactorWorkflow.LOGIN_WITHOUT_DELIVERY_SELECTION) {
				workflow = TwoFactorWorkflow.LOGIN;
			}
			return TwoFactorDeliverySelectionFragment.newInstance(userContext, workflow, twoFactorInformation);
		} else {
			// A single delivery method needs no selection step.
			TwoFactorWorkflow newFlow = workflow == TwoFactorWorkflow.LOGIN ? TwoFactorWorkflow.LOGIN_WITHOUT_DELIVERY_SELECTION : workflow;
			// The list here holds exactly one method: it is non-empty and not larger than one.
			return TwoFactorAuthenticationFragment.newInstance(userContext, twoFactorInformation.getUserDeliveryMethods().get(0), newFlow, twoFactorInformation);
		}
	}

	/**
	 * Check if the user can change their contact info
	 *
	 * @param userContext The user context used to determine if the user can change their contact info.
	 * @return If the user can edit their contact info; returns true, otherwise false.
	 */
	public static boolean canChangeContactInfo(@Nullable UserContext userContext) {
		if (userContext == null || userContext.getUser() == null || userContext.getOrganization() == null) {
			return false;
		}
		User2 user = userContext.getUser();
		IPEOrganization org = userContext.getOrganization();

		// AddressChange is always required. When TO_DO_PERSISTENT_QUESTIONNAIRES is unavailable it
		// is enough on its own. Otherwise EditPersonalInformation is also needed.
		boolean hasAddressChangeSP = user.hasSecurityPoint("AddressChange");
		boolean isOldOrg = !org.isFeatureAvailable(SupportedFeature.TO_DO_PERSISTENT_QUESTIONNAIRES);
		boolean hasEditPersonalInfoSP = user.hasSecurityPoint("EditPersonalInformation");
		return hasAddressChangeSP && (isOldOrg || hasEditPersonalInfoSP);
	}
}
