/*
 * Binds a banner, made of a title, a description and an action button, to a GoToPlayStoreUiModel,
 * and forwards button clicks to the home view model with the model's header type. Setting the
 * model flags bit 0 and setting the view model flags bit 1, and both request a rebind.
 * executeBindings uses mask 0x5, bits 0 and 2, so only a model change or a full rebind rewrites
 * the three texts. The single click listener is attached only on a full rebind.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dashboard.viewmodel.DashboardUiModel.GoToPlayStoreUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class PlayStoreBannerBinding extends ItemHomeGotToPlayStoreFooterBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;

    // bit 0: model, bit 1: viewModel, bit 2: rebind all
    public long dirtyFlags = -1;
    public PlayStoreBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots, matching indexes 0 to 3 read by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public PlayStoreBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.kp.m.widget.DrawableCenterButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Created once with source id 1; clicks return through _internalCallbackOnClick.
        clickListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
        // The rebind-all bit makes the first pass attach the listener and set all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone passes both masks, 0x4 and 0x5, so no other bit is needed for a full
                // pass.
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
        if (168 == variableId) {
            setModel((GoToPlayStoreUiModel) variable);
        }
        else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable GoToPlayStoreUiModel Model) {
        // Stored in mItemState, the field that both executeBindings and the click handler read.
        this.mItemState = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is in neither mask, so this rebind rewrites no view; the click handler reads
            // mViewModel at click time instead.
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
            // Copy and clear happen in one locked step, so bits set by a setter during this pass
            // are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelSubHeader = null;
        java.lang.String modelHeader = null;
        org.kp.m.dashboard.viewmodel.DashboardUiModel.GoToPlayStoreUiModel model = this.mItemState;
        java.lang.String modelButtonText = null;

        // Example: setModel alone leaves flags 0x1; 0x1 & 0x5 = 0x1, so the texts are read and
        // set, while 0x1 & 0x4 = 0 skips the listener. setViewModel alone leaves 0x2, which fails
        // both checks.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null model leaves all three strings null, so each text view is set from null.
            if (model != null) {
                // read model.subHeader
                modelSubHeader = model.getSubHeader();
                // read model.header
                modelHeader = model.getHeader();
                // read model.buttonText
                modelButtonText = model.getButtonText();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is attached only on a full rebind.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, modelButtonText);
            TextViewBindingAdapter.setText(this.titleText, modelHeader);
            TextViewBindingAdapter.setText(this.descriptionText, modelSubHeader);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        HomeViewModel viewModel = this.mViewModel;
        // model
        org.kp.m.dashboard.viewmodel.DashboardUiModel.GoToPlayStoreUiModel model = this.mItemState;



        // Read at click time; a missing view model or a missing model drops the click.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // The header type, not the whole model, is what the view model receives.
                viewModel.onGotoPlayStoreClicked(model.getHeaderType());
            }
        }
    }
}
