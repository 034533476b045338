/*
 * Binds an entry row's icon, two texts, accessibility labels and two click targets to an
 * EntrySectionItemState, and sends clicks to a LandingScreenViewModel. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the object's lock. It writes item values to the views only when the item bit (0x1) or the
 * full-refresh bit (0x4) is set. Listeners are attached on a full refresh and read the current
 * item and view model at click time, so a view-model change alone (0x2) updates no view.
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

import org.kp.mobile.core.ViewBindingsKt;

public class EntrySectionBinding extends LandingPharmacyEntryRowBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Dirty bits are 0x1 for a new item state, 0x2 for a new view model and 0x4 for a full
     * refresh; -1L marks everything dirty until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public EntrySectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 slots: the root at 0 and the four tagged views at 1 to 4, since
        // there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public EntrySectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageButton) bindings[4]
            );
        // Each bound view's tag is cleared after mapping so the layout's binding tags do not stay
        // on the views.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        mCallback4 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 2);
        // Setting the full-refresh bit makes the first executeBindings attach the listeners and
        // fill every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing is enough, since 0x4 passes both checks in
                // executeBindings; for example, pending 0x1 becomes 0x4, and 0x4 & 0x5 = 4 still
                // refreshes the item values.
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
        // Any other id returns false, so the caller learns this layout has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (org.kp.m.pharmacy.BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.landingscreen.viewmodel.itemState.EntrySectionItemState) variable);
        }
        else if (org.kp.m.pharmacy.BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.landingscreen.viewmodel.itemState.EntrySectionItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewModel);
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
            // Copying and zeroing under the lock means a setter that runs during binding sets its
            // bit after the clear and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subTitleItemStateSubTitle = null;
        int itemStateGetIcon = 0;
        java.lang.String itemStateGetAccessLabel = null;
        java.lang.String itemStateGetTitle = null;
        org.kp.m.pharmacy.landingscreen.viewmodel.itemState.EntrySectionItemState itemState = mItemState;
        java.lang.String itemStateGetSectionAccessLabel = null;

        // Mask 0x5 covers the item bit and the full-refresh bit; when only 0x2 is set, nothing
        // here runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item state the defaults stay, so icon 0 and null strings reach the
                // adapters and any earlier values are replaced.
                if (itemState != null) {
                    // read itemState.subTitle
                    subTitleItemStateSubTitle = itemState.getSubTitle();
                    // read itemState.accessLabel
                    itemStateGetAccessLabel = itemState.getAccessLabel();
                    // read itemState.title
                    itemStateGetTitle = itemState.getTitle();
                    // read itemState.sectionAccessLabel
                    itemStateGetSectionAccessLabel = itemState.getSectionAccessLabel();
                    // read itemState.icon
                    itemStateGetIcon = itemState.getIcon();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setImageResource(this.iconView, itemStateGetIcon);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.rootLayout, itemStateGetSectionAccessLabel);
            // The item's subTitle goes to titleText and its title goes to subtitleText.
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, subTitleItemStateSubTitle);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.subtitleText, itemStateGetTitle);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.actionButton, itemStateGetAccessLabel);
        }
        // Listeners are set only on a full refresh because they never change; they look up the
        // state when a click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback3);
            this.actionButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // itemState
        org.kp.m.pharmacy.landingscreen.viewmodel.itemState.EntrySectionItemState itemState = mItemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel viewModel = mViewModel;



        // Both sources make the same call, and any other id does nothing. A null view model drops
        // the click, while a null item state is still passed on.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.onEntrySectionClicked(itemState);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.onEntrySectionClicked(itemState);
                }
                break;
            }
        }
    }
    // callbacks
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
}
