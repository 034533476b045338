/*
 * ViewPager2 adapter with a fixed page count that creates one WhatsNewFragment per position.
 */
package org.kp.m.whatsnew.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class WhatsNewPagerAdapter(
    activity: FragmentActivity,
    val pageCount: Int
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        return WhatsNewFragment.Factory.newInstance(position)
    }
}
