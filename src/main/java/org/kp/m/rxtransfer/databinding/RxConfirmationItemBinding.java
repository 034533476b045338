/*
 * Setters record what changed as bits in dirtyFlags and request a rebind. executeBindings takes
 * and clears those bits, pushes the FooterItemState values into the views when the item or
 * everything changed, and wires the two click listeners only on a full invalidation. Each click
 * goes through an OnClickCallback into _internalCallbackOnClick1.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.rxtransfer.BR;
import org.kp.m.rxtransfer.generated.callback.OnClickCallback;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.FooterItemState;

/**
 * Binds one find-doctor row. FooterItemState fills the views, and clicks are forwarded to
 * RxConfirmationViewModel.
 */
public class RxConfirmationItemBinding extends ItemRxConfirmationFindDoctorBinding implements OnClickCallback.OnClickInvoker {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means item state changed, 0x2 means view model changed, 0x4 means full
     * invalidation. It stays -1 until the constructor's invalidateAll sets exactly 0x4.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback2;

    public RxConfirmationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five slots with no includes or id table. Slot 0 is the root ConstraintLayout and
        // slots 1 to 4 become the parent's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RxConfirmationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageButton) bindings[4]
        );
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new OnClickCallback(this, 2);
        this.mCallback2 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than itemState or viewmodel. A value of the wrong type
        // for a matched id throws ClassCastException on the cast.
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((FooterItemState) variable);
        } else if (BR.viewmodel == variableId) {
            setViewmodel((RxConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable FooterItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            // Marks only the item bit, so the next pass refreshes the views but does not reattach
            // the listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable RxConfirmationViewModel viewmodel) {
        this.viewModel = viewmodel;
        synchronized (this) {
            // 0x2 lies outside the 0x5 mask used in executeBindings, so swapping only the view
            // model updates no views.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FooterItemState itemState = this.itemState;
        String content = null;
        int imageResourceId = 0;
        String chevronAccessLabel = null;
        String title = null;

        // 0x5 covers item-state changes (0x1) and full invalidation (0x4). With a null itemState,
        // the defaults of null and 0 are still pushed to the views below. For example, after
        // setItemState alone the flags are 0x1, so this block and the next one run but the
        // listener block does not.
        if ((dirtyFlags & 0x5L) != 0 && itemState != null) {
            // read itemState.description
            content = itemState.getDescription();
            // read itemState.chevronAccessLabel
            chevronAccessLabel = itemState.getChevronAccessLabel();
            // read itemState.title
            title = itemState.getTitle();
            // read itemState.icon
            imageResourceId = itemState.getIcon();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            PharmacyBindingAdapters.autoPhoneLink(this.subtitleText, content, false, null);
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, title);
            ViewBindingsKt.setImageResource(this.icon, imageResourceId);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.actionButton, chevronAccessLabel);
            // The visibility of actionButton is driven by the same chevronAccessLabel value as
            // its accessibility text.
            ViewBindingsKt.setVisibleOrGone(this.actionButton, chevronAccessLabel);
        }
        // Listeners are attached only on full invalidation. They read viewModel at click time, so
        // swapping the viewmodel needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick1(int sourceId , View callbackArg_0) {
        RxConfirmationViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Both ids call the same view-model method. An unknown id does nothing, and with no view
        // model set a click has no effect.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFindDoctorSectionClicked();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFindDoctorSectionClicked();
                }
                break;
            }
        }
    }
}
