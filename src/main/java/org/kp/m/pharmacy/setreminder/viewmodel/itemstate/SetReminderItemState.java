/*
 * Empty abstract base for set-reminder list items, typed as ViewTypeItem.
 */
package org.kp.m.pharmacy.setreminder.viewmodel.itemstate;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class SetReminderItemState implements ViewTypeItem {

}
