package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style binding of layout/include_epic_cancel_reschedule_alerts.xml (the cancel and reschedule instructions with their buttons): the views the code looks up.
 */
public abstract class IncludeEpicCancelRescheduleAlertsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView epicInstructionImageview;
    @NonNull
    public final android.widget.TextView epicInstructionDescTextview;
    @NonNull
    public final android.widget.Button epicRescheduleButton;
    @NonNull
    public final android.widget.Button epicCancelButton;

    protected IncludeEpicCancelRescheduleAlertsBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView epicInstructionImageview, android.widget.TextView epicInstructionDescTextview, android.widget.Button epicRescheduleButton, android.widget.Button epicCancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.epicInstructionImageview = epicInstructionImageview;
        this.epicInstructionDescTextview = epicInstructionDescTextview;
        this.epicRescheduleButton = epicRescheduleButton;
        this.epicCancelButton = epicCancelButton;
    }
}
