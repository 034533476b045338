/*
 * Builds one card for the linked-accounts pager from a linked organization (reached through an
 * active or failed link) or from a favorite phonebook entry, and decides which action button and
 * org ID the card offers. Further links to the same organization are folded in through
 * mergeActiveLink and mergeFailedLink, which fill fields that are still empty, add new identifiers
 * and raise the active and failed flags. updateSubtitle has to run before getSecondaryAction,
 * because the home action uses displayText as its label. Org and sign-up lookups read cached
 * phonebook entries from the component registry, so their results depend on that cache being
 * filled when the item is built or merged.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts

import android.content.Context
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.PhonebookEntry
import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.session.Person
import com.brivitra.patientengagement.core.utilities.ConditionGuard
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.auxiliary.SessionHelper
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager.PagerFeedCell
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.Action

/**
 * One card in the linked-accounts pager. Several links to the same organization are merged into
 * one item, and identifiers collects the identifier of each person linked to it.
 */
class LinkedAccountItem : PagerFeedCell.PagerItem, FeedActionButtonsControl.ActionSource {

    companion object {
        /**
         * Returns null when the component is not registered, when no entries are cached, or when
         * neither location ID matches; for example, a primary ID with no match and a fallback ID
         * that matches still yields that entry's orgId.
         */
        fun findOrgId(org: LinkedOrganization): String? {
            val mychartRefAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
            val entries = mychartRefAPI?.getCachedPhonebookEntries() ?: return null

            // Match the phonebook entry by CE location ID first, then by the fallback CE location ID.
            val correctPhonebookEntry = entries.firstOrNull { it.dxoId == org.ceLocationId } ?: entries.firstOrNull { it.dxoId == org.fallbackCELocationId } ?: return null
            return correctPhonebookEntry.orgId
        }
    }

    /**
     * Holds only non-null values, and merges skip duplicates, so each person appears once.
     */
    val identifiers: ArrayList<String> = ArrayList()
    /**
     * The payer coverage name is used only when hasPayerCoverage holds, which also needs a
     * decodable logo; items built from a phonebook entry have no organization and always show
     * organizationName.
     */
    val displayName: String; get() {
        val payerOrgName = organization?.takeIf { it.hasPayerCoverage() }?.payerCvgName
        return payerOrgName ?: organizationName
    }

    private var canLogout = false
    private var logoutLabel: String? = null
    private var displayText: String? = null
    private var organizationId: String? = null
    /**
     * Non-null, so every constructor has to assign it; merges overwrite it with the latest
     * organization's name.
     */
    private var organizationName: String
    var orgId: String? = null
        private set
    var dxoId: String? = null
        private set
    private var canLaunchSignUp = false
    private var signUpLabel: String? = null
    private var payerOnly = false
    var active = false
        private set
    var logoUrl: String? = null
        private set
    var imageUrl: String? = null
        private set
    var failed = false
        private set
    var organization: LinkedOrganization? = null
        private set

    constructor(organization: LinkedOrganization, firstIdentifier: String?) {
        this.organization = organization
        dxoId = organization.ceLocationId
        organizationId = organization.organizationID
        organizationName = organization.organizationName
        imageUrl = organization.imageURL
        with(firstIdentifier) {
            this?.let {
                identifiers.add(it)
            }
        }
        // The lookup runs last in this constructor, and the delegating constructors' bodies run
        // after it, so updateSignUpState in the failed-link constructor already sees orgId.
        orgId = findOrgId(organization)
    }

    /**
     * @param activeLink Data model for the link information, including its organization.
     * @param firstIdentifier First identifier which we expect to be in the list, if one. May be more.
     */
    constructor(activeLink: ActiveLink, firstIdentifier: String?)
            : this(activeLink.organization, firstIdentifier) {
        failed = false
        // An active link only marks the card active when it carries alerts.
        active = activeLink.hasAlerts
    }

    /**
     * The only constructor that enables logout; organizationId stays null, so getSecondaryAction
     * falls through to the logout action whenever orgId is not blank.
     */
    constructor(favoriteOrg: PhonebookEntry, context: Context) {
        orgId = favoriteOrg.orgId
        dxoId = favoriteOrg.dxoId
        organizationId = null
        organizationName = favoriteOrg.myChartBrandName
        canLogout = true
        logoutLabel = context.resources.getString(R.string.wp_switch_accounts_go_to_login)
        displayText = null
        active = false
        logoUrl = favoriteOrg.orgLoginLogoUrl
        failed = false
    }

    constructor(context: Context, failedLink: FailedLink, firstIdentifier: String?)
            : this(failedLink.organization, firstIdentifier) {
        active = false
        failed = true
        updateSignUpState(context, failedLink)
    }

    /**
     * Keeps the given person only when their identifier is linked to this card; a null person, or
     * one not linked, resolves to the session's current user.
     */
    fun resolvePerson(person: Person?): Person? {
        return person.takeIf { identifiers.contains(it?.identifier) }
            ?: SessionHelper.currentUserContext?.user
    }

