/*
 * Empty abstract base that gives locator list item states the shared ViewTypeItem type.
 */
package org.kp.m.locator.data.model;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class LocatorItemStateBase implements ViewTypeItem {
}
