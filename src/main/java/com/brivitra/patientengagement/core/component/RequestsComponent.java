package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;

/**
 * Provides access to requests functionality
 */
public interface RequestsComponent extends Component {

    /**
     * Checks whether the logged in patient has access to requests.
     *
     * @param encounterContext The EncounterContext to check.
     * @return A ComponentAccessResult signaling that requests can be launched, or if they can't, the reason for failure.
     */
    ComponentAccessResult hasAccessForRequests(@NonNull EncounterContext encounterContext);

    /**
     * Returns a Fragment to display request information.
     *
     * @param encounterContext The EncounterContext to display requests for.
     * @param context          An Android Context to use when retrieving string resources.
     * @param fragmentTag      An optional tag to identify this instance of the Fragment.
     * @return A Fragment that can be added to an activity or a null value if the component doesn't support the EncounterContext.
     */
    @Nullable
    Fragment getRequestsFragment(@NonNull EncounterContext encounterContext,
                                 @NonNull Context context,
                                 @Nullable String fragmentTag);

}
