package org.kp.m.virtualurgentcare.usecase;

import io.reactivex.z;

/**
 * Supplies data for the virtual urgent care alert dialog.
 */
public interface VirtualUrgentCareAlertUseCase {
    z fetchAlertDialogData();
}
