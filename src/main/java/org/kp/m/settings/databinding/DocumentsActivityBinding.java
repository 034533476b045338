/*
 * Holds typed references to the documents screen's app bar, list and toolbar, plus one variable of
 * type DocumentsViewState that a subclass fills through setViewState.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.settings.documents.viewmodel.DocumentsViewState;

public abstract class DocumentsActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Typed as DocumentsViewState; its abstract setter is setViewState.
     */
    public DocumentsViewState viewModel;

    public DocumentsActivityBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , RecyclerView recyclerView
        , Toolbar toolbar
    ) {
        // View references are assigned once here and cannot change, since the fields are final.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setViewState(@Nullable DocumentsViewState viewModel);

}
