package com.brivitra.patientengagement.authentication.utilities;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.models.RestrictedAccessOrganization;
import com.brivitra.patientengagement.authentication.models.RestrictedAccessPatient;
import com.brivitra.patientengagement.authentication.models.RestrictedAccessPatientContext;
import com.brivitra.patientengagement.authentication.models.RestrictedAccessUser;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;

/**
 * Stores the state of the current non-MyChart session regarding the RestrictedAccess
 * type session.
 *
 * WARNING!! This class is not Android-lifecycle-aware, and should NOT contain ANY state or data that needs to be
 * retained following an Activity kill during activity transitions!
 */
public class RestrictedAccessState {
	/**
	 * Every field is static, so all instances, including any created with new, share one session.
	 * The instance only gives instance-method access to that shared state.
	 */
	public static RestrictedAccessPatientContext patientContext;
	public static RestrictedAccessUser user;
	public static RestrictedAccessPatient patient;
	public static RestrictedAccessOrganization organization;
	public static IPETheme theme;
	public static final RestrictedAccessState instance = new RestrictedAccessState();

	/**
	 * Initializes the session and returns the patient context
	 */
	public RestrictedAccessPatientContext initializeSession(AuthenticateResponse response, IAuthenticationComponentAPI.PhonebookEntry authenticationListener) {
		// Each part of the session is built from the same response and listener. The patient
		// context is set last and is the value returned.
		setOrganization(new RestrictedAccessOrganization(response, authenticationListener));
		setPatient(new RestrictedAccessPatient(response, authenticationListener));
		setUser(new RestrictedAccessUser(response, authenticationListener));
		// The response's account ID fills both the second and third constructor arguments.
		setPatientContext(new RestrictedAccessPatientContext(authenticationListener.getOrgId(), response.getAccountID(), response.getAccountID()));
		return patientContext;
	}

	/**
	 * The setters are final and write the static fields, so a value set through one instance is
	 * seen through every instance.
	 */
	public final void setOrganization(RestrictedAccessOrganization organization) {
		RestrictedAccessState.organization = organization;
	}

	public final void setPatient(RestrictedAccessPatient patient) {
		RestrictedAccessState.patient = patient;
	}

	public final void setPatientContext(RestrictedAccessPatientContext patientContext) {
		RestrictedAccessState.patientContext = patientContext;
	}

	public final void setUser(RestrictedAccessUser user) {
		RestrictedAccessState.user = user;
	}

	/**
	 * Get the singleton instance.
	 *
	 * @return singleton instance
	 */
	public static RestrictedAccessState getInstance() {
		return instance;
	}

	/**
	 * Clears the current session data.
	 */
	public void clear() {
		// Theme is cleared too, though initializeSession never sets it. After a clear, setTheme
		// must be called again for a themed session.
		patientContext = null;
		patient = null;
		user = null;
		organization = null;
		theme = null;
	}

	/**
	 * Gets the organization with which the session was initialized.
	 *
	 * @return The organization with which the session was initialized.
	 */
	public IPEOrganization getOrganization() {
		return organization;
	}

	/**
	 * Gets the patient with which the session was initialized.
	 *
	 * @return The patient with which the session was initialized.
	 */
	public RestrictedAccessPatient getPatient() {
		return patient;
	}

	/**
	 * Gets the patient context with which the session was initialized.
	 *
	 * @return The patient context with which the session was initialized.
	 */
	public RestrictedAccessPatientContext getPatientContext() {
		return patientContext;
	}

	/**
	 * Set the theme
	 *
	 * @param theme IPETheme object
	 */
	public void setTheme(IPETheme theme) {
		RestrictedAccessState.theme = theme;
	}

	/**
	 * Get the theme
	 *
	 * @return theme IPETheme object
	 */
	public IPETheme getTheme() {
		return theme;
	}

	/**
	 * get user
	 *
	 * @return user RestrictedAccessUser object
	 */
	public RestrictedAccessUser getUser() {
		return user;
	}
}
