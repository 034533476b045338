/*
 * Limits the doctor pager to a single page while keeping the rest of DoctorPagerAdapter's
 * behaviour.
 */
package org.kp.m.finddoctor.presentation.adapter

import androidx.fragment.app.FragmentManager

class ReviewsPagerAdapter(fragmentManager: FragmentManager, isSingleProfile: Boolean) : DoctorPagerAdapter(fragmentManager, isSingleProfile) {
    public override fun getCount(): Int {
        return 1
    }

    companion object
}
