/*
 * Lists the results of checking a two-factor code, each with an int value that matches its Gson
 * serialized string. fromValue maps an int back to a status, and the two message methods map a
 * status to string resources, shaped by workflow for MustLogout.
 */
package com.brivitra.patientengagement.authentication.enums;

import android.content.Context;

import com.brivitra.patientengagement.authentication.R;
import com.google.gson.annotations.SerializedName;

/**
 * These statuses represent the results of verifying a two factor code.
 */
public enum TwoFactorAuthenticationStatus {

    /**
     * No status to compare against.
     */
    @SerializedName("0")
    Unknown(0),

    /**
     * User logged in successfully
     */
    @SerializedName("1")
    Success(1),

    /**
     * User failed login and must re-try the code.
     */
    @SerializedName("2")
    Failure(2),

    /**
     * Account has been disabled.
     */
    @SerializedName("3")
    AccountDisabled(3),

    @SerializedName("4")
    RecordLocked(4),

    /**
     * Code entered has expired.
     */
    @SerializedName("5")
    CodeExpired(5),

    @SerializedName("6")
    MustLogout(6);

    /**
     * Matched by fromValue instead of the ordinal, so the declaration order can change without
     * altering lookups.
     */
    private int _value;

    TwoFactorAuthenticationStatus(int value) {
        _value = value;
    }
    public int getValue() {
        return _value;
    }

    /**
     * Linear scan over all constants: fromValue(5) returns CodeExpired, while an unlisted value
     * such as 7 returns null, which callers must handle.
     */
    public static TwoFactorAuthenticationStatus fromValue(int value) {
        for (TwoFactorAuthenticationStatus status : values()) {
            if (status.getValue() == value) {
                return status;
            }
        }
        return null;
    }

    /**
     * Success, Unknown and RecordLocked fall to the default generic message. For MustLogout, only
     * ENROLLMENT reuses the account-disabled text. Any other workflow, including null, gets the
     * must-logout text.
     */
    public String getErrorMessage(Context context, TwoFactorWorkflow workflow) {
        final int stringResourceId;

        switch (this) {
            case Failure:
                stringResourceId = R.string.wp_two_factor_error_wrong_code;
                break;

            case AccountDisabled:
                stringResourceId = R.string.wp_two_factor_error_account_disabled_message;
                break;

            case MustLogout:
                if (workflow == TwoFactorWorkflow.ENROLLMENT) {
                    stringResourceId = R.string.wp_two_factor_error_account_disabled_message;
                } else {
                    stringResourceId = R.string.wp_two_factor_error_must_logout_message_code;
                }
                break;

            case CodeExpired:
                stringResourceId = R.string.wp_two_factor_error_code_expired;
                break;

            default:
                stringResourceId = R.string.wp_two_factor_error_unknown;
        }

        return context.getString(stringResourceId);
    }

    /**
     * Gives an empty string, not null, for statuses without a title, so callers can test for
     * emptiness.
     */
    public String getTitleForErrorMessage(Context context) {
        final int stringResourceId;

        switch (this) {
            case AccountDisabled:
                stringResourceId = R.string.wp_two_factor_error_account_disabled_title;
                break;

            case MustLogout:
                stringResourceId = R.string.wp_two_factor_error_must_logout_title;
                break;

            default:
                // No specific title for the other statuses.
                return "";

        }

        return context.getString(stringResourceId);
    }
}
