package com.brivitra.patientengagement.authentication.models;

import android.content.Context;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.google.gson.annotations.SerializedName;

/**
 * Model representing the values returned from the VerifyTwoFactorContactInfo response.
 */
public class VerifyTwoFactorContactInfoResponse {
	/**
	 * Gson fills these fields by their JSON key names. A key missing from the response leaves its
	 * flag false, so an absent flag reads the same as "not reported".
	 */
	@SerializedName("Success")
	private boolean _success;
	@SerializedName("MustLogout")
	private boolean _mustLogout;
	@SerializedName("PasswordVerified")
	private boolean _passwordVerified;
	@SerializedName("PhoneInvalid")
	private boolean _phoneInvalid;
	@SerializedName("EmailInvalid")
	private boolean _emailInvalid;

	/**
	 * Gets the error message corresponding to the server-reported outcome of the last request, depending on which data the request intended to verify.
	 *
	 * @param context The context to use to pull localizable strings.
	 * @param workflow The two-factor workflow the request was made in.
	 * @return An error message, safe to present to the user, indicating how the last request failed.
	 */
	public String getErrorMessage(Context context, TwoFactorWorkflow workflow) {
		// The order sets precedence: logout beats an invalid email, which beats an invalid phone.
		// If both email and phone are flagged, only the email message is shown.
		if (mustLogout()) {
			return context.getString(R.string.wp_two_factor_error_must_logout_message_password);
		} else if (wasEmailInvalid()) {
			return context.getString(R.string.wp_two_factor_error_invalid_email);
		} else if (wasPhoneInvalid()) {
			return context.getString(R.string.wp_two_factor_error_invalid_phone);
		} else if (!wasPasswordVerified() && workflow.isPostLoginWorkflow()) {
			return context.getString(R.string.wp_two_factor_error_incorrect_password);
		} else {
			return context.getString(R.string.wp_two_factor_error_unknown);
		}
	}

	/**
	 * Gets the title description corresponding to the server-reported outcome of the last request.
	 *
	 * @param context The context to use to pull localizable strings.
	 * @return An alert title, safe to present to the user, indicating how the last request failed.  Empty if the user need not log out.
	 */
	public String getTitleForErrorMessage(Context context) {
		// This uses the same check as the first branch of getErrorMessage, so a title accompanies
		// only the must-logout message. Callers get "" otherwise, never null.
		if (mustLogout()) {
			return context.getString(R.string.wp_two_factor_error_must_logout_title);
		}
		return "";
	}

	/**
	 * Gets whether the server reported the request as successful.
	 *
	 * @return True if the request was successful; otherwise, false.
	 */
	public boolean wasSuccessful() {
		return _success;
	}

	/**
	 * Gets whether the request failed and the user must log out.
	 *
	 * @return If the request failed and the user must log out, returns true. Otherwise, returns false.
	 */
	public boolean mustLogout() {
		return _mustLogout;
	}

	/**
	 * Gets whether the password used for verification was verified as correct.
	 *
	 * @return If the password used for verification was verified as correct, returns true. Otherwise, returns false.
	 */
	public boolean wasPasswordVerified() {
		return _passwordVerified;
	}

	/**
	 * Gets whether the server considers the phone number to be invalid.
	 *
	 * @return If the server considers the phone number to be invalid; returns true, otherwise false.
	 */
	public boolean wasPhoneInvalid() {
		return _phoneInvalid;
	}

	/**
	 * Gets whether the server considers the email address to be invalid.
	 *
	 * @return If the server considers the email address to be invalid; returns true, otherwise false.
	 */
	public boolean wasEmailInvalid() {
		return _emailInvalid;
	}
}
