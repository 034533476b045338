/*
 * Supplies the pages of a ViewPager2, creating a new fragment for each position by matching it
 * against the pageIndex of a GMWTask entry. The profile flag and target string are passed through
 * to the pages that take them.
 */
package org.kp.m.gmw.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.kp.m.gmw.viewmodel.itemstate.GMWTask

class GmwPagerAdapter(
    activity: FragmentActivity,
    private val itemCount: Int,
    val showProfile: Boolean,
    val target: String
) :
    FragmentStateAdapter(activity) {
    /**
     * A position matching no task's pageIndex throws, so itemCount must not exceed the mapped
     * indices.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        GMWTask.TASK_PROFILE_INFORMATION.pageIndex -> GmwEventActivity.newInstance(
            showProfile
        )
        GMWTask.TASK_MEMBER_INFORMATION.pageIndex -> GmwFeatureFragment.newInstance()
        GMWTask.TASK_BENEFIT_SUMMARY.pageIndex -> GmwProgressFragment.newInstance(target)
        GMWTask.TASK_PCP_INFORMATION.pageIndex -> GmwNavigationFragment.newInstance()
        GMWTask.TASK_RX_TRANSFER.pageIndex -> GmwNavigationActivity.newInstance()
        GMWTask.TASK_SCHEDULE_APPOINTMENT.pageIndex -> GmwFlowFragment.newInstance()
        else -> throw IllegalStateException("Invalid position value")
    }

    override fun getItemCount(): Int =
        itemCount
}
