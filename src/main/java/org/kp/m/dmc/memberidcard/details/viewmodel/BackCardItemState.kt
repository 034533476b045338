/*
 * One back-card row: nullable label and value, its back template, and the BackCardItemType that
 * picks its layout.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dmc.memberidcard.usecase.models.TemplateBackCard

data class BackCardItemState(
    val label: String?,
    val value: String?,
    val backTemplate: TemplateBackCard,
    override val viewType: BackCardItemType
) : ViewTypeItem
