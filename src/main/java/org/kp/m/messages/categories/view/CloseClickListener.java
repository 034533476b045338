/*
 * Callback with one method, called when a close action is clicked.
 */
package org.kp.m.messages.categories.view;

public interface CloseClickListener {
	void onCloseClicked();
}
