/*
 * Contract for a module that loads for a navigation request within an app flow.
 */
package org.kp.m.commons;

import android.content.Context;

import org.kp.m.appflow.AppFlow;
import org.kp.app.navigation.NavigationRequest;

public interface FeatureModule {
    void loadModule(Context context, NavigationRequest navigationRequest, AppFlow flow);
    boolean isDualChoiceFeatureEnabled();
}
