/*
 * Assigns the given Navigator to a MedicalEmergencyActivity's navigator field, used for facility
 * locator navigation.
 */
package org.kp.m.commons.activity;

import org.kp.m.navigation.di.Navigator;

public abstract class MedicalEmergencyNavigatorInjector {
    public static void injectMNavigator(MedicalEmergencyActivity instance, Navigator navigator){
        instance.navigator = navigator;
    }
}
