/*
 * Common contract for care companion list items, each of which reports its view type.
 */
package org.kp.m.carecompanion.viewmodel.itemstates;

import org.kp.m.carecompanion.view.viewholder.CareCompanionViewType;

public interface CareCompanionItemState {
    CareCompanionViewType getViewType();
}
