/*
 * Abstract data-binding base for the activity_new_mobile_number layout. The static inflate methods
 * pass that layout to ViewDataBinding.inflateInternal and cast the result to this type, while a
 * concrete subclass supplies setViewModel. The constructor keeps the RecyclerView it is given, and
 * viewModel starts out null.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel;

public abstract class NewMobileNumberBinding extends ViewDataBinding {
    @NonNull
    @Deprecated
    public static NewMobileNumberBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean isLayoutLoad, @Nullable Object obj) {
        // The cast holds only if the binding created for this layout is a subclass of this type.
        return (NewMobileNumberBinding) ViewDataBinding.inflateInternal(layoutinflater, R.layout.activity_new_mobile_number, viewgroup, isLayoutLoad, obj);
    }

    @NonNull
    public static NewMobileNumberBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean isLayoutLoad) {
        // Delegates to the deprecated overload, filling in DataBindingUtil's default component.
        return inflate(layoutinflater, viewgroup, isLayoutLoad, DataBindingUtil.getDefaultComponent());
    }

    public NewMobileNumberBinding(Object obj, View view, int i, RecyclerView rv) {
        super(obj, view, i);
        // The field is final, so it must be set here; it holds whatever RecyclerView the caller
        // passes.
        recyclerView=rv;
    }

    public abstract void setViewModel(@Nullable NewMobileNumberViewModel newmobilenumberViewModel);

    public final RecyclerView recyclerView;
    @Nullable
    public NewMobileNumberViewModel viewModel;

}