    private fun updateSignUpState(context: Context, payload: FailedLink) {
        signUpLabel = context.resources.getString(R.string.wp_switch_accounts_go_to_sign_up)
        // A null flag counts as false, and canLaunchSignUp is reset first so a later merge can
        // turn sign-up off again.
        payerOnly = payload.isSignupAllowed == true
        canLaunchSignUp = false
        if (!payerOnly)
            return
        val mychartRefAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java) ?: return
        val entries = mychartRefAPI.getCachedPhonebookEntries() ?: return
        // Sign-up is offered only when the cached entry with this orgId allows the sign-up
        // workflow; a missing component or cache leaves it off.
        val orgEntry = entries.firstOrNull { it.orgId == orgId }
        if (orgEntry != null && mychartRefAPI.canLaunchSignUpWorkflow(orgEntry)) {
            canLaunchSignUp = true
        }
    }

    /**
     * Image, location, organization ID and organization are filled only while still null, so the
     * first link wins for them, whereas the name follows the last link.
     */
    private fun mergeOrganization(organization: LinkedOrganization, identifier: String?) {
        if (imageUrl == null) {
            imageUrl = organization.imageURL
        }
        if (dxoId == null) {
            dxoId = organization.ceLocationId
        }
        if (organizationId == null) {
            organizationId = organization.organizationID
        }
        if (this.organization == null) {
            this.organization = organization
        }
        with(identifier) {
            if (this != null && !identifiers.contains(this)) {
                identifiers.add(this)
            }
        }
        organizationName = organization.organizationName
    }

    internal fun updateSubtitle(context: Context, matchingPerson: Person?) {
        // When the guard returns a non-null value, the subtitle is cleared and the person matching
        // below is skipped.
        ConditionGuard.guard(identifiers.size > 0)?.let {
            displayText = ""
            return
        }
        val userContext = SessionHelper.currentUserContext
        val allUsers = userContext?.personList
        val selfId = SessionHelper.currentUserContext?.user?.identifier
        // Person from the session whose identifier is the first one linked to this item.
        val matchingLinksPerson = allUsers?.firstOrNull { it.identifier == identifiers.firstOrNull() }
        // A given person who is linked here decides the text: the self wording for the signed-in
        // user, otherwise the subject wording with their nickname.
        if (matchingPerson != null && identifiers.contains(matchingPerson.identifier)) {
            displayText = if (matchingPerson.identifier == selfId) {
                context.resources.getString(R.string.wp_switch_accounts_go_to_self_account)
            }
            else {
                context.resources.getString(R.string.wp_switch_accounts_go_to_subject_account, matchingPerson.getNickname(context, true))
            }
            return
        }
        displayText = if (matchingPerson != null && identifiers.contains(matchingPerson.identifier)) {
            if (matchingPerson.identifier != selfId) {
                context.resources.getString(R.string.wp_switch_accounts_go_to_subject_account, matchingPerson.getNickname(context, true))
            }
            else {
                context.resources.getString(R.string.wp_switch_accounts_go_to_self_account)
            }
        }
        // I.e., if the current user is not linked to this item and we HAVE a linked subject.
        else if (!identifiers.contains(selfId) && matchingLinksPerson != null) {
            context.resources.getString(R.string.wp_switch_accounts_go_to_subject_account, matchingLinksPerson.getNickname(context, true))
        }
        else {
            context.resources.getString(R.string.wp_switch_accounts_go_to_self_account)
        }
    }

    internal fun mergeFailedLink(context: Context, link: FailedLink, identifier: String?) {
        mergeOrganization(link.organization, identifier)
        // Once set by any failed link, failed stays true, and sign-up state is recomputed from
        // this latest link.
        failed = true
        updateSignUpState(context, link)
    }

    internal fun mergeActiveLink(link: ActiveLink, identifier: String?) {
        mergeOrganization(link.organization, identifier)
        // Active can only go from false to true; a later link without alerts does not clear it.
        if (link.hasAlerts) {
            active = true
        }
    }

    override fun getPrimaryAction(): Action? {
        return null
    }

    override fun getSecondaryAction(): Action? {
        // If active go to link; if failed, go to sign up or community account management when available; otherwise offer logout.
        return if (!StringUtils2.isNullOrWhiteSpace(organizationId) && !failed) {
            Action("epichttp://home", displayText, Action.ActionUriType.REDIRECT)
        }
        else if (failed && canLaunchSignUp) {
            Action("epichttp://gotosignup", signUpLabel, Action.ActionUriType.REDIRECT)
        }
        else if (failed && payerOnly) {
            // A failed payer-only card with no sign-up workflow gets the community link only when
            // that feature component reports it available, and otherwise gets no button.
            val mlaFeaturePresent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HappyTogether, IH2GManageMyAccountComponentAPI::class.java)
                ?.isCommunityManageMyAccountsFeatureAvailable() ?: false
            if (mlaFeaturePresent) {
                Action("epichttp://communitylinked", signUpLabel, Action.ActionUriType.REDIRECT)
            }
            else null
        }
        else if (!StringUtils2.isNullOrWhiteSpace(orgId) && canLogout) {
            Action("epichttp://logout", logoutLabel, Action.ActionUriType.REDIRECT)
        }
        else null
    }

    override fun getTertiaryAction(): Action? {
        return null
    }

    /**
     * Follows the same order as getSecondaryAction; for example, a failed payer-only card that
     * cannot launch sign-up returns null even when orgId is set.
     */
    internal fun getPreferredOrgId(): String? {
        return if (!StringUtils2.isNullOrWhiteSpace(organizationId) && !failed) {
            organizationId
        }
        else if (failed && !canLaunchSignUp && payerOnly) {
            null
        }
        else if (!StringUtils2.isNullOrWhiteSpace(orgId)) {
            orgId
        }
        else null
    }

    internal fun canShowSignUp(): Boolean {
        return canLaunchSignUp || payerOnly
    }
}
