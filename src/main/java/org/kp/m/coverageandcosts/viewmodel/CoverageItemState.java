package org.kp.m.coverageandcosts.viewmodel;

import androidx.annotation.Nullable;

import org.kp.m.core.view.itemstate.ViewTypeItem;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostFeature;

/**
 * Shared base type for coverage list item states, each usable as a ViewTypeItem.
 */
abstract public class CoverageItemState implements ViewTypeItem {
    /** The coverage feature the row shows; the benefit summary rows read its icon (InfoTextViewHolder). */
    @Nullable
    public abstract CoverageAndCostFeature getCoverageData();
}
