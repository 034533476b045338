package com.brivitra.patientengagement.homepage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * A class for getting and setting the default Person stored through the MyChartRef component.
 */
public abstract class DefaultPersonHelper {

    /**
     * Request the default Person if stored, or null if the current user is proxy restricted, or there is no default Person.
     * @param userContext The UserContext of the current session.
     */
    @Nullable
    public static Person getDefaultPerson(@NonNull UserContext userContext) {
        // Special case for restricted proxy users.
        if (userContext.getUser() != null && userContext.getUser().isRestrictedToProxySubjectAccess()) {
            // Restricted proxy users never get a stored default, even if one was saved.
            return null;
        }

        // Returns null when no MyChartRef component is registered.
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (myChartRefComponentAPI != null && userContext.getUser() != null) {
            String savedPatientWprId = myChartRefComponentAPI.getDefaultPersonWprId(userContext.getUser().getIdentifier(), true);

            // A blank saved id, or one that matches no person in the list, yields null.
            if (!StringUtils2.isNullOrWhiteSpace(savedPatientWprId)) {
                for (Person org : userContext.getPersonList()) {
                    // Stops at the first person whose identifier equals the saved id; each
                    // identifier must be non-null.
                    if (org.getIdentifier().equals(savedPatientWprId)) {
                        return org;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Set the default Person for the current user.
     * @param userContext The UserContext of the current session.
     * @param person The Person to set as default.
     */
    @Nullable
    public static void setDefaultPerson(@NonNull UserContext userContext, Person person) {
        // Does nothing when the MyChartRef component is absent. person must be non-null.
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (myChartRefComponentAPI != null) {
            myChartRefComponentAPI.setDefaultPersonWprId(userContext.getUser().getIdentifier(), person.getIdentifier());
        }
    }
}
