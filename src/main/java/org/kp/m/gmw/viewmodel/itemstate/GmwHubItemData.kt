/*
 * Pairs a task with an icon plus complete and incomplete titles and access text.
 */
package org.kp.m.gmw.viewmodel.itemstate

import androidx.annotation.DrawableRes

data class GmwHubItemData(
    val gmwTask: GMWTask,
    val completeTitle: String,
    val inCompleteTitle: String,
    @DrawableRes val itemIcon: Int,
    val completeAccess: String,
    val inCompleteAccess: String
)
