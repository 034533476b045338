/*
 * Supplies the dashboard pager's pages, one per HomeTabs value. Messages and medical records get
 * their own fragments, and every other position gets a HomeFragment built from the feature flags.
 * When setUpdatedSubscriberProxyId sees a new subscriber proxy id, it sets a flag that makes
 * getItemPosition drop all pages. The pager then rebuilds them on its next data-set change, and
 * the medical records page uses the new id.
 */
package org.kp.m.dashboard.view

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.kp.m.commons.SessionManager
import org.kp.m.dashboard.viewmodel.DashboardViewModel
import org.kp.m.messages.messagecentermailbox.view.MessageCenterMailboxFragment
import org.kp.m.mmr.proxylist.view.ProxyListFragment
import org.kp.m.mmr.recordlist.view.MyChartRecordListActivity

class DashboardPagerAdapter(
    fragmentManager: FragmentManager,
    private val showAppointments: Boolean,
    private val showBilling: Boolean,
    private val showRefills: Boolean,
    private val showCare: Boolean,
    private var subscriberProxyId: String?,
    private val showAlerts: Boolean,
    private val kpSessionManager: SessionManager,
    private val dashboardViewModel: DashboardViewModel
) :
    FragmentStatePagerAdapter(fragmentManager) {

    /**
     * The fragment the pager last marked as primary; only setPrimaryItem writes it.
     */
    var primaryItem: Any? = null
        private set
    /**
     * Set only by setUpdatedSubscriberProxyId and read by getItemPosition.
     */
    private var proxyChanged = false

    /**
     * With no proxy id, this shows the proxy list; otherwise it opens the record list with the id
     * passed in the bundle under "subscriberProxyId".
     */
    fun proxyListFragment(subscriberProxyId: String?): Fragment =
        if (subscriberProxyId == null) {
            ProxyListFragment.newInstance(null)
        } else {
            MyChartRecordListActivity.newInstance(Bundle().apply {
                putString(
                    "subscriberProxyId",
                    subscriberProxyId
                )
            })
        }

    fun messageCenterFragment(): Fragment = MessageCenterMailboxFragment.newInstance()

    override fun getCount(): Int = HomeTabs.values().size

    /**
     * Positions are matched to tab ordinals, so the HomeTabs order decides which page sits where.
     */
    override fun getItem(pos: Int): Fragment = when (pos) {
        HomeTabs.MESSAGES.ordinal -> messageCenterFragment()
        HomeTabs.MEDICAL_RECORDS.ordinal -> {
            proxyListFragment(subscriberProxyId)
        }
        else -> HomeFragment.factory.newInstance(
            showAppointments,
            showRefills,
            showCare,
            showBilling,
            showAlerts
        )
    }

    // Pages are recreated when the selected proxy has changed
    override fun getItemPosition(any: Any): Int {
        // POSITION_NONE makes FragmentStatePagerAdapter destroy and recreate every page, not just
        // the medical records page.
        return if (proxyChanged) {
            POSITION_NONE
        } else {
            POSITION_UNCHANGED
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, fragment: Any) {
        primaryItem = fragment
        super.setPrimaryItem(container, position, fragment)
    }

    fun setUpdatedSubscriberProxyId() {
        if (kpSessionManager.isLoggedIn()) {
            // Compares before assigning: the flag is true only when a self proxy exists and the
            // stored id differs from the view model's. It does nothing when logged out.
            proxyChanged =
                kpSessionManager.getUserSession().selfProxy != null && subscriberProxyId != dashboardViewModel.getSubscriberProxyId()
            subscriberProxyId = dashboardViewModel.getSubscriberProxyId()
        }
    }

}
