/*
 * Supplies the app's feature modules as one list of BaseFeatureModule.
 */
package org.kp.m.commons.service;

import java.util.List;

import org.kp.m.commons.BaseFeatureModule;

public interface AppModulesProvider {
    List<BaseFeatureModule> getAllAppModules();
}
