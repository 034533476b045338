/*
 * Binding for the un-paneled member item from the item_how_can_we_help_you_un_paneled_member
 * layout. Its only view field is a nested ProxyInfoBinding. It also holds a
 * HowCanWeHelpYouViewModel and a HowCanWeHelpYouUnPaneledItemState, which the constructor leaves
 * null. The three-argument inflate supplies the default binding component to the four-argument
 * form. Subclasses implement setViewModel.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouUnPaneledItemState;

public abstract class UnPaneledMemberItemBinding extends ViewDataBinding {
    /**
     * A nested binding, so the member's views are reached through it instead of through fields
     * here.
     */
    public final ProxyInfoBinding memberView;
    public HowCanWeHelpYouViewModel viewModel;
    public HowCanWeHelpYouUnPaneledItemState itemState;
    @NonNull
    public static UnPaneledMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UnPaneledMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout must provide the nested member view for this binding to be built.
        return ViewDataBinding.<UnPaneledMemberItemBinding>inflateInternal(inflater, R.layout.item_how_can_we_help_you_un_paneled_member, root, attachToRoot, bindingComponent);
    }

    public UnPaneledMemberItemBinding(Object bindingComponent, View root, int localFieldCount, ProxyInfoBinding memberView) {
        super(bindingComponent, root, localFieldCount);
        this.memberView = memberView;
    }

    /**
     * Nullable, so passing null clears the model; itemState has no setter in this class.
     */
    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);
}
