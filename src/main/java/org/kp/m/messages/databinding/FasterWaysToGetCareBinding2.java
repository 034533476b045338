/*
 * Declares the base binding for the faster-ways-to-get-care screen. It holds the back button, the
 * title text, the option list and the FasterWaysToGetCareViewModel, and it leaves setViewModel
 * abstract so the concrete binding can mark the change and schedule a rebind.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel;

public abstract class FasterWaysToGetCareBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RecyclerView fasterWaysRecyclerView;

    @NonNull
    public final TextView titleTextView;

    public FasterWaysToGetCareViewModel mViewModel;

    public FasterWaysToGetCareBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageButton backButton, RecyclerView fasterWaysRecyclerView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.fasterWaysRecyclerView = fasterWaysRecyclerView;
        this.titleTextView = titleTextView;
    }

    /**
     * The implementation stores the model in mViewModel, and the back-button click reads that
     * field.
     */
    public abstract void setViewModel(@Nullable FasterWaysToGetCareViewModel viewModel);
}
