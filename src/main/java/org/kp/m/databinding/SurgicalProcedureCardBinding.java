/*
 * Holds the views of a surgical procedure card, with a SurgicalProcedureViewModel in a public
 * field. The views are a title button, a click area, a divider, a subtitle, a RecyclerView, a
 * summary text and an action button. No inflate method or setter is offered, so the view model is
 * assigned directly and nothing here requests a rebind.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel;

public abstract class SurgicalProcedureCardBinding extends ViewDataBinding {
    public SurgicalProcedureViewModel viewModel;
    public final AppCompatButton titleButton;
    public final View clickArea;
    public final View dividerView;
    public final TextView subtitleView;
    public final RecyclerView recyclerView;
    public final TextView summaryView;
    public final AppCompatButton actionButton;
    /**
     * The seven views are stored in declaration order and never reassigned.
     */
    public SurgicalProcedureCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton titleButton, View clickArea, View dividerView, TextView subtitleView, RecyclerView recyclerView, TextView summaryView, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleButton = titleButton;
        this.clickArea = clickArea;
        this.dividerView = dividerView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.summaryView = summaryView;
        this.actionButton = actionButton;
    }
}
