package org.kp.m.virtualurgentcare.usecase;

import io.reactivex.Single;
/**
 * Supplies data for the virtual urgent care alert dialog.
 */
public interface VirtualUrgentCareAlertUseCase {
    Single fetchAlertDialogData();
}
