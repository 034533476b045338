/*
 * Abstract binding base for the item_dmc_back_card_pcp_label layout. It holds the layout's label
 * TextView plus the BackCardViewModel and BackCardItemState variables that a concrete subclass
 * binds.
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

public abstract class DmcPcpLabelBinding extends ViewDataBinding {
    public BackCardViewModel viewModel;
    public BackCardItemState itemState;
    @NonNull
    public final TextView labelText;

    /**
     * The concrete subclass supplies the already-located label TextView here.
     */
    public DmcPcpLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }

    @NonNull
    public static DmcPcpLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component and hands off to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DmcPcpLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the label layout and builds its binding; the cast fails if that
        // layout maps to another binding type.
        return (DmcPcpLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dmc_back_card_pcp_label, root, attachToRoot, bindingComponent);
    }
}
