/*
 * Empty abstract ViewTypeItem subtype that appointment confirmation item states can share as a
 * common type.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class AppointmentConfirmationItemState implements ViewTypeItem {
}
