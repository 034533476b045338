package org.kp.m.appts.presentation;

import java.util.ArrayList;

import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite;

/**
 * An interface that defines the View-side methods of the Invite Guest screen.
 *
 */
public interface InviteGuestView {

    /**
     * Displays an appropriate message when a user attempts to invite a guest to a
     * video visit that has already ended.
     */
    void onInviteGuestConferenceEndedError();

    /**
     * Updates the guests list when an invitation has been sent.
     *
     */
    void onGuestInvited(ArrayList<EpicGuestInvite> enteredGuestList);

    /**
     * Closes Invite Guest screen
     */
    void closeInviteGuestScreen();

    /**
     * Sets the title for the Invite Guest screen
     */
    void setInviteGuestActionBarTitle(String title);
}
