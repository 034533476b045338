/*
 * Feeds a ViewPager2 with one new DoctorDetailFragment per page, passing the page position and two
 * flags through its arguments. The page count falls back to 1 while it is null, and
 * updatePageCounter later grows or shrinks it with range notifications.
 */
package org.kp.m.finddoctor.doctordetail.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DoctorDetailsPagerAdapter(
    activity: FragmentActivity,
    val isSingleProfile: Boolean,
    private var pageCount: Int?,
    private val isAfterLogin: Boolean
) : FragmentStateAdapter(activity) {

    /**
     * The string keys are the only link to whatever reads these arguments, so renaming one here
     * silently drops the value.
     */
    override fun createFragment(currentPosition: Int): Fragment {
        val doctorDetailFragment = DoctorDetailFragment()
        val pageArguments = Bundle()
        pageArguments.putInt("DoctorDetailsActivity.CURRENT_POSITION", currentPosition)
        pageArguments.putBoolean("Is Single Profile", isSingleProfile)
        pageArguments.putBoolean("isAfterLogin", isAfterLogin)
        doctorDetailFragment.arguments = pageArguments
        return doctorDetailFragment
    }

    override fun getItemCount(): Int {
        return pageCount ?: 1
    }

    fun updatePageCounter(count: Int) {
        // For example, going from null (shown as 1 page) to 4 inserts 3 pages at position 1, and
        // going from 4 to 2 removes 2 pages starting at position 2.
        if (pageCount == null || pageCount != count) {
            val oldCount = itemCount
            pageCount = count
            if (count > oldCount) notifyItemRangeInserted(oldCount, count - oldCount) else notifyItemRangeRemoved(count, oldCount - count)
        }
    }
}
