/*
 * Holds the display data for one subscriber or proxy row: initial, name, alert count, drawable and
 * color resource ids, divider flag and accessibility text. Its view type defaults to
 * SUBSCRIBER_PROXY_ITEM. It also builds the navigation content description from the name and a
 * localized string.
 */
package org.kp.m.mmr.proxylist.viewmodel.itemstates

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.util.Locale
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isKpBlank
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.proxylist.view.adapter.viewholder.MedicalRecordSubscriberProxyViewType

data class SubscriberProxyItemModel(
    val initialText: Char,
    val nameText: String,
    val proxyRelationshipId: String,
    val alertCount: String?,
    @DrawableRes val initialBackground: Int,
    @DrawableRes val layoutBackground: Int,
    val isDividerVisible: Boolean,
    val contentDescription: String,
    @ColorRes val initialTextColorRes: Int,
    @ColorRes val textColorRes: Int,
    override val viewType: MedicalRecordSubscriberProxyViewType = MedicalRecordSubscriberProxyViewType.SUBSCRIBER_PROXY_ITEM,
    val feature: String
) : ViewTypeItem {

    fun getContentDescriptionForNav(context: Context): String {
        // The check is on feature, yet the non-blank branch uses nameText rather than feature.
        return if (feature.isKpBlank()) {
            context.getString(R.string.medical_record_details)
        } else {
            // The name is lowercased with the default locale and then joined by a space, so "Jane
            // Doe" gives "jane doe " followed by the localized details string.
            nameText.lowercase(Locale.getDefault()) + " " + context.getString(R.string.medical_record_details)
        }
    }
}
