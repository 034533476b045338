/*
 * Base for care-gaps list rows with a title, an action label and a completed flag.
 */
package org.kp.m.dashboard.caregaps.viewmodel.itemstates;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class CareGapsActionItemState implements ViewTypeItem {

    public abstract String title();

    public abstract String actionLabel();

    public abstract boolean isCompleted();

}
