/*
 * Shows a feed cell with one page per linked organization, and handles the actions raised by those
 * pages. Each page is a LinkedAccountViewHolder that gets this cell as its HomePageActionListener,
 * so button taps come back here. Logout and sign-up links are sent to the registered
 * ApplicationComponent. Home and manage-linked links go to the container's feed controller with a
 * person resolved from the last bound page item. Button taps are also logged as feature usage
 * before the link is handled.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders.linkedaccounts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.images.ImageSource
import com.brivitra.patientengagement.core.images.LocalDrawableImage
import com.brivitra.patientengagement.core.session.Person
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.session.SupportedFeature
import com.brivitra.patientengagement.core.utilities.AuditUtil
import com.brivitra.patientengagement.core.utilities.ConditionGuard
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.homepage.HomePageActionListener
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager.PagerFeedCell
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.Action
import com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts.LinkedAccountItem
import com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts.LinkedAccountsFeedItem
import com.brivitra.patientengagement.homepage.menu.MenuItem2
import java.lang.ref.WeakReference

/**
 * Pager cell with one page per organization in a LinkedAccountsFeedItem. It is also the action
 * listener for every page, so logout, signup and account-switch links from the page buttons arrive
 * here.
 */
class LinkedAccountGroupFeedCell : PagerFeedCell, HomePageActionListener {
    /**
     * Weak reference to whichever LinkedAccountItem was bound last; each bindPageItem call
     * replaces it, and onLaunchUriSelected reads it to resolve the person.
     */
    var itemRef: WeakReference<Any>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Passing this cell as the listener is what routes every page's button and link actions to
     * this class.
     */
    override fun createViewHolder(view: View): ItemViewHolder {
        return LinkedAccountViewHolder(view, this)
    }

    /**
     * Forwards unchanged; the !! requires a container view holder whenever a menu item is chosen.
     */
    override fun onMenuItemSelected(context: Context?, person: Person?, menuItem: MenuItem2?) {
        getContainerViewHolder()!!.feedController.onMenuItemSelected(context, person, menuItem)
    }

    override fun onLaunchUriSelected(context: Context?, person: Person?, uri: String?, extra: String?) {
        // Logout and sign-up both call ApplicationComponent.logout with the same context and
        // extra, and differ only in the third argument (false here, true for sign-up). If no
        // component is registered the call is skipped, but the method still returns.
        if (StringUtils2.schemeInsensitiveCompare(uri, DeepLinkFeatureIdentifier.LOGOUT.featureString)) {
            val applicationComponent = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.Application,
                ApplicationComponent::class.java
            )
            applicationComponent?.logout(getContext(), extra, false)
            return
        }

