/*
 * Callback that reports a chosen subject by its integer position.
 */
package org.kp.m.messages.createmessage.view;

public interface SubjectSelectionListener {
    void onSubjectSelected(int position);
}
