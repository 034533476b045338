/*
 * Supplies one DoctorDetailsFragment page per doctor to a fragment pager, taking the page count
 * from the cached total doctor count string. Each page gets its position and the single-profile
 * flag in an argument bundle, which the fragment reads back under the same keys.
 */
package org.kp.m.finddoctor.presentation.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.presentation.fragment.DoctorDetailsFragment;

public class DoctorPagerAdapter  extends FragmentPagerAdapter {
		public boolean isSingleProfile;

		public DoctorPagerAdapter(FragmentManager fm, boolean isSingleProfile) {
				super(fm);
				this.isSingleProfile = isSingleProfile;
		}

		/**
		 * Blank or non-numeric counts give 0 pages, so the pager shows nothing instead of failing
		 * on bad cache data.
		 */
		public final int getPageCount() {
				String pager = FindDoctorCache.getInstance().getTotalConsolidatedDoctorCount();
				int pageCount = 0;

				if (!TextUtils2.isKpBlank(pager)) {
						try {
								pageCount =  Integer.valueOf(pager);
						} catch (NumberFormatException e) {
								pageCount = 0;
						}
				}

				// Caps the count at 200, so "350" becomes 200 pages while "37" stays 37.
				pageCount = (pageCount > 200) ? 200 : pageCount;
				return pageCount;
		}

		/**
		 * Re-reads the cache on every call, so the page count follows whatever the cache holds at
		 * that moment.
		 */
		@Override
		public int getCount() {
				return getPageCount();
		}

			@Override
		public Fragment getItem(int position) {
			Fragment fragment = new DoctorDetailsFragment();
			Bundle args = new Bundle();
			// These key strings must match the ones DoctorDetailsFragment.onCreateView reads.
			args.putInt("DoctorDetailsActivity.CURRENT_POSITION", position);
			args.putBoolean("Is Single Profile",isSingleProfile);
			fragment.setArguments(args);
			return fragment;
		}
	}
