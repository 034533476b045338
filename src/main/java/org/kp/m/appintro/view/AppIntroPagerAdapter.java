/*
 * Feeds a ViewPager2 one intro fragment per content entry, so the page count is the list size.
 */
package org.kp.m.appintro.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.io.Serializable;
import java.util.List;

public class AppIntroPagerAdapter extends FragmentStateAdapter {

    public List<AppIntroContent> introContents;

    public AppIntroPagerAdapter(FragmentActivity fragmentActivity, List<AppIntroContent> introContents) {
        super(fragmentActivity);
        this.introContents = introContents;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        Fragment fragment = null;

        if (introContents != null) {
            // Each call builds a new fragment. The content travels in its arguments under the key
            // the fragment reads back, and an entry that is not Serializable makes the cast throw.
            fragment = new AppIntroFragment();
            Bundle args = new Bundle();
            args.putSerializable("INTRO_CONTENT", (Serializable) introContents.get(position));
            fragment.setArguments(args);
        }

        return fragment;

    }

    @Override
    public int getItemCount() {
        return introContents.size();
    }
}
