package com.brivitra.patientengagement.homepage;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;

/**
 * Callbacks for selections made on the home page.
 */
public interface HomePageActionListener extends HomePageCallbacks {

    /**
     * Called when a menu item is selected.
     * @param fragContext The fragment context from which this method was called.
     * @param person The currently selected person.
     * @param menuItem The MenuItem2 tapped.
     */
    void onMenuItemSelected(Context fragContext, @Nullable Person person, MenuItem2 menuItem);

    /**
     * Called when a launch uri is navigated to from the home page.
     *
     * @param fragContext     The fragment context from which this method was called.
     * @param person          The currently selected person.
     * @param launchUri     The Uri of the navigation callback
     * @param organizationId The organization ID from whence the Uri is from
     */
    void onLaunchUriSelected(Context fragContext, @Nullable Person person, String launchUri, @Nullable String organizationId);
}
