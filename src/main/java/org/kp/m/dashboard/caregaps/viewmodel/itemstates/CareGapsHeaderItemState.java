/*
 * Base for care-gaps header rows that show only a title.
 */
package org.kp.m.dashboard.caregaps.viewmodel.itemstates;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class CareGapsHeaderItemState implements ViewTypeItem {

    public abstract String title();

}
