/*
 * Holds the title, divider, value and label views of a coverage-and-costs summary row for a
 * concrete binding to fill.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CoverageCostsSummaryBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    /**
     * Only stores the view references; this type declares no variables or binding logic of its
     * own.
     */
    public CoverageCostsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, View divider, TextView value, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = title;
        this.divider = divider;
        this.valueText = value;
        this.labelText = label;
    }
}
