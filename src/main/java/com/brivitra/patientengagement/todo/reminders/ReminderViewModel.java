/*
 * Holds one flag recording that reminder settings changed, kept across configuration changes for
 * the hosting fragment.
 */
package com.brivitra.patientengagement.todo.reminders;

import androidx.lifecycle.ViewModel;

public class ReminderViewModel extends ViewModel {
    public boolean settingsChanged = false;

    public void setSettingsChanged(boolean changed) {
        settingsChanged = changed;
    }

    public boolean isSettingsChanged() {
        return settingsChanged;
    }
}
