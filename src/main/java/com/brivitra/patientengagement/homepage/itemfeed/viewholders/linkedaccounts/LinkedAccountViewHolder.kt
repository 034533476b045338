/*
 * Fills one linked-account page from a LinkedAccountItem. It sets the logo, the payer-only label,
 * the title, the action buttons, and the icons for linked providers, alerts and failed links. It
 * also builds the spoken description for the title. The logo comes from one of three sources: the
 * organization's payer logo, the item's imageUrl turned into a circle avatar, or the item's
 * logoUrl. Button taps go to the HomePageActionListener given to the constructor. The providers
 * icon opens a dialog through the hosting activity's fragment manager.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders.linkedaccounts

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.brivitra.patientengagement.core.R as CoreR
import com.brivitra.patientengagement.core.images.ImageDataSource
import com.brivitra.patientengagement.core.session.Person
import com.brivitra.patientengagement.core.ui.CircleAvatarDrawable
import com.brivitra.patientengagement.core.ui.DataSourceDialogFragment
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.utilities.UiHelpers
import com.brivitra.patientengagement.homepage.HomePageActionListener
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager.PagerFeedCell
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl
import com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts.LinkedAccountItem

/**
 * The views are looked up once, when the holder is built. Because the properties are non-null,
 * building the holder throws if the layout is missing any of these ids.
 */
class LinkedAccountViewHolder(view: View, private val featureListener: HomePageActionListener) : PagerFeedCell.ItemViewHolder(view) {
    val orgLogo: ImageLoaderImageView = itemView.findViewById(R.id.wp_hmp_linked_account_item_org_logo)
    val titleText: TextView = itemView.findViewById(R.id.wp_hmp_linked_account_item_title)
    val payerOnlyOrgIcon: ImageView = itemView.findViewById(R.id.wp_hmp_linked_account_payer_only_org_icon)
    val payerOnlyOrgText: TextView = itemView.findViewById(R.id.wp_hmp_linked_account_payer_only_org_text)
    val buttonsControl: FeedActionButtonsControl = itemView.findViewById(R.id.wp_feed_buttons_control)
    val ceIcon: ImageView = itemView.findViewById(R.id.wp_hmp_linked_account_ce)
    val alertsIcon: ImageView = itemView.findViewById(R.id.wp_hmp_linked_account_has_alerts)
    val failedLinkIcon: ImageView = itemView.findViewById(R.id.wp_hmp_linked_account_failed_link)
    val errorText: TextView = itemView.findViewById(R.id.wp_hmp_linked_account_error)

    /**
     * Turns the bitmap gray for failed links and wraps it in a CircleAvatarDrawable with a blank
     * character and the default portrait background colour. The bitmap must not be null.
     */
    private fun buildPortraitDrawable(LinkedAccount: LinkedAccountItem, bitmap: Bitmap?): Drawable {
        var localBitmap = bitmap
        if (LinkedAccount.failed) {
            localBitmap = UiHelpers.toGrayscale(localBitmap!!)
        }
        return CircleAvatarDrawable(orgLogo.context, localBitmap!!, ' ', orgLogo.context.resources.getColor(CoreR.color.wp_portrait_default_background), 1f)
    }

    /**
     * Each visibility is set in both branches, so binding a different item later leaves nothing
     * visible from the earlier one.
     */
    fun bindItem(cellPager: PagerFeedCell.PagerItem, person: Person?) {
        val linkedAccount = cellPager as LinkedAccountItem

        orgLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE)

        if (linkedAccount.organization?.isPayerOnly == true) {
            payerOnlyOrgIcon.visibility = View.VISIBLE
            payerOnlyOrgText.visibility = View.VISIBLE
        } else {
            payerOnlyOrgIcon.visibility = View.GONE
            payerOnlyOrgText.visibility = View.GONE
        }

        // Logo priority: payer coverage uses the payer logo first; otherwise a blank imageUrl
        // falls back to logoUrl; otherwise imageUrl is loaded. For example, imageUrl " " with a
        // non-blank logoUrl loads the logo through IconUrlSource without an avatar processor.
        if (linkedAccount.organization?.hasPayerCoverage() == true) {
            // Set payer logo as the organization logo
            orgLogo.visibility = View.VISIBLE
            orgLogo.setImage(buildPortraitDrawable(linkedAccount,linkedAccount.organization?.getPayerLogo()))
        } else if (StringUtils2.isNullOrWhiteSpace(linkedAccount.imageUrl)) {
            // No image URL, so fall back to the logo URL
            if (StringUtils2.isNullOrWhiteSpace(linkedAccount.logoUrl)) {
                // INVISIBLE rather than GONE, so the logo's space is kept when there is no image
                // at all.
                orgLogo.visibility = View.INVISIBLE
            } else {
                orgLogo.visibility = View.VISIBLE

                orgLogo.setImage(IconUrlSource(linkedAccount), null, null, null, null)
            }
        } else {
            orgLogo.visibility = View.VISIBLE

            // Only the imageUrl path gets this processor, so only that image is made circular (and
            // gray for failed links). The logoUrl image is shown as loaded.
            val avatarProcessor = object : ImageLoaderImageView.ImageProcessor {
                override fun processImage(drawable: BitmapDrawable?): Drawable {
                    return if (drawable != null) {
                        buildPortraitDrawable(linkedAccount, drawable.bitmap)
                    } else {
                        ColorDrawable(-0x1)
                    }
                }
            }

            orgLogo.setImage(LogoUrlSource(linkedAccount), null, null, null, avatarProcessor)
        }
        titleText.text = linkedAccount.displayName
        linkedAccount.updateSubtitle(buttonsControl.context, person)
        // The buttons get the listener given to the constructor, so taps reach the owning cell.
        buttonsControl.bind(linkedAccount, linkedAccount.getPreferredOrgId(), person, featureListener, linkedAccount, true)

