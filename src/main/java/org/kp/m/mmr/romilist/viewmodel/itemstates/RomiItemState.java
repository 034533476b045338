/*
 * Empty abstract base that subclasses extend to become ViewTypeItem list entries.
 */
package org.kp.m.mmr.romilist.viewmodel.itemstates;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class RomiItemState implements ViewTypeItem {
}
