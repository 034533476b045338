/*
 * Immutable list item for a divider row whose only state is whether it is visible; getViewType
 * always reports DIVIDER, and equality and hashing depend on isVisible alone.
 */
package org.kp.m.mmr.romilist.viewmodel.itemstates;

import org.kp.m.core.view.itemstate.ViewTypeItem;
import org.kp.m.mmr.romilist.view.viewholders.RomiItemViewType;

public final class RomiDividerItemState implements ViewTypeItem {
    public final boolean isVisible;

    @Override // org.kp.m.core.view.itemstate.ViewTypeItem
    public RomiItemViewType getViewType() {
        return RomiItemViewType.DIVIDER;
    }

    public RomiDividerItemState(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RomiDividerItemState)) {
            return false;
        }
        return this.isVisible == ((RomiDividerItemState) obj).isVisible;
    }

    /**
     * Agrees with equals: true hashes to 1 and false to 0, so two dividers built with true are
     * equal and both hash to 1.
     */
    public int hashCode() {
        return this.isVisible ? 1 : 0;
    }

    public String toString() {
        return "MyChartDividerItemState(isVisible=" + this.isVisible + ')';
    }
}
