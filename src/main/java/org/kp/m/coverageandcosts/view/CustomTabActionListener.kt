/*
 * Supplies a dialog action listener whose accept and deny callbacks both do nothing.
 */
package org.kp.m.coverageandcosts.view

import org.kp.m.commons.util.ActionDialog

class CustomTabActionListener : ActionDialog.ActionListener {
    override fun onActionAccepted() {
        // No-op.
    }

    override fun onActionDenied() {
        // No-op.
    }
}
