package org.kp.m.navigation.di;

import androidx.fragment.app.FragmentActivity;

import org.kp.app.navigation.NavigationDestination;

public interface NavigationLauncher {
    /**
     * requestCode is an Integer, so callers may pass null.
     */
    void navigate(FragmentActivity activity, NavigationDestination navigationDestination, Integer requestCode);
}
