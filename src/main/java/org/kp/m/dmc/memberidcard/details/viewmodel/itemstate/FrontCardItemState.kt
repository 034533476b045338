/*
 * Data for one front card entry, exposing its FrontCardItemType through the ViewTypeItem viewType
 * property.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel.itemstate

import androidx.annotation.StringRes
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dmc.memberidcard.details.viewmodel.FrontCardItemType

/**
 * contentDescription defaults to 0, which is not a valid resource id. The builder overrides the
 * "Unknown Label" analytics default with an empty string.
 */
data class FrontCardItemState(
    @StringRes val contentDescription: Int = 0,
    val analyticsTag: String = "Unknown Label",
    val visibility: Boolean,
    val header: String?,
    val value: String?,
    val labelRes: TextResource? = null,
    val footerLabel: String? = null,
    override val viewType: FrontCardItemType,
) : ViewTypeItem
