/*
 * Describes one get-care option: its header, description, icon, link and target, with optional
 * immunization keys, endpoint and advice phone numbers.
 */
package org.kp.m.dashboard.getcareoption.view

import androidx.annotation.DrawableRes
import org.kp.m.dashboard.getcareoption.usecase.model.PhoneNumberItemModel

data class GetCareAction(
    val header: String,
    val description: String,
    val target: String,
    val postText: String,
    @DrawableRes val icon: Int,
    val linkUrl: String,
    val linkTitle: String,
    val immunizationKeys: List<String>? = null,
    val endPoint: String?,
    val adviceNumbers: List<PhoneNumberItemModel>? = null
)
