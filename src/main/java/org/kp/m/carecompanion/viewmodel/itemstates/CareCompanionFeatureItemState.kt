/*
 * Wraps one care companion feature as a list item whose view type is always the feature row type.
 */
package org.kp.m.carecompanion.viewmodel.itemstates

import org.kp.m.carecompanion.repository.remote.responsemodel.CareCompanionFeature
import org.kp.m.carecompanion.view.viewholder.CareCompanionViewType

data class CareCompanionFeatureItemState(val feature: CareCompanionFeature) : CareCompanionItemState {
    override fun getViewType(): CareCompanionViewType = CareCompanionViewType.CARE_COMPANION_FEATURE
}
