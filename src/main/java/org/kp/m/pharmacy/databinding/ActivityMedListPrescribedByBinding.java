/*
 * Binds the activity_med_list_prescribed_by layout. It keeps typed references to the layout's
 * button, content view and recycler view. It also exposes two bindable variables, a view model and
 * an apply-button item state, whose setters are left to a concrete subclass. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and the three-argument
 * form supplies the default binding component.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel;
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.ApplyButtonItemState;

public abstract class ActivityMedListPrescribedByBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final View contentView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both variables start null, because the constructor never sets them; nothing is bound until a
     * value is assigned.
     */
    public MedListPrescribedByViewModel mViewModel;

    public ApplyButtonItemState mButton;

    /**
     * View arguments are stored in the order given, and _localFieldCount goes to the superclass,
     * which uses it to size its tracking of observed fields.
     */
    public ActivityMedListPrescribedByBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              Button button, View contentView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable MedListPrescribedByViewModel viewModel);

    public abstract void setButton(@Nullable ApplyButtonItemState buttonItemState);

    @NonNull
    public static ActivityMedListPrescribedByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMedListPrescribedByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivityMedListPrescribedByBinding>inflateInternal(inflater, R.layout.activity_med_list_prescribed_by, container, attachToParent, component);
    }
}
