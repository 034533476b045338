/*
 * Abstract binding for the back-card header item layout, holding a title TextView, a separator
 * View and the BackCardViewModel and BackCardItemState variables. Its static inflate methods
 * create the binding from R.layout.item_dmc_back_card_header. The three-argument form supplies the
 * default binding component and delegates to the deprecated four-argument form.
 */
package org.kp.m.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.R;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;

public abstract class MemberIdCardHeaderBinding extends ViewDataBinding {

    /**
     * These public fields are written by the concrete subclass's setters; its executeBindings
     * reads itemState.
     */
    public BackCardViewModel viewModel;

    public BackCardItemState itemState;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View separatorView;

    public MemberIdCardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.separatorView = separatorView;
    }

    @NonNull
    public static MemberIdCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MemberIdCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding created for this layout extends this class.
        return (MemberIdCardHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dmc_back_card_header, root, attachToRoot, component);
    }
}
