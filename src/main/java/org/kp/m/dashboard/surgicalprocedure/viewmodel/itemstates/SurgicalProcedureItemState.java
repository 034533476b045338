/*
 * Empty abstract base that marks surgical procedure item states as ViewTypeItem values.
 */
package org.kp.m.dashboard.surgicalprocedure.viewmodel.itemstates;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class SurgicalProcedureItemState implements ViewTypeItem {
}
