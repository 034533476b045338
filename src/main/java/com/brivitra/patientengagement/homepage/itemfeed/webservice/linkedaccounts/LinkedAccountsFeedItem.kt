package com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts

import android.content.Context
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.utilities.ConditionGuard
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.itemfeed.webservice.FeedSubject
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem

class LinkedAccountsFeedItem() : AbstractFeedItem() {

    var orgs: List<LinkedAccountItem> = listOf()

    /**
     * Replaces the empty list that the primary constructor leaves.
     */
    constructor(orgList: List<LinkedAccountItem>) : this() {
        orgs = orgList
    }

    override val viewHolderLayoutId: Int get() = R.layout.wp_hmp_linked_accounts_group
    override fun shouldShowSideBar(): Boolean = false

    companion object {

        fun buildFeedItem(context: Context, subjects: List<FeedSubject>): LinkedAccountsFeedItem? {
            // guard on whether the application is branded
            val application = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            // The != true check also returns null when no Application component is registered.
            ConditionGuard.guard(application?.isBrandedApp != true)?.let { return null }

            val orgs = mutableListOf<LinkedAccountItem>()
            // Without an authentication component there are no preferred orgs, and only linked
            // orgs appear.
            val preferredOrgs = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)?.favoritedOrgs ?: listOf()

            // add all preferred orgs except the organization of the current session
            preferredOrgs.filter { it.orgId != SessionManager.get().context?.organization?.identifier }.forEach {
                orgs.add(LinkedAccountItem(it, context))
            }

            // find all orgs that we have link information for
            subjects.forEach{ subject ->
               subject.linkedAccounts?.activeLinks?.forEach { activeLink ->
                   indexOfOrg(activeLink.organization, orgs).let { index ->
                       if (index != -1) {
                           // organization was in the list, merge it
                           orgs[index].mergeActiveLink(activeLink, subject.accountId)
                       } else {
                           // organization was not in the list, add it
                           orgs.add(LinkedAccountItem(activeLink, subject.accountId))
                       }
                   }
               }
            }

            // sort the list according to the preferred orgs list
            if (orgs.size > 1) {
                orgs.sortWith(FavoritedOrgComparator(preferredOrgs, orgs))
            }

            // Failed links are merged only after sorting, so orgs known only through a failed link
            // are appended after the sorted ones, in subject order.
            subjects.forEach { subject ->
                subject.linkedAccounts?.failedLinks?.forEach { failedLink ->
                    indexOfOrg(failedLink.organization, orgs).let { index ->
                        if (index != -1) {
                            // organization was in the list, merge it
                            orgs[index].mergeFailedLink(context, failedLink, subject.accountId)
                        } else {
                            // organization was not in the list, add it
                            orgs.add(LinkedAccountItem(context, failedLink, subject.accountId))
                        }
                    }
                }
            }

            // Returns null rather than an empty item when no org is left.
            return if (orgs.size > 0) LinkedAccountsFeedItem(orgs) else null
        }

        // find the index of an organization in a list of linked account items
        fun indexOfOrg(org: LinkedOrganization, list: List<LinkedAccountItem>): Int {
            // The first item whose dxoId equals the org's ceLocationId wins, so a later item with
            // the same value is never merged into.
            list.forEachIndexed { index, googly ->
                if (googly.dxoId == org.ceLocationId) return index
            }
            // -1 tells callers to append a new item instead of merging.
            return -1
        }

        // comparator to sort the list of organizations by preferred
        private class FavoritedOrgComparator(
                private val favoritedOrgs: List<IAuthenticationComponentAPI.PhonebookEntry>,
                private val list: List<LinkedAccountItem>
        ) : Comparator<LinkedAccountItem> {
            /**
             * Priority bands: a favorited org with organization set keeps its favorites index, a
             * favorited one without organization gets index + 1000, and any other gets its list
             * position + 10000. Example: favorite 2 with organization null scores 1002, and a
             * non-favorite at position 3 scores 10003, so it sorts after.
             */
            override fun compare(o1: LinkedAccountItem, o2: LinkedAccountItem): Int {
                var o1Priority = favoritedOrgs.indexOfFirst { it.orgId == o1.orgId }
                val o1Index = list.indexOf(o1)
                o1Priority = if (o1Priority == -1 || o1.organization == null) {
                    if (o1Priority != -1 && o1.organization == null) {
                        o1Priority + 1000
                    } else {
                        o1Index + 10000
                    }
                } else {
                    o1Priority
                }

                // Same banding as for o1.
                var o2Priority = favoritedOrgs.indexOfFirst { it.orgId == o2.orgId }
                val o2Index = list.indexOf(o2)
                o2Priority = if (o2Priority == -1 || o2.organization == null) {
                    if (o2Priority != -1 && o2.organization == null) {
                        o2Priority + 1000
                    } else {
                        o2Index + 10000
                    }
                } else {
                    o2Priority
                }

                return compareValues(o1Priority, o2Priority)
            }
        }

    }
}
