/*
 * Binds the no-result row of a search list. The static inflate methods load the
 * item_search_no_result layout through data binding and return it as this typed binding. Its final
 * fields expose the icon and text views, and itemState holds the state for the row.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.findByRx.viewmodel.itemstate.SearchNoResultItemState;

public abstract class ItemSearchNoResultBinding extends ViewDataBinding {
    public final AppCompatImageView noResultIcon;
    public final AppCompatTextView noResultText;
    /**
     * Starts null and is not final, so callers may assign a new state for each row.
     */
    public SearchNoResultItemState itemState;

    public ItemSearchNoResultBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.noResultIcon = appCompatImageView;
        this.noResultText = appCompatTextView;
    }

    @NonNull
    public static ItemSearchNoResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default binding component from DataBindingUtil, so the deprecated overload
        // below stays the only place that inflates the layout.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchNoResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemSearchNoResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_no_result, viewGroup, z, obj);
    }
}
