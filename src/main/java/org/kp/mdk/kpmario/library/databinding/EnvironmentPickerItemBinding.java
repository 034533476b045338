/*
 * Binds one environment row of a picker to an item state and a view model. The setters store a
 * variable and set a bit in a shared dirty mask, and each later executeBindings takes that mask,
 * clears it, and copies item-state values into the inherited views. The first full bind also
 * attaches two click listeners to the views. Those listeners route back through
 * _internalCallbackOnClick, which hands the current item state to the view model. The constructor
 * runs invalidateAll last, so the first bind fills every view and wires the clicks.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mdk.kpmario.library.BR;
import org.kp.mdk.kpmario.library.R;
import org.kp.mdk.kpmario.library.core.models.ApigeeValue;
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig;
import org.kp.mdk.kpmario.library.core.views.BindingAdapters;
import org.kp.mdk.kpmario.library.environment.EnvironmentBindingAdapters;
import org.kp.mdk.kpmario.library.environment.EnvironmentStatus;
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerViewModel;
import org.kp.mdk.kpmario.library.environment.picker.itemstates.EnvironmentItemState;

public class EnvironmentPickerItemBinding extends ItemStatePickerEnvironmentBinding implements org.kp.mdk.kpmario.library.generated.callback.CallbackOnClickListener.OnClickCallbackTarget {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no bound expression to slots 11, 12 and 13, so mapBindings can
     * place them in the array. These three slots are the title text views passed to the
     * superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.environment_name_title_text_view, 11);
        sViewsWithIds.put(R.id.apigee_title_text_view, 12);
        sViewsWithIds.put(R.id.bff_title_text_view, 13);
    }
    // variables
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 2 belongs to the details button and id 1 to the whole row; these ids match the
     * switch cases in _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback1;

    // bit 0: itemState, bit 1: viewModel, bit 2: initial bind
    public long mDirtyFlags = -1L;
    /**
     * mDirtyFlags starts at -1, all bits set, until invalidateAll below replaces it with 0x4.
     * mapBindings walks the root into a 14-slot array, indices 0 to 13, which the next constructor
     * unpacks.
     */
    public EnvironmentPickerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts a fixed array slot to the view type the superclass expects, with slot 0
     * as the root ConstraintLayout. A slot holding the wrong view type throws ClassCastException
     * here.
     */
    public EnvironmentPickerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag on every view the data-binding library located through its layout tag,
        // once mapBindings has found it.
        this.apigeeValue.setTag(null);
        this.bffValue.setTag(null);
        this.bffValueGroup.setTag(null);
        this.environmentImage.setTag(null);
        this.environmentName.setTag(null);
        this.noBffUrlsGroup.setTag(null);
        this.originValue.setTag(null);
        this.detailsButton.setTag(null);
        this.selectedIcon.setTag(null);
        this.statusValue.setTag(null);
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the data-binding library can look it up again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new org.kp.mdk.kpmario.library.generated.callback.CallbackOnClickListener(this, 2);
        mCallback1 = new org.kp.mdk.kpmario.library.generated.callback.CallbackOnClickListener(this, 1);
        // Runs after both callbacks exist, so the first executeBindings can attach non-null
        // listeners.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 2, the initial bind. Because
                // executeBindings tests mask 0x5, this bit alone drives a full data pass: 0x4 &
                // 0x5 = 0x4, which is non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the viewModel-only bit 0x2, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.mdk.kpmario.library.environment.picker.itemstates.EnvironmentItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.mdk.kpmario.library.environment.picker.itemstates.EnvironmentItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Bit 0 marks the item state as changed; it falls inside mask 0x5, so the next bind
            // refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 lies outside mask 0x5 (0x2 & 0x5 = 0), so a new view model triggers no view
            // updates. The click handler reads mViewModel at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no field
        // change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and zeroes the mask under the same lock the setters use. A setter that runs
        // during this bind then sets a fresh bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateName = null;
        boolean itemStateConfigHasBffUrls = false;
        boolean itemStateConfigHasBffUrlsNot = false;
        java.lang.String itemStateStatusToString = null;
        java.lang.String itemStateConfigBffBaseUrl = null;
        boolean itemStateIsCurrentlySelected = false;
        int itemStateConfigDisplayIconRes = 0;
        java.lang.String itemStateConfigApigeeToString = null;
        boolean itemStateConfigIsLocal = false;
        EnvironmentItemState itemState = this.mItemState;
        EnvironmentConfig itemStateConfig = null;
        ApigeeValue itemStateConfigApigee = null;
        EnvironmentStatus itemStateStatus = null;

        // Mask 0x5 covers a changed item state (bit 0) or the initial bind (bit 2).
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item state every local keeps its default: null strings, false
                // booleans, and icon resource 0.
                if (itemState != null) {
                    // read itemState.config
                    itemStateConfig = itemState.getConfig();
                    // read itemState.isCurrentlySelected
                    itemStateIsCurrentlySelected = itemState.isCurrentlySelected();
                    // read itemState.status
                    itemStateStatus = itemState.getStatus();
                    // read itemState.name
                    itemStateName = itemState.getName();
                }
                if (itemStateConfig != null) {
                    // read itemState.config.isLocal
                    itemStateConfigIsLocal = itemStateConfig.isLocal();
                    // read itemState.config.hasBffUrls
                    itemStateConfigHasBffUrls = itemStateConfig.getHasBffUrls();
                    // read itemState.config.bffBaseUrl
                    itemStateConfigBffBaseUrl = itemStateConfig.getBffBaseUrl();
                    // read itemState.config.apigee
                    itemStateConfigApigee = itemStateConfig.getApigee();
                    // read itemState.config.displayIconRes
                    itemStateConfigDisplayIconRes = itemStateConfig.getDisplayIconRes();
                }
                if (itemStateStatus != null) {
                    // read itemState.status.toString()
                    itemStateStatusToString = itemStateStatus.toString();
                }
            // Computed even when config is null. In that case hasBffUrls stays false, so the
            // no-BFF group is shown and the BFF value group is hidden.
            itemStateConfigHasBffUrlsNot = !itemStateConfigHasBffUrls;
            if (itemStateConfigApigee != null) {
                // read itemState.config.apigee.toString()
                itemStateConfigApigeeToString = itemStateConfigApigee.toString();
            }
        }

        // Repeats the same mask, so views are written exactly when values were read above,
        // including the null-state defaults.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.apigeeValue, itemStateConfigApigeeToString);
            TextViewBindingAdapter.setText(this.bffValue, itemStateConfigBffBaseUrl);
            BindingAdapters.setVisibility(this.bffValueGroup, itemStateConfigHasBffUrls);
            EnvironmentBindingAdapters.setEnvironmentImage(this.environmentImage, itemStateConfigDisplayIconRes);
            TextViewBindingAdapter.setText(this.environmentName, itemStateName);
            BindingAdapters.setVisibility(this.noBffUrlsGroup, itemStateConfigHasBffUrlsNot);
            EnvironmentBindingAdapters.setOrigin(this.originValue, itemStateConfigIsLocal);
            BindingAdapters.setVisibility(this.selectedIcon, itemStateIsCurrentlySelected);
            // statusValue receives two writes, the status text first and then the status adapter,
            // which gets the raw, possibly null status.
            TextViewBindingAdapter.setText(this.statusValue, itemStateStatusToString);
            EnvironmentBindingAdapters.setEnvironmentStatus(this.statusValue, itemStateStatus);
        }
        // Listeners are attached only on the initial bind. The callbacks are final and read their
        // variables at click time, so one attachment serves every later item state.
        if ((dirtyFlags & 0x4L) != 0) {
            this.detailsButton.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    /**
     * Copies both variables into locals on each click, so the values used are those held at that
     * moment. A null view model turns the click into a no-op, while a null item state is passed on
     * unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        EnvironmentPickerViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState
        EnvironmentItemState itemState = this.mItemState;


        switch(sourceId) {
            // Row tap, which asks the view model to select this environment.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectEnvironment(itemState);
                }
                break;
            }
            // Details button tap, which asks the view model to open this environment's details.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToDetails(itemState);
                }
                break;
            }
        }
    }
}
