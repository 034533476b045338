package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;

/**
* Base data binding for the review and book screen
*/
public abstract class ReviewAndBookBinding2 extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final View divider;
    public final CancelHeaderBinding headerBinding;
    public final Group group;
    public final RecyclerView recyclerView;
    public final AppointmentScheduledBinding footerBinding;
    // bound variables
    public ReviewAndBookViewModel mViewModel;

    /**
     * localFieldCount is the number of observed slots the subclass needs. headerBinding and
     * footerBinding are included layouts.
     */
    public ReviewAndBookBinding2(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton actionButton
        , View divider
        , CancelHeaderBinding headerBinding
        , Group group
        , RecyclerView recyclerView
        , AppointmentScheduledBinding footerBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.headerBinding = headerBinding;
        this.group = group;
        this.recyclerView = recyclerView;
        this.footerBinding = footerBinding;
    }
    /**
     * Implementations store the model in mViewModel; a null value is allowed.
     */
    public abstract void setViewModel(@Nullable ReviewAndBookViewModel ViewModel);
}
