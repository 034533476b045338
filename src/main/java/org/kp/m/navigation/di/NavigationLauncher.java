/*
 * Opens one NavigationDestination subtype from a FragmentActivity. The boxed Integer requestCode
 * lets callers pass null.
 */
package org.kp.m.navigation.di;

import androidx.fragment.app.FragmentActivity;

import org.kp.app.navigation.NavigationDestination;

public interface NavigationLauncher<T extends NavigationDestination> {
    void navigate(FragmentActivity activity, T navigationDestination, Integer requestCode);
}
