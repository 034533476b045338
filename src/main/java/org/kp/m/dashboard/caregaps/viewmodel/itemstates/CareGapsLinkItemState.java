/*
 * Base for care-gaps link rows that supply a title and a URL string.
 */
package org.kp.m.dashboard.caregaps.viewmodel.itemstates;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class CareGapsLinkItemState implements ViewTypeItem {

    public abstract String title();

    public abstract String url();

}
