/*
 * Abstract binding for a screen with an app bar, progress bar, list and toolbar, whose content is
 * described by a DataSharingAndAuthViewState held in a mutable field. A concrete subclass
 * implements setViewState to store that state and push it into these views.
 */
package org.kp.m.settings.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewState;

public abstract class DataSharingAuthBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Not final, unlike the view references; setViewState is the entry point for changing it.
     */
    public DataSharingAndAuthViewState viewState;


    @SuppressWarnings("unchecked")
    public DataSharingAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
           AppBarLayout appBarLayout
            , ProgressBar progressBar
                               , RecyclerView recyclerView
                               , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    
    /**
     * Null is accepted by the annotation, so an implementation must cope with no state.
     */
    public abstract void setViewState(@Nullable DataSharingAndAuthViewState viewState) ;
}