        // The providers icon is shown only when there is an organization and at least one
        // identifier. openAccountsDialog requires a non-null organization, so it is reached only
        // when one exists.
        if (linkedAccount.organization == null || linkedAccount.identifiers.size == 0) {
            ceIcon.visibility = View.GONE
        } else {
            ceIcon.visibility = View.VISIBLE
            ceIcon.contentDescription = ceIcon.context.resources.getString(R.string.wp_switch_accounts_ax_show_accounts_at_org)
            // Makes screen readers reach this icon after the title.
            ViewCompat.setAccessibilityDelegate(ceIcon, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    info.setTraversalAfter(titleText)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
            // The dialog needs an AppCompatActivity's supportFragmentManager. With any other
            // context, the listener is cleared so a listener from an earlier bind does not remain.
            val activity = ceIcon.context as? AppCompatActivity
            if (activity != null) {
                ceIcon.setOnClickListener { view -> openAccountsDialog(linkedAccount, activity, view) }
            } else {
                ceIcon.setOnClickListener(null)
            }
        }

        // The description starts as the title, and later branches overwrite it. An item that is
        // both active and failed ends with the failed-link or sign-up text, not the alerts text.
        var description: CharSequence = titleText.text
        if (linkedAccount.active) {
            alertsIcon.setImageDrawable(alertsIcon.resources.getDrawable(R.drawable.wp_linked_account_bell).apply {
                UiHelpers.colorifyDrawable(this, Color.WHITE)
            })
            alertsIcon.visibility = View.VISIBLE
            description = alertsIcon.resources.getString(R.string.wp_switch_accounts_ax_org_name_with_alerts, titleText.text)
        } else {
            alertsIcon.visibility = View.GONE
        }

        if (linkedAccount.failed) {
            // The error text is only shown when there is no secondary action.
            if (linkedAccount.getSecondaryAction() == null) {
                errorText.visibility = View.VISIBLE
            } else {
                errorText.visibility = View.GONE
            }

            failedLinkIcon.visibility = View.VISIBLE
            // The question icon and the sign-up text are used when sign-up can be offered;
            // otherwise the warning icon and the failed-link text are used.
            if (linkedAccount.canShowSignUp()) {
                failedLinkIcon.setImageDrawable(errorText.context.resources.getDrawable(R.drawable.wp_question_circle))
                description = alertsIcon.resources.getString(R.string.wp_switch_accounts_ax_org_name_signup_needed, titleText.text)
            } else {
                failedLinkIcon.setImageDrawable(errorText.context.resources.getDrawable(R.drawable.warning_banner_icon))
                description = alertsIcon.resources.getString(R.string.wp_switch_accounts_ax_org_name_failed_link, titleText.text)
            }
        } else {
            errorText.visibility = View.GONE
            failedLinkIcon.visibility = View.GONE
        }

        titleText.contentDescription = description

        // The item view is not focusable and is hidden from accessibility, so the title and the
        // buttons are announced as separate elements.
        titleText.isFocusable = true
        itemView.isFocusable = false

        titleText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        buttonsControl.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Gives the loader imageUrl; it throws if that is null, but bindItem uses it only after
     * checking that imageUrl is not blank.
     */
    private class LogoUrlSource(private val LinkedAccount: LinkedAccountItem) : ImageDataSource {
        override fun getImageURL(): String {
            return LinkedAccount.imageUrl!!
        }
    }

    /**
     * Gives the loader logoUrl; bindItem uses it only when logoUrl is not blank.
     */
    private class IconUrlSource(private val LinkedAccount: LinkedAccountItem) : ImageDataSource {
        override fun getImageURL(): String {
            return LinkedAccount.logoUrl!!
        }
    }

    companion object {
        /**
         * Shows a dialog with the item's identifiers and organization, under the fragment tag
         * "fordata".
         */
        private fun openAccountsDialog(linkedAccount: LinkedAccountItem, activity: AppCompatActivity, view: View) {
            val linkedProviders = linkedAccount.identifiers
            val linkedOrg = linkedAccount.organization
            val dialog = DataSourceDialogFragment.newInstance(linkedProviders, linkedOrg!!)
            dialog.show(activity.supportFragmentManager, "fordata")
        }
    }
}
