/*
 * Binds a LandingScreenCountItemState to a row made of an icon, three texts and a chevron button,
 * and sends clicks on the row or the button to the view model. Each setter records which variable
 * changed as a bit in mDirtyFlags (0x1 item state, 0x2 view model, 0x4 full invalidate) and
 * requests a rebind. executeBindings snapshots and clears those bits and pushes the item state
 * values into the views. It attaches the click listeners only on a full invalidate. The view model
 * is read only when a click arrives, so it never affects what is displayed.
 */
package org.kp.m.pharmacy.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel;
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.LandingScreenCountItemState;

public class LandingSectionItemBinding extends LandingScreenActionRowBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * mCallback3 uses id 1 and is set on the root row, and mCallback4 uses id 2 and is set on the
     * action button. These ids are the cases matched by the switch in _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    public LandingSectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six view slots: the root layout at index 0 and the five row views at indexes 1
        // to 5, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LandingSectionItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0 , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageButton) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.actionButton.setTag(null);
        this.detailText.setTag(null);
        this.subtitleText.setTag(null);
        // The root layout has its own field because it receives both the section accessibility
        // label and the row click listener.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false for any id other than itemState or viewModel, which tells the caller this
     * layout has no such variable.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((LandingScreenCountItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LandingScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable LandingScreenCountItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LandingScreenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is recorded, but no mask in executeBindings tests it by itself. A new view
            // model therefore redraws nothing and is picked up at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside the item state go unseen, and only
     * calling setItemState again redraws the row.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets new bits that schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateSubTitle = null;
        java.lang.String itemStateBadgeAccessLabel = null;
        java.lang.String itemStateChevronAccessLabel = null;
        int itemStateIcon = 0;
        java.lang.String itemStateSectionAdaLabel = null;
        java.lang.String itemStateTitle = null;
        java.lang.String itemStateCount = null;
        LandingScreenCountItemState itemState = this.itemState;

        // Mask 0x5 means the item state bit or the full invalidate bit. For example, after
        // setItemState alone the flags are 0x1: 0x1 & 0x5 is nonzero, so the views update, while
        // 0x1 & 0x4 is zero, so the listeners are not set again.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item state every local keeps its default (null strings, icon 0), and
                // those defaults are still pushed into the views below.
                if (itemState != null) {
                    // read itemState.subTitle
                    itemStateSubTitle = itemState.getSubTitle();
                    // read itemState.badgeAccessLabel
                    itemStateBadgeAccessLabel = itemState.getBadgeAccessLabel();
                    // read itemState.chevronAccessLabel
                    itemStateChevronAccessLabel = itemState.getChevronAccessLabel();
                    // read itemState.count
                    itemStateCount = itemState.getCount();
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                    // read itemState.icon
                    itemStateIcon = itemState.getIcon();
                    // read itemState.sectionAdaLabel
                    itemStateSectionAdaLabel = itemState.getSectionAdaLabel();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
                PharmacyBindingAdapters.isImportantForAccessibility(titleText, itemStateBadgeAccessLabel);
                PharmacyBindingAdapters.adaOrContentUnavailable(titleText, itemStateBadgeAccessLabel);
                PharmacyBindingAdapters.textOrContentUnavailable(titleText, itemStateCount);
                ViewBindingsKt.setImageResource(iconImage, itemStateIcon);
                PharmacyBindingAdapters.adaOrContentUnavailable(actionButton, itemStateChevronAccessLabel);
                // The same subtitle string sets the detail text and is also passed to the
                // visibility adapter for the detail view.
                TextViewBindingAdapter.setText(detailText, itemStateSubTitle);
                // read itemState.subTitle
                ViewBindingsKt.setVisibleOrGone(detailText, itemStateSubTitle);
                PharmacyBindingAdapters.textOrContentUnavailable(subtitleText, itemStateTitle);
                PharmacyBindingAdapters.adaOrContentUnavailable(rootLayout, itemStateSectionAdaLabel);
        }
        // The listeners are fixed objects that read the current fields at click time, so later
        // setter calls never require reattaching them.
        if ((dirtyFlags & 0x4L) != 0) {
            actionButton.setOnClickListener(mCallback4);
            rootLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemState
                LandingScreenCountItemState itemState = this.itemState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LandingScreenViewModel viewModel = this.viewModel;

                // The view model was copied to a local above, so a concurrent setViewModel cannot
                // swap it between this null check and the call. A click made before the view model
                // is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionItemClicked(itemState);
                }
                break;
            }
            // The action button path does the same as the row path: both pass the current item
            // state to onActionItemClicked.
            case 2: {
                // localize variables for thread safety
                // itemState
                LandingScreenCountItemState itemState = this.itemState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LandingScreenViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionItemClicked(itemState);
                }
                break;
            }
        }
    }
}
