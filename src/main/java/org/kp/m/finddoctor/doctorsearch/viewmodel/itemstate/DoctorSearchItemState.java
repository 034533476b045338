/*
 * Empty abstract ViewTypeItem subtype that doctor search item states can share as a common type.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class DoctorSearchItemState implements ViewTypeItem {
}
