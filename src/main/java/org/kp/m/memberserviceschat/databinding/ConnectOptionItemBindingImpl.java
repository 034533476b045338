/*
 * Binds an OptionItemState from the connect screen to a selectable option row and sends taps on
 * the separator view to ConnectViewModel.onOptionItemSelected. Both the title and the subtitle go
 * through ChatBindingAdapters.setHoursOfOperationText with the state's chatServiceOpened and
 * dynamicOperationHoursEnabled flags. The radio icon follows the selected flag. Setters mark dirty
 * bits and request a rebind, and executeBindings clears them under the lock and applies every view
 * update in one pass.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;

public class ConnectOptionItemBindingImpl extends IntentOptionBinding implements org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper.OnClickCallbackTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. The three views without bound expressions are found by id and placed
        // in slots 5 to 7, slot 0 holds the root, and slots 1 to 4 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 5);
        sViewsWithIds.put(R.id.contactus_divider_view, 6);
        sViewsWithIds.put(R.id.accessibility_view, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ConnectOptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ConnectOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.separatorView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x5 mask and, on its own, also attaches the click
                // listener, so this rebinds every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemState and viewModel ids are accepted. Any other id returns false and
        // changes nothing.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.memberserviceschat.connect.viewmodel.itemstate.OptionItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.memberserviceschat.connect.viewmodel.itemstate.OptionItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x2. The view model is read only when the
            // separator is tapped.
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconImageAndroidDrawableRadioSelectedIconImageAndroidDrawableRadioUnselectedJavaLangObjectNull = 0;
        boolean itemStateChatServiceOpened = false;
        boolean itemStateTimeVisible = false;
        // Reads the state once into a local, so every getter in this pass sees the same object
        // even if setItemState runs meanwhile.
        org.kp.m.memberserviceschat.connect.viewmodel.itemstate.OptionItemState itemState = this.itemState;
        java.lang.String itemStateSubTitle = null;
        android.graphics.drawable.Drawable iconImageAndroidDrawableRadioSelectedIconImageAndroidDrawableRadioUnselected = null;
        boolean itemStateDynamicOperationHoursEnabled = false;
        boolean itemStateSelected = false;
        java.lang.String itemStateOption = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null state leaves every flag false and both strings null, so the icon gets the
                // unselected drawable and both texts receive null.
                if (itemState != null) {
                    // read itemState.subTitle
                    itemStateSubTitle = itemState.getSubTitle();
                    // read itemState.chatServiceOpened
                    itemStateChatServiceOpened = itemState.isChatServiceOpened();
                    // read itemState.dynamicOperationHoursEnabled
                    itemStateDynamicOperationHoursEnabled = itemState.isDynamicOperationHoursEnabled();
                    // read itemState.timeVisible
                    itemStateTimeVisible = itemState.isTimeVisible();
                    // read itemState.selected
                    itemStateSelected = itemState.isSelected();
                    // read itemState.option
                    itemStateOption = itemState.getOption();
                }
            // Marks the branch taken by the drawable choice: 0x10 for selected, 0x8 otherwise. No
            // later block tests these bits.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemStateSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read itemState.selected ? @drawable/ic_radio_selected : @drawable/ic_radio_unselected
                iconImageAndroidDrawableRadioSelectedIconImageAndroidDrawableRadioUnselectedJavaLangObjectNull = (itemStateSelected) ? org.kp.mobile.core.R.drawable.ic_radio_selected : R.drawable.ic_radio_unselected;
                // Resolves the chosen id with the icon's context. The selected drawable comes from
                // org.kp.mobile.core.R and the unselected one from this module's R.
                iconImageAndroidDrawableRadioSelectedIconImageAndroidDrawableRadioUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), iconImageAndroidDrawableRadioSelectedIconImageAndroidDrawableRadioUnselectedJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title and the subtitle receive the same pair of flags on every bind, so a change
            // to either flag reaches both texts together.
            org.kp.app.memberserviceschat.view.ChatBindingAdapters.setHoursOfOperationText(this.titleText, itemStateOption, itemStateChatServiceOpened, itemStateDynamicOperationHoursEnabled);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageAndroidDrawableRadioSelectedIconImageAndroidDrawableRadioUnselected);
            // Subtitle visibility comes from timeVisible alone. The text call after it gets the
            // subtitle string and the same two flags as the title.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.subtitleText, itemStateTimeVisible);
            org.kp.app.memberserviceschat.view.ChatBindingAdapters.setHoursOfOperationText(this.subtitleText, itemStateSubTitle, itemStateChatServiceOpened, itemStateDynamicOperationHoursEnabled);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener sits on separatorView, not on the root, so this binding handles no taps
            // on other parts of the row.
            this.separatorView.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState
        org.kp.m.memberserviceschat.connect.viewmodel.itemstate.OptionItemState itemState = this.itemState;
        // viewModel
        org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel viewModel = this.viewModel;



        // Only the view model is null-checked. itemState is passed exactly as read at tap time,
        // including null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onOptionItemSelected(itemState);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): itemState.selected ? @drawable/ic_radio_selected : @drawable/ic_radio_unselected
        flag 4 (0x10L): itemState.selected ? @drawable/ic_radio_selected : @drawable/ic_radio_unselected
    flag mapping end*/
}
