/*
 * Abstract binding for the item_member_transition_footer_view layout, holding a single button plus
 * a MemberTransitionViewDetailUiModel and a HomeViewModel as variables. Instances are obtained
 * through inflate, which hands the layout id to ViewDataBinding.inflateInternal. The constructor
 * only stores the button.
 */
package org.kp.m.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MemberTransitionFooterViewBinding extends androidx.databinding.ViewDataBinding {


    public final androidx.appcompat.widget.AppCompatButton footerButton;
    // variables
    public org.kp.m.dashboard.viewmodel.DashboardUiModel.MemberTransitionViewDetailUiModel mItemState;
    public org.kp.m.dashboard.viewmodel.HomeViewModel mViewModel;

    public MemberTransitionFooterViewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton footerButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerButton = footerButton;
    }
    @NonNull
    public static org.kp.m.databinding.MemberTransitionFooterViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root may be null, and attachToRoot follows
        // LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static org.kp.m.databinding.MemberTransitionFooterViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Accepts a null binding component and forwards it with the fixed layout id.
        return androidx.databinding.ViewDataBinding.<org.kp.m.databinding.MemberTransitionFooterViewBinding>inflateInternal(inflater, org.kp.app.R.layout.item_member_transition_footer_view, root, attachToRoot, bindingComponent);
    }
}
