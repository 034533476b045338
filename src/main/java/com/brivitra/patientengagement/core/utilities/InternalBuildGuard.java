/*
 * Throws Kotlin's NotImplementedError only when the registered application component exists and
 * reports an internal build; in every other case the call returns without doing anything.
 */
package com.brivitra.patientengagement.core.utilities;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;

public abstract class InternalBuildGuard {
    public static void throwInternalAppNotImplementedError() {
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent != null && appComponent.isInternalBuild()) {
            throw new kotlin.NotImplementedError();
        }
    }
}
