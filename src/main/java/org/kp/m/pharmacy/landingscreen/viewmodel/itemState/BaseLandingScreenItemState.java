/*
 * Common abstract base for landing-screen list items, adding nothing beyond the ViewTypeItem
 * contract.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class BaseLandingScreenItemState implements ViewTypeItem {
}
