/*
 * Placeholder row for loading. Its view type is a constructor parameter defaulting to LOADING, so
 * a caller may pass another type, and the type is compared in equals.
 */
package org.kp.m.mmr.recordlist.viewmodel.itemstates

import org.kp.m.mmr.recordlist.view.viewholders.MedicalRecordItemViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

internal data class MedicalRecordLoadingItemState(override val viewType: MedicalRecordItemViewType = MedicalRecordItemViewType.LOADING) : ViewTypeItem
