/*
 * Abstract binding base that holds the footer's RecyclerView and a DmcFrontCardViewState variable,
 * passing the root view and observed-field count to ViewDataBinding.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewState;

public abstract class DmcFooterBinding extends ViewDataBinding {
    public DmcFrontCardViewState viewState;
    @NonNull
    public final RecyclerView footerRecyclerView;

    public DmcFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView footerRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerRecyclerView = footerRecyclerView;
    }
}
