/*
 * Lists the modules whose screenshot setting a caller can then switch per activity.
 */
package org.kp.mobile.core;

import java.util.List;

public interface ModuleConfigurationProvider {
    List<ScreenShotConfigurable> getModulesNeedingConfiguration();
}
