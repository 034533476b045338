/*
 * Binds a footer button to an UnLinkedAccountUiModel. The button's text comes from the model's
 * title text or resource, resolved with the root view's context. Its content description comes
 * from the title resource of the model's type. Clicks pass the model to the home view model's
 * onDataItemClick. The footer setter flags bit 0 and the view model setter flags bit 1;
 * executeBindings rewrites the button for bit 0 or 2 and attaches the listener only for bit 2.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.UnLinkedAccountUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class ViewMoreFooterBinding extends ItemLinkAccountFooterViewBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;

    // bit 0: footer, bit 1: viewModel, bit 2: rebind all
    public long dirtyFlags = -1;
    public ViewMoreFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 2 slots: the root layout at index 0 and the button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    public ViewMoreFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created once with source id 1; clicks come back through _internalCallbackOnClick.
        clickListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
        // The rebind-all bit makes the first pass attach the listener and fill the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone passes both masks, 0x4 and 0x5.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type makes the cast throw.
        if (93 == variableId) {
            setFooter((UnLinkedAccountUiModel) variable);
        }
        else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFooter(@Nullable UnLinkedAccountUiModel Footer) {
        // Stored in mItemState, which the rebind and the click handler both read.
        this.mItemState = Footer;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is in neither mask, so setting only the view model rewrites nothing.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared together under the lock, so a setter running during this
            // pass leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.dashboard.viewmodel.DashboardUiModel.UnLinkedAccountUiModel footer = this.mItemState;
        org.kp.m.dashboard.view.viewholder.ViewMoreType footerType = null;
        java.lang.String footerTitleTextOrTitleRes = null;
        // Stays 0 when the footer or its type is null, and that 0 goes to
        // setContentDescriptionOrEmpty.
        int footerTypeTitleRes = 0;

        // Example: setFooter alone leaves flags 0x1; 0x1 & 0x5 = 0x1, so the text and description
        // are set, while 0x1 & 0x4 = 0 leaves the listener untouched.
        if ((dirtyFlags & 0x5L) != 0) {



            // The title text needs the root view's context, so it is resolved here on each pass
            // rather than stored.
            if (footer != null) {
                // read footer.type
                footerType = footer.getType();
                // read footer.getTitleTextOrTitleRes(getRoot().getContext())
                footerTitleTextOrTitleRes = footer.getTitleTextOrTitleRes(getRoot().getContext());
            }


            // The type is checked separately, because a non-null footer can still have a null
            // type.
            if (footerType != null) {
                // read footer.type.titleRes
                footerTypeTitleRes = footerType.getTitleRes();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is attached only on a full rebind.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, footerTitleTextOrTitleRes);
            ViewBindingsKt.setContentDescriptionOrEmpty(this.actionButton, footerTypeTitleRes);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        HomeViewModel viewModel = this.mViewModel;
        // footer
        org.kp.m.dashboard.viewmodel.DashboardUiModel.UnLinkedAccountUiModel footer = this.mItemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Read at click time. Only the view model is checked for null, so a click with no footer
        // hands null to onDataItemClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDataItemClick(footer);
        }
    }
}
