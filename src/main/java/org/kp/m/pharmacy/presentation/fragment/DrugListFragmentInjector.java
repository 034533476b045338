/*
 * Writes the injected BuildConfiguration straight into DrugListFragment's @Inject field, the only
 * one it declares.
 */
package org.kp.m.pharmacy.presentation.fragment;

import org.kp.m.configuration.BuildConfiguration;

public abstract class DrugListFragmentInjector {
    public static void injectMBuildConfiguration(DrugListFragment inst, BuildConfiguration mBuildConfiguration) { inst.buildConfiguration = mBuildConfiguration; }
}
