/*
 * Empty abstract base that lets find-by-Rx item states share the ViewTypeItem type.
 */
package org.kp.m.pharmacy.findByRx.viewmodel.itemstate;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class FindByRxItemState implements ViewTypeItem {
}
