/*
 * Holds one info banner row for a list: its text, target and analytics data, plus its list
 * position. The icon type drives how the banner looks. It picks the default margin dimensions at
 * construction, and the three lookup methods use it to pick the background drawable, image
 * drawable and image description. Any icon type not matched, including null, falls back to the
 * generic info banner resources. Equality and hashing cover all fourteen constructor values,
 * including the private position.
 */
package org.kp.m.coverageandcosts.viewmodel

import android.content.Context
import androidx.annotation.DimenRes
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.repository.remote.responsemodels.TargetType
import org.kp.m.coverageandcosts.view.IconType
import org.kp.m.coverageandcosts.view.ViewType
import org.kp.mobile.core.R as CoreR

data class InfoBannerItemState(
    val name: String,
    private val position: Int,
    override val viewType: ViewType,
    val iconId: IconType?,
    val description: String,
    val targetType: TargetType?,
    val target: String,
    val targetLabel: String?,
    val analyticsTag: String,
    val entitlementCodes: List<Int>,
    val buttonText: String?,
    val killSwitchCode:String,
    @DimenRes val bottomMarginRes: Int = when (iconId) {
        /**
         * These defaults are evaluated from iconId when the state is built, so a copy that changes
         * only iconId keeps the old margins. A value of 0 means no margin resource rather than a
         * resource id.
         */
        IconType.WELLNESS_BENEFITS -> CoreR.dimen.s_vertical_spacing
        IconType.DUE_DATE_REMINDER -> CoreR.dimen.m_vertical_spacing
        else -> 0
    },
    @DimenRes val startEndMarginRes: Int = when (iconId) {
        // Tracing both defaults: DUE_DATE_REMINDER gets m_vertical_spacing below and
        // l_horizontal_spacing at the sides. INFO_BANNER gets l_horizontal_spacing at the sides
        // and 0 below. WELLNESS_BENEFITS gets s_vertical_spacing below and 0 at the sides.
        IconType.INFO_BANNER, IconType.DUE_DATE_REMINDER -> CoreR.dimen.l_horizontal_spacing
        else -> 0
    }
) : PositionAware {
    // position is private, so reading it through PositionAware is the only way outside code sees
    // it.
    override fun getPosition(): Int = position


    fun bannerBackgroundResource(): Int = when (iconId) {
        IconType.WELLNESS_BENEFITS -> R.drawable.background_wellness_rounded_corner
        IconType.DUE_DATE_REMINDER -> R.drawable.background_due_date_reminder_corner
        // HPB_BANNER and MFA_BANNER share this background but get different images and
        // descriptions below.
        IconType.HPB_BANNER, IconType.MFA_BANNER -> R.drawable.background_mfa_rounded_corner
        else -> R.drawable.background_banner_rounded_corner
    }

    fun bannerImageResource(): Int = when (iconId) {
        IconType.WELLNESS_BENEFITS -> R.drawable.ic_wellness_man
        IconType.DUE_DATE_REMINDER -> R.drawable.ic_calendar_due_date
        IconType.HPB_BANNER -> R.drawable.ic_clipboard_heart
        IconType.MFA_BANNER -> R.drawable.ic_heart_in_hand
        else -> R.drawable.ic_sign_direction
    }

    // The label is looked up through the given Context on each call, so it comes from that
    // context's resources. A null or unlisted iconId yields the generic info banner label.
    fun imageContentDescription(context : Context) : String = when (iconId) {
        IconType.WELLNESS_BENEFITS -> context.getString(R.string.wellness_info_banner_image_label)
        IconType.DUE_DATE_REMINDER -> context.getString(R.string.calendar_label)
        IconType.MFA_BANNER -> context.getString(R.string.mfa_banner_image_label)
        IconType.HPB_BANNER -> context.getString(R.string.hpb_banner_image_label)
        else -> context.getString(R.string.info_banner_image_label)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoBannerItemState) return false

        if (name != other.name) return false
        if (position != other.position) return false
        if (viewType != other.viewType) return false
        if (iconId != other.iconId) return false
        if (description != other.description) return false
        if (targetType != other.targetType) return false
        if (target != other.target) return false
        if (targetLabel != other.targetLabel) return false
        if (analyticsTag != other.analyticsTag) return false
        if (entitlementCodes != other.entitlementCodes) return false
        if (buttonText != other.buttonText) return false
        if (killSwitchCode != other.killSwitchCode) return false
        if (bottomMarginRes != other.bottomMarginRes) return false
        if (startEndMarginRes != other.startEndMarginRes) return false

        return true
    }

    // Mixes the same fields that equals compares, multiplying by 31 at each step, with null fields
    // adding 0, so equal states always hash alike.
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + position
        result = 31 * result + viewType.hashCode()
        result = 31 * result + (iconId?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + (targetType?.hashCode() ?: 0)
        result = 31 * result + target.hashCode()
        result = 31 * result + (targetLabel?.hashCode() ?: 0)
        result = 31 * result + analyticsTag.hashCode()
        result = 31 * result + entitlementCodes.hashCode()
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + killSwitchCode.hashCode()
        result = 31 * result + bottomMarginRes
        result = 31 * result + startEndMarginRes
        return result
    }
}
