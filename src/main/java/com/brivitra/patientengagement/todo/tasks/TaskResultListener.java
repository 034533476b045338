package com.brivitra.patientengagement.todo.tasks;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.todo.models.HostRequest;
import com.brivitra.patientengagement.todo.models.ResultCode;

/**
 * Told when a to-do screen it opened (its target) ends.
 */
public interface TaskResultListener {
    void onTaskResult(HostRequest request, ResultCode resultCode, @Nullable Intent data);
}
