/*
 * Pages through member ID cards with ViewPager2, one front-card fragment for each
 * MembershipCardData, in list order. FragmentStateAdapter keeps and restores those fragments
 * through the given FragmentManager and Lifecycle.
 */
package org.kp.m.dmc.memberidcard.details.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData

class MemberIdCardPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val memberIdCards: List<MembershipCardData>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return memberIdCards.size
    }

    override fun createFragment(position: Int): Fragment {
        // A card with no account details or relationship ID gets an empty relId; every page is
        // created for display, never for a screenshot.
        val relId = memberIdCards[position].membershipAccountDetails?.relationshipID ?: ""
        return MemberIdCardFrontFragment.newInstance(relId, false)
    }
}
