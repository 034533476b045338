/*
 * Declares, for a concrete generated subclass, the views of a search-option layout (a linear
 * container, a results RecyclerView, two TextViews and a KPEditText) and its view-model variable.
 * All binding logic and setViewModel live in that subclass.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel;
import org.kp.m.widget.KPEditText;

public abstract class SearchOptionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final KPEditText searchEditText;

    /**
     * Written by the subclass's setViewModel; nothing in this class reads it, and it stays null
     * until set.
     */
    public SearchOptionViewModel viewModel;

    /**
     * Stores the views the subclass located; the parameter order differs from the field
     * declaration order, so callers must follow this parameter list.
     */
    public SearchOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView resultsList, TextView countText, TextView hintText,
                               KPEditText searchEditText, LinearLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultsList = resultsList;
        this.countText = countText;
        this.hintText = hintText;
        this.searchEditText = searchEditText;
        this.containerLayout = containerLayout;
    }

    public abstract void setViewModel(
            @Nullable SearchOptionViewModel searchOptionViewModel);
}
