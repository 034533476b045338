/*
 * Callback for an event that carries no data, only its sender.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;

/**
 * Event observer interface
 */
public interface EventObserver {
    void onEvent(@NonNull Object sender);
}
