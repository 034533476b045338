/*
 * Keeps direct references to the title, subtitle, value and detail text views and two divider
 * views of one layout. It declares no data variable or inflate method; the constructor receives
 * the views already found and stores each in a final field.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CoverageSummaryBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView valueText;
    public final TextView detailText;
    public CoverageSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         TextView titleText, TextView subtitleText, View dividerTop,
                         View dividerBottom, TextView valueText, TextView detailText) {
        // Java requires the base constructor first; it records the root view and the binding
        // component.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.valueText = valueText;
        this.detailText = detailText;
    }
}
