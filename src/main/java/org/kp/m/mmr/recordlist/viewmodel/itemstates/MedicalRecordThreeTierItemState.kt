/*
 * Row state for a disclaimer block with header and content text and two plain flags, collapse and
 * shouldShowDelay. Its view type defaults to THREE_TIER, but because it is a constructor parameter
 * it can be replaced and is compared in equals.
 */
package org.kp.m.mmr.recordlist.viewmodel.itemstates

import org.kp.m.mmr.recordlist.view.viewholders.MedicalRecordItemViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

internal data class MedicalRecordThreeTierItemState(val header: String,
                                                    val disclaimerContent: String,
                                                    val collapse: Boolean,
                                                    val shouldShowDelay: Boolean,
                                                    override val viewType: MedicalRecordItemViewType = MedicalRecordItemViewType.THREE_TIER) : ViewTypeItem
