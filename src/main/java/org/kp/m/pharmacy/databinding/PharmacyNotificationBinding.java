/*
 * Binds a pharmacy notifications banner row to a PharmacyNotificationsBannerItemState and a
 * LandingScreenViewModel. Item-state text and accessibility labels are pushed to the icon, the two
 * text views, the container and the action button whenever itemState changes or a full rebind
 * runs. The icon and the action button share this binding as their ClickHandler through two
 * ClickCallback instances with source ids 1 and 2. _internalCallbackOnClick reads the current view
 * model at click time and forwards the tap to the dismiss or turn-on handler. Because of that,
 * changing only the view model needs no view update.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;

public class PharmacyNotificationBinding extends RefillRemindersBannerRowBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The entry image has no expression and is mapped by id into slot 5.
        sViewsWithIds.put(R.id.ic_pharmacy_entry_imageview, 5);
    }
    // views
    public final ConstraintLayout containerLayout;
    // listeners
    public final View.OnClickListener mCallback1;
    /**
     * mCallback1 (source id 1) is attached to iconView and leads to banner dismissal. mCallback2
     * (source id 2) is attached to actionButton and leads to turning notifications on.
     */
    public final View.OnClickListener mCallback2;

    /**
     * Pending-change bits, guarded by this: 0x1 for itemState, 0x2 for viewModel and 0x4 for a
     * full rebind.
     */
    public long dirtyFlags = -1L;

    public PharmacyNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: root container at 0, tagged views at 1 to 4, and the id-mapped
        // entry image at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PharmacyNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatButton) bindings[4]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 2);
        // Both callbacks are assigned before invalidateAll. They therefore exist when the
        // scheduled full rebind attaches them as click listeners.
        mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Two variables are accepted: BR.itemState and BR.viewModel. Any other id returns false,
        // and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.landingscreen.viewmodel.itemState.PharmacyNotificationsBannerItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.landingscreen.viewmodel.itemState.PharmacyNotificationsBannerItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.pharmacy.landingscreen.viewmodel.itemState.PharmacyNotificationsBannerItemState itemState = this.mItemState;
        java.lang.String itemStateButtonTextToEnRollRefill = null;
        java.lang.String itemStateAccessLabel = null;
        java.lang.String itemStateTitle = null;
        java.lang.String itemStateSubTitle = null;
        java.lang.String itemStateCloseActionAccessLabel = null;

        // 0x5 means an itemState change (0x1) or a full rebind (0x4). For example, after only
        // setViewModel the bits are 0x2, 0x2 & 0x5 is 0, and no item-state getter runs.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null itemState all five strings stay null and are still passed to the
            // adapters below.
            if (itemState != null) {
                // read itemState.buttonTextToEnRollRefill
                itemStateButtonTextToEnRollRefill = itemState.getButtonTextToEnRollRefill();
                // read itemState.accessLabel
                itemStateAccessLabel = itemState.getAccessLabel();
                // read itemState.title
                itemStateTitle = itemState.getTitle();
                // read itemState.subTitle
                itemStateSubTitle = itemState.getSubTitle();
                // read itemState.closeActionAccessLabel
                itemStateCloseActionAccessLabel = itemState.getCloseActionAccessLabel();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.iconView, itemStateCloseActionAccessLabel);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.titleView, itemStateSubTitle);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.subtitleView, itemStateTitle);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.containerLayout, itemStateAccessLabel);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.actionButton, itemStateButtonTextToEnRollRefill);
            TextViewBindingAdapter.setText(this.actionButton, itemStateButtonTextToEnRollRefill);
        }
        // Listeners are set only on a full rebind, which the constructor schedules. They need no
        // refresh later because the callbacks read mViewModel at the moment of the click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
    }

    /**
     * Dispatches by the ClickCallback source id: 1 calls onPharmacyNotificationBannerDismissed and
     * 2 calls onPharmacyNotificationsTurnOnClick. Any other id does nothing, and a null view model
     * turns either tap into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel viewModel = this.mViewModel;



        // Id 1 falls through to the else branch, while only id 2 is handled inside this one.
        if (!(sourceId == 1)) {
            if (sourceId == 2) {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPharmacyNotificationsTurnOnClick();
                }
            }
        }
        else {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.onPharmacyNotificationBannerDismissed();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
