/*
 * Assigns a ViewModelFactory2 to a RemindersToTakeHistoryActivity's viewModelFactory field,
 * overwriting whatever value the field held before.
 */
package org.kp.m.pharmacy.reminderhistory.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class RemindersToTakeHistoryActivityMembersInjector {
    public static void injectViewModelFactory(RemindersToTakeHistoryActivity remindersToTakeHistoryActivity, ViewModelFactory2 viewModelFactory2) {
        remindersToTakeHistoryActivity.viewModelFactory = viewModelFactory2;
    }
}
