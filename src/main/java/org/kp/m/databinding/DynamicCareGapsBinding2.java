/*
 * Abstract base binding that keeps a header view and title and subtitle text views, plus an
 * itemState field that subclasses are to fill through setItemState.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewState;

public abstract class DynamicCareGapsBinding2 extends ViewDataBinding {

    public WaitTimeDetailViewState itemState;
    public final View headerView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The parameters order the views as header, title, subtitle, and the constructor stores each
     * in the field of the same role.
     */
    public DynamicCareGapsBinding2(Object obj, View view, int i, View headerView, TextView titleView, TextView subtitleView) {
        super(obj, view, i);
        this.headerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItemState(@Nullable WaitTimeDetailViewState waitTimeDetailViewState);
}
