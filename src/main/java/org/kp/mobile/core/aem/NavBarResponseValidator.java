package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class NavBarResponseValidator {
    /**
     * If the title or back button text is missing, the whole component is invalid.
     */
    public static final boolean isValidResponse(WayfindingNavbarContent aemResponse) {
        // A null response, a blank title or blank back button text each make the navbar invalid.
        return aemResponse != null
                && TextUtils2.isNotKpBlank(aemResponse.getNavBarTitle())
                && TextUtils2.isNotKpBlank(aemResponse.getBackButtonText());
    }
}
