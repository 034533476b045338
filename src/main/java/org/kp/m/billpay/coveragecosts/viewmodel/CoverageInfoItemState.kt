package org.kp.m.billpay.coveragecosts.viewmodel

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.billpay.R

/**
 * Row display data that pairs server-supplied text and URL with local resource and default
 * fallbacks. Each getter below returns the server value unless it is blank.
 */
data class CoverageInfoItemState(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val subTitleRes: Int,
        val targetUrlDefault: String,
        val isFeatureKilled: Boolean,
        val title: String,
        val subTitle: String,
        val featureCode: String, val targetUrl: String) {

    fun getTitleTextOrTitleRes(context: Context) = title.ifBlank { context.getString(titleRes) }
    fun getSubTitleTextOrSubTitleRes(context: Context) = subTitle.ifBlank { context.getString(subTitleRes) }
    /**
     * An empty server target yields the enum's default path, which is itself empty for the member
     * ID card.
     */
    fun getTargetUrlOrDefault(): String = targetUrl.ifBlank { targetUrlDefault }
    /**
     * Example: title "Claims." and subtitle "Review claims." give "Claims,  Review claims,  "
     * followed by the go-to label and "Claims". Trailing periods are removed from both texts
     * first.
     */
    fun getContentDescription(context: Context): String {
        val titleText = getTitleTextOrTitleRes(context).removeSuffix(".")
        return "$titleText, " +
                " ${getSubTitleTextOrSubTitleRes(context).removeSuffix(".")}, " +
                " ${context.getString(R.string.access_label_goto)}$titleText"
    }
}
