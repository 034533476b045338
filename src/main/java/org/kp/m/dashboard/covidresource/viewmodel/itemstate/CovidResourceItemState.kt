/*
 * One resource row carrying display text, drawable icon and background, separator flag and link
 * data. Its view type is a computed getter, not a constructor field, so every instance reports
 * COVID_RESOURCE_INFO and equality and copies ignore it.
 */
package org.kp.m.dashboard.covidresource.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.covidresource.view.viewholder.CovidResourceItemViewType

data class CovidResourceItemState(
    val title: String,
    @DrawableRes
    val icon: Int,
    val contentDescription: String,
    val isSeparatorVisible: Boolean,
    val target: String?,
    val linkUrl: String,
    val linkInfo: String,
    val postText: String?,
    val endPoint: String,
    @DrawableRes
    val background: Int
) :
    ViewTypeItem {
    override val viewType: CovidResourceItemViewType
        get() = CovidResourceItemViewType.COVID_RESOURCE_INFO
}
