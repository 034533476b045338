/*
 * Abstract base marking order-detail rows as ViewTypeItem entries.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class OrderDetailsItemState implements ViewTypeItem {
}
