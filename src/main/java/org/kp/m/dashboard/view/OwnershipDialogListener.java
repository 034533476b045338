/*
 * Two callbacks for the user's answer to an ownership question: one for confirmed, one for denied.
 */
package org.kp.m.dashboard.view;

public interface OwnershipDialogListener {
	void confirmedOwnership();
	void deniedOwnership();
}
