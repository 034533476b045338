/*
 * A view-type list item that also reports its position as an int.
 */
package org.kp.m.coverageandcosts.viewmodel;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public interface PositionAware extends ViewTypeItem {
    int getPosition();
}
