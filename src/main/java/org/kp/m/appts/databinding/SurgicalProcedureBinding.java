/*
 * Abstract data-binding base for a surgical procedure time layout. It exposes seven positional
 * text views, an action button, start and end guidelines, a divider and a bottom view, plus the
 * bound ProcedureTimeViewModel. Only setViewModel is declared, and no inflate helpers are
 * provided.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.surgicalprocedure.viewmodel.ProcedureTimeViewModel;

public abstract class SurgicalProcedureBinding extends ViewDataBinding {
    
    public final TextView firstTextView;

    public final AppCompatButton actionButton;

    /**
     * Guidelines are invisible ConstraintLayout helpers that only position other views, so they
     * carry no bound data.
     */
    public final Guideline startGuideline;

    public final TextView secondTextView;

    public final View divider;

    public final Guideline endGuideline;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public final TextView sixthTextView;

    public final TextView seventhTextView;

    public final View bottomView;

    /**
     * Null until setViewModel is called. It is the only variable this layout binds.
     */
    public ProcedureTimeViewModel mViewModel;

    public SurgicalProcedureBinding(Object __bindingComponent, View __root, int __localFieldCount
        , TextView firstTextView, AppCompatButton actionButton, Guideline startGuideline
        , TextView secondTextView, View divider, Guideline endGuideline, TextView thirdTextView
        , TextView fourthTextView, TextView fifthTextView, TextView sixthTextView
        , TextView seventhTextView, View bottomView) {
        super(__bindingComponent, __root, __localFieldCount);
        this.firstTextView = firstTextView;
        this.actionButton = actionButton;
        this.startGuideline = startGuideline;
        this.secondTextView = secondTextView;
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.bottomView = bottomView;
    }

    /**
     * Accepts null, so bound expressions must handle a missing view model.
     */
    public abstract void setViewModel(@Nullable ProcedureTimeViewModel viewModel);
}
