/*
 * Abstract data binding base for the message type selector screen. It holds the app bar, the
 * toolbar and the recycler view, plus a MessageTypeViewModel field, and a concrete subclass must
 * implement setViewModel.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeViewModel;

public abstract class MessageTypeSelectorBinding extends ViewDataBinding {

    @NonNull public final AppBarLayout appBarLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final Toolbar toolbar;
    public MessageTypeViewModel mViewModel;

    /**
     * Stores the three views passed by the caller after the superclass records the root and field
     * count.
     */
    public MessageTypeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, androidx.recyclerview.widget.RecyclerView recyclerView, Toolbar toolbar) {
      super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable MessageTypeViewModel ViewModel);

}