        if (StringUtils2.schemeInsensitiveCompare(uri, DeepLinkFeatureIdentifier.GOTO_SIGNUP.featureString)) {
            val applicationComponent = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.Application,
                ApplicationComponent::class.java
            )
            applicationComponent?.logout(getContext(), extra, true)
            return
        }

        // Only MYCHART_HOME and COMMUNITY_MANAGE_LINKED continue past this point.
        if (!StringUtils2.schemeInsensitiveCompare(uri, DeepLinkFeatureIdentifier.MYCHART_HOME.featureString) &&
            !StringUtils2.schemeInsensitiveCompare(uri, DeepLinkFeatureIdentifier.COMMUNITY_MANAGE_LINKED.featureString)
        ) {
            // Other uris are not forwarded.
            return
        } else if (StringUtils2.schemeInsensitiveCompare(uri, DeepLinkFeatureIdentifier.MYCHART_HOME.featureString) ||
            StringUtils2.schemeInsensitiveCompare(uri, DeepLinkFeatureIdentifier.COMMUNITY_MANAGE_LINKED.featureString)
        ) {
            // The stored item resolves which person the feed controller receives, instead of the
            // person passed in.
            ConditionGuard.guard(itemRef != null, itemRef!!.get() != null)
            val linkedAccountItem = itemRef!!.get() as LinkedAccountItem?
            getContainerViewHolder()!!.feedController.onLaunchUriSelected(context, linkedAccountItem!!.resolvePerson(person), uri, extra)
        } else {
            getContainerViewHolder()!!.feedController.onLaunchUriSelected(context, person, uri, extra)
        }
    }

    /**
     * Only LinkedAccountItem pages are stored in itemRef; other pager items are bound without
     * changing it.
     */
    override fun bindPageItem(itemViewHolder: ItemViewHolder, pagerItem: PagerItem) {
        if (pagerItem is LinkedAccountItem) {
            itemRef = WeakReference<Any>(pagerItem)
        }

        (itemViewHolder as LinkedAccountViewHolder).bindItem(pagerItem, getContainerViewHolder()?.style)
    }

    /**
     * The interface's default handling runs first, and the usage logging below runs after it.
     */
    override fun handleButtonAction(
        actionSource: FeedActionButtonsControl.ActionSource?,
        action: Action?
    ) {
        super<HomePageActionListener>.handleButtonAction(actionSource, action)

        // Looks up the context for the session's current organization and its first user, so the
        // session must have a context, an organization and at least one user.
        val orgContext = SessionManager.get().getContext(
            SessionManager.get().context!!.organization!!,
            SessionManager.get().context!!.users!![0]
        )

        // Returns without logging whenever the guard call gives a non-null result; the guard
        // checks for a non-null action and for an organization that has FEATURE_USAGE_LOGGING.
        if (ConditionGuard.guard(
                action != null,
                orgContext!!.organization!!.isFeatureAvailable(SupportedFeature.FEATURE_USAGE_LOGGING)
            ) != null
        ) {
            return
        }

        // Maps the action's link to a metric. For example, a GOTO_SIGNUP link logs
        // MOBILE_GO_TO_SIGNUP, while COMMUNITY_MANAGE_LINKED or any other link stays UNKNOWN and
        // nothing is logged.
        var featureTrackingMetric = AuditUtil.FeatureTrackingMetric.UNKNOWN
        if (StringUtils2.schemeInsensitiveCompare(action?.uri, DeepLinkFeatureIdentifier.LOGOUT.featureString)) {
            featureTrackingMetric = AuditUtil.FeatureTrackingMetric.MOBILE_GO_TO_LOGIN_PAGE
        } else if (StringUtils2.schemeInsensitiveCompare(
                action?.uri,
                DeepLinkFeatureIdentifier.GOTO_SIGNUP.featureString
            )
        ) {
            featureTrackingMetric = AuditUtil.FeatureTrackingMetric.MOBILE_GO_TO_SIGNUP
        } else if (StringUtils2.schemeInsensitiveCompare(
                action?.uri,
                DeepLinkFeatureIdentifier.MYCHART_HOME.featureString
            )
        ) {
            featureTrackingMetric = AuditUtil.FeatureTrackingMetric.MOBILE_JUMP_TO_ACCOUNT
        }

        if (featureTrackingMetric != AuditUtil.FeatureTrackingMetric.UNKNOWN) {
            AuditUtil.logFeatureUse(featureTrackingMetric)
        }
    }

    override fun getPageCount(feedItem: AbstractFeedItem?): Int {
        // The feed item must be a LinkedAccountsFeedItem, or the cast throws. An empty orgs list
        // gives zero pages.
        return (feedItem as LinkedAccountsFeedItem).orgs.size
    }

    /**
     * Returns the same orgs list that getPageCount counts, so the number of pages and the number
     * of items always match.
     */
    override fun getItems(feedItem: AbstractFeedItem?): List<PagerItem> {
        return (feedItem as LinkedAccountsFeedItem).orgs
    }

    /**
     * The icon and the title below ignore the feed item, so every cell of this type shows the same
     * header.
     */
    override fun getImage(feedItem: AbstractFeedItem?): ImageSource? {
        return LocalDrawableImage(context, R.drawable.wp_switch_org_icon)
    }

    override fun getTitle(feedItem: AbstractFeedItem?): String {
        return context.resources.getString(R.string.wp_switch_accounts_title)
    }

    /**
     * Each page is built from this layout, and LinkedAccountViewHolder looks up its views by their
     * ids in it.
     */
    override fun getItemLayoutId(): Int {
        return R.layout.wp_hmp_linked_account_item
    }
}
