/*
 * Holds the display data for one ROMI list row. The row's view type is derived from isMyChart, so
 * one state class serves both the MY_CHART_ITEMS_INFO and ROMI_ITEMS_INFO layouts.
 */
package org.kp.m.mmr.romilist.viewmodel.itemstates

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.romilist.view.viewholders.RomiItemViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * linkInfo and endPoint are private, so only this class can read them.
 */
data class RomiItemState2(
    val id: String,
    val remoteTitle: String,
    val remoteDescription: String,
    @StringRes val contentDescription: Int,
    val isSeparatorVisible: Boolean = true,
    @DrawableRes val background: Int = R.drawable.background_white,
    private val linkInfo: String,
    private val endPoint: String,
    val groupTitle: String = "",
    val groupDescription: String = "",
    val featureImageUrl: String = "",
    val groupInfo: String = "",
    val infoImageUrl: String? = null,
    val isMyChart: Boolean = false
) : ViewTypeItem {
    /**
     * This is computed on every read, so it follows isMyChart: true selects MY_CHART_ITEMS_INFO,
     * and false (the default) selects ROMI_ITEMS_INFO.
     */
    override val viewType: RomiItemViewType
        get() = if (isMyChart) RomiItemViewType.MY_CHART_ITEMS_INFO else RomiItemViewType.ROMI_ITEMS_INFO
}
