package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style binding of layout/include_network_strength.xml (the detail screen's network status block): the views the code looks up.
 */
public abstract class IncludeNetworkStrengthBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView networkStatusTitle;
    @NonNull
    public final android.widget.Button sendReportButton;

    protected IncludeNetworkStrengthBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView networkStatusTitle, android.widget.Button sendReportButton) {
        super(bindingComponent, root, localFieldCount);
        this.networkStatusTitle = networkStatusTitle;
        this.sendReportButton = sendReportButton;
    }
}
