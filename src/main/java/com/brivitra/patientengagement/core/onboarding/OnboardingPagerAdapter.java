/*
 * Serves a caller-built list of fragments to a ViewPager, with the page order equal to the order
 * of the addFragment calls.
 */
package com.brivitra.patientengagement.core.onboarding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for Onboarding
 */

public class OnboardingPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();

    public OnboardingPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void addFragment(@NonNull Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position indexes the list directly, so valid positions run from 0 to getCount minus
        // 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
