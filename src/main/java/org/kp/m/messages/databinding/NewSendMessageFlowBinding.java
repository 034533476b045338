/*
 * Abstract data binding base for the new send-message screen. It keeps its swipe-to-refresh
 * layout, a recycler view and a NewSendMessageViewModel field, and a concrete subclass must
 * implement setViewModel.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel;

public abstract class NewSendMessageFlowBinding extends ViewDataBinding {

    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public NewSendMessageViewModel mViewModel;

    /**
     * Stores the two views passed by the caller once the superclass has recorded the root and
     * field count.
     */
    public NewSendMessageFlowBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable NewSendMessageViewModel ViewModel);

}
