/*
 * Binds a ShowMoreItemState to a show-more label between two dividers. setShowMoreItem ORs bit 0x1
 * into the dirty flags and requests a rebind. executeBindings then reads the label text, its
 * accessibility text and the isShowMore flag. It gives that one boolean to setVisibleOrGone for
 * the label and both dividers, so all three follow the same value. The view model is only stored.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ShowMoreItemState;

public class DoctorDetailShowMoreBinding extends DoctorShowMoreBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // State
    public long mDirtyFlags = -1L;

    public DoctorDetailShowMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views. Slot 0 is the root layout, and slots 1 to 3 are the two
        // dividers and the text view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DoctorDetailShowMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.bottomDivider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showMoreText.setTag(null);
        this.topDivider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; with no item set, the label and both dividers receive
        // false and the text receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-bind bit 0x4 matches the 0x5 mask, so the next pass redoes every view
                // update.
                mDirtyFlags = 4L;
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
        if (BR.showMoreItem == variableId) {
            setShowMoreItem((ShowMoreItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ProviderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowMoreItem(@Nullable ShowMoreItemState ShowMoreItem) {
        this.itemState = ShowMoreItem;
        synchronized(this) {
            // ORed, so repeated calls before the next frame share one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showMoreItem);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ProviderDetailViewModel ViewModel) {
        // Stores only; no bit is set because executeBindings reads no view model.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps any bit set by a setter during this pass
            // for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateShowMoreText = null;
        java.lang.String itemStateShowMoreADA = null;
        // Starts false, so a null item passes false for all three views.
        boolean itemStateIsShowMore = false;
        org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ShowMoreItemState itemState = this.itemState;

        // Runs for a new item (0x1) or a full bind (0x4). Example: right after invalidateAll the
        // flags are 0x4, and 0x4 & 0x5 = 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemState != null) {
                    // read itemState.getShowMoreText()
                    itemStateShowMoreText = itemState.getShowMoreText();
                    // read itemState.getShowMoreADA()
                    itemStateShowMoreADA = itemState.getShowMoreADA();
                    // read itemState.isShowMore()
                    itemStateIsShowMore = itemState.isShowMore();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
                ViewBindingsKt.setVisibleOrGone(this.bottomDivider, itemStateIsShowMore);
                ViewBindingsKt.setVisibleOrGone(this.showMoreText, itemStateIsShowMore);
            // setContentDescription needs platform level 4 or higher; below that, only the
            // description is skipped.
            if(getBuildSdkInt() >= 4) {
                this.showMoreText.setContentDescription(itemStateShowMoreADA);
            }
                TextViewBindingAdapter.setText(this.showMoreText, itemStateShowMoreText);
                ViewBindingsKt.setVisibleOrGone(this.topDivider, itemStateIsShowMore);
        }
    }
    /*flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
