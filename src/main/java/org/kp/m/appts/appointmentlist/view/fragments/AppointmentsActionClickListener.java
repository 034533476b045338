/*
 * Click listener that captures an owner and five boolean flags at construction. On every click it
 * forwards them, with the clicked view, to the static LinkButtonHelpers.handleClick. The flags are
 * fixed for each listener, so changed conditions need a new listener.
 */
package org.kp.m.appts.appointmentlist.view.fragments;

import android.view.View;

public final class AppointmentsActionClickListener implements View.OnClickListener {
    public final LinkButtonHelpers owner;
    public final boolean firstCondition;
    public final boolean secondCondition;
    public final boolean thirdCondition;
    public final boolean fourthCondition;
    public final boolean fifthCondition;

    public AppointmentsActionClickListener(LinkButtonHelpers owner, boolean firstCondition, boolean secondCondition, boolean thirdCondition, boolean fourthCondition, boolean fifthCondition) {
        this.owner = owner;
        this.firstCondition = firstCondition;
        this.secondCondition = secondCondition;
        this.thirdCondition = thirdCondition;
        this.fourthCondition = fourthCondition;
        this.fifthCondition = fifthCondition;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The flags are passed in declaration order, so their positions must match handleClick's
        // parameters.
        LinkButtonHelpers.handleClick(owner, firstCondition, secondCondition, thirdCondition, fourthCondition, fifthCondition, view);
    }
}
