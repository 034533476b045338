/*
 * Declares the access check and timeline fragment factory for the happening soon feature, both
 * keyed by an EncounterContext.
 */
package com.brivitra.patientengagement.core.component;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;

public interface HappeningSoonComponent extends Component {
    ComponentAccessResult hasAccessForHappeningSoon(@Nullable EncounterContext encounterContext);
    Fragment getHappeningSoonTimelineWidgetteFragment(EncounterContext encounterContext);
}
