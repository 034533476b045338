package com.brivitra.patientengagement.authentication.login.utilities;

import android.content.Context;

import com.brivitra.patientengagement.authentication.R;

/**
 * The status codes a SAML sign-in error page can carry ("status" query parameter). A code this
 * app does not know is read as UNKNOWN_ERROR.
 */
public enum SamlError {
    UNKNOWN_ERROR;

    /**
     * The message shown for the error, ending with the error code so support can tell errors apart.
     *
     * @param samlLoggedIn the page's "samlLoggedIn" query parameter ("1" once the identity provider
     *                     signed the user in)
     */
    public String getErrorMessageWithCode(Context context, String samlLoggedIn) {
        return context.getString(R.string.wp_login_saml_error_default) + " (" + name() + ")";
    }
}
