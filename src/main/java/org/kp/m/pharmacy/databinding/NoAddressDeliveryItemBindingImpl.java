/*
 * Binds a NoAddressItemState to an empty-address row made of a title text, a subtitle text and an
 * icon, and sends clicks on the title text to DeliveryAddressListViewModel.onAddNewAddressClicked.
 * Each setter sets a dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock and pushes the texts and content descriptions only when the model or a full
 * invalidation is pending. The click listener is attached only on the full pass. The view model is
 * looked up at click time, so it can be set or replaced without a rebind.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.NoAddressItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class NoAddressDeliveryItemBindingImpl extends DeliveryAddressRequireBinding implements ClickCallback.ClickHandler {

    public final View.OnClickListener addAddressListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 is the view model, 0x2 the no-address model and 0x4 a full invalidation. The
     * initial -1 marks all bits until invalidateAll resets the field to 0x4.
     */
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every mapped view carries a binding expression and is found by its tag.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public NoAddressDeliveryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the icon, and 2 and 3 the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NoAddressDeliveryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);

        // Source id 1 comes back in _internalCallbackOnClick, which does not read it.
        addAddressListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model fields
        java.lang.String subtitle = null;
        java.lang.String addNewAddress = null;
        NoAddressItemState itemState = this.noAddressModel;
        java.lang.String asd = null;
        java.lang.String errorAdd = null;

        // 0x6 covers the no-address model bit and the full-invalidation bit; a view model change
        // alone (0x1) rewrites nothing here.
        if ((dirtyFlags & 0x6L) != 0) {
            if (itemState != null) {
                // read model.title
                subtitle = itemState.getTitle();
                // read model.addDeliveryAddressAda
                addNewAddress = itemState.getAddDeliveryAddressAda();
                asd = itemState.getAddDeliveryAddress();
                errorAdd = itemState.getErrorIconDescription();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(titleText, asd);
            TextViewBindingAdapter.setText(subtitleText, subtitle);

            // Content descriptions are set only on SDK level 4 or higher; with a null model they
            // are set to null.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                titleText.setContentDescription(addNewAddress);
                icon.setContentDescription(errorAdd);
            }
        }
        // Only a full pass carries 0x4, so the listener is attached after construction or
        // invalidateAll and not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(addAddressListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops any other pending bits, which loses nothing because 0x4 passes
            // both masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DeliveryAddressListViewModel) variable);
        } else if (BR.noAddressModel == variableId) {
            setNoAddressModel((NoAddressItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeliveryAddressListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings; the view model is only read when the title
            // is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setNoAddressModel(@Nullable NoAddressItemState resource) {
        this.noAddressModel = resource;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.noAddressModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so this always returns false.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DeliveryAddressListViewModel viewModel = this.viewModel;

        // The local copy keeps the field from being cleared between the null check and the call;
        // with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAddNewAddressClicked();
        }
    }

}
