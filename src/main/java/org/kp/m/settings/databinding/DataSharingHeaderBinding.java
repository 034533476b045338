/*
 * Declares the binding for the data-sharing and authorization header item, exposing its nested
 * RecyclerView, its title text and a bindable DataSharingAndAuthTitleItemState. The inflate
 * methods create the concrete binding for R.layout.item_data_sharing_and_auth_header. setItemState
 * is implemented by the subclass that applies the state to the views.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;
import org.kp.m.settings.datasharingandauth.viewmodel.itemstate.DataSharingAndAuthTitleItemState;

public abstract class DataSharingHeaderBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;
    public DataSharingAndAuthTitleItemState itemState;

    public DataSharingHeaderBinding(final Object bindingComponent, final View root, final int localFieldCount, final RecyclerView recyclerView, final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    public static DataSharingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, parent, isRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DataSharingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding created for this layout
        // resource.
        return (DataSharingHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_data_sharing_and_auth_header, parent, isRoot, component);
    }

    /**
     * Accepts null; how a null state is shown is decided by the subclass.
     */
    public abstract void setItemState(@Nullable DataSharingAndAuthTitleItemState itemState);
}
