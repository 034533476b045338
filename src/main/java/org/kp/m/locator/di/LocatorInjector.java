/*
 * Declares the inject entry points for the locator screens, with one overload per activity or
 * fragment class. The interface holds no state, and what each call fills in is up to the
 * implementing class.
 */
package org.kp.m.locator.di;

import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyLocatorDetailActivity;
import org.kp.m.locator.pharmacylocator.pharmacylist.view.PharmacyLocatorListActivity;
import org.kp.m.locator.pharmacylocator.pharmacysearch.view.PharmacyLocatorSearchActivity;
import org.kp.m.locator.presentation.activity.DepartmentAndSpecialtyDetailsActivity;
import org.kp.m.locator.presentation.activity.DepartmentAndSpecialtyListActivity;
import org.kp.m.locator.presentation.activity.DepartmentDetailActivity;
import org.kp.m.locator.presentation.activity.DepartmentListActivity;
import org.kp.m.locator.presentation.activity.LocatorActivity;
import org.kp.m.locator.presentation.activity.LocatorBaseActivity;
import org.kp.m.locator.presentation.activity.LocatorFacilityDetailsActivity;
import org.kp.m.locator.presentation.activity.LocatorFavoritesActivity;
import org.kp.m.locator.presentation.activity.LocatorSearchOptionActivity;
import org.kp.m.locator.presentation.activity.PharmacyLocatorSearchOptionActivity;
import org.kp.m.locator.presentation.fragment.FacilityListFragment;
import org.kp.m.locator.presentation.fragment.LocatorFavoritesFragment;
import org.kp.m.locator.presentation.fragment.LocatorFilterDialogFragment;
import org.kp.m.locator.presentation.fragment.LocatorMapFragment;

/**
 * LocatorInjector interface has inject methods for Locator Module.
 */

public interface LocatorInjector {

    /**
     * Overloads are chosen at compile time by the argument's static type. A reference typed as a
     * supertype therefore selects that supertype's overload, not the one for its runtime class.
     */
    void inject(LocatorActivity locatorActivity);

    void inject(PharmacyLocatorSearchOptionActivity pharmacyLocatorSearchOptionActivity);

    void inject(PharmacyLocatorListActivity pharmacyLocatorListActivity);

    void inject(PharmacyLocatorSearchActivity pharmacyLocatorSearchActivity);

    void inject(PharmacyLocatorDetailActivity pharmacyLocatorDetailActivity);

    void inject(LocatorSearchOptionActivity locatorSearchOptionActivity);

    /**
     * Receives any argument whose static type is LocatorBaseActivity, or a subtype with no closer
     * overload declared here.
     */
    void inject(LocatorBaseActivity locatorBaseActivity);

    void inject(LocatorFacilityDetailsActivity locatorFacilityDetailsActivity);

    void inject(LocatorFavoritesActivity activity);

    void inject(DepartmentListActivity activity);

    void inject(DepartmentDetailActivity activity);

    /**
     * Written fully qualified because the simple name LocatorActivity already refers to the
     * presentation activity imported above. The two overloads take different classes.
     */
    void inject(org.kp.m.locator.view.LocatorActivity activity);

    /**
     * The fragment overloads follow the same static-type rule as the activity ones.
     */
    void inject(LocatorFilterDialogFragment LocatorFilterDialogFragment);

    void inject(FacilityListFragment LocatorFacilityListFragment);

    void inject(LocatorMapFragment LocatorFacilityMapFragment);

    void inject(LocatorFavoritesFragment mLocatorFavoritesFragment);

    void inject(DepartmentAndSpecialtyListActivity departmentAndSpecialtyListActivity);

    void inject(DepartmentAndSpecialtyDetailsActivity departmentAndSpecialtyDetailsActivity);
}
