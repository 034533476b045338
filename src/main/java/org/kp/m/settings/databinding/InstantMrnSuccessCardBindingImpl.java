/*
 * Binds an MRN success card whose one active binding is a click listener on its description text,
 * attached on full invalidation. The listener is created in the constructor with source id 1 and
 * this object as handler. Clicks land in _internalCallbackOnClick, which reads
 * mViewModelInstantHeader at click time and calls onKPWALinkClicked on it. Bit 0x2 marks a new
 * view model and 0x4 a full invalidation; executeBindings tests only 0x4.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.R;
import org.kp.m.settings.generated.callback.ViewClickListener;
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel;
import org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.InstantMRNKPWAItemState;

public class InstantMrnSuccessCardBindingImpl extends ItemMrnKpwaViewBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id are placed at these indices of the bindings array; indices 0 and 1 are
        // not listed here.
        sViewsWithIds.put(R.id.user_card_view, 2);
        sViewsWithIds.put(R.id.info_imageview, 3);
        sViewsWithIds.put(R.id.view_info_textview, 4);
        sViewsWithIds.put(R.id.card_description_textview, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;
    // Bit flags of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public InstantMrnSuccessCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, at indices 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public InstantMrnSuccessCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[5], (AppCompatImageView) bindings[3], (TextView) bindings[1], (View) bindings[2], (TextView) bindings[4]);
        this.descriptionTextView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built once and reused. The model is looked up on each click, so replacing the model
        // needs no new listener.
        this.clickListener = new ViewClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        final InstantMRNSuccessViewModel viewModel = this.mViewModelInstantHeader;
        // A click before any model is set, or after it is set to null, does nothing.
        final boolean viewModelNotNull0 = viewModel != null;
        if (viewModelNotNull0) {
            viewModel.onKPWALinkClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the 0x4 bit from invalidateAll attaches the listener. A model change alone (0x2)
        // leaves it in place, which suffices because the listener reads the model when clicked.
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            this.descriptionTextView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setItemState(@Nullable InstantMRNKPWAItemState itemState) {
        // Stores the state only: no flag is set and no rebind is requested, and executeBindings
        // does not read it.
        this.mItemState = itemState;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Returns false for ids other than itemState and viewModelInstantHeader.
        if (SettingsBR.itemState == variableId) {
            setItemState((InstantMRNKPWAItemState) value);
        } else if (SettingsBR.viewModelInstantHeader == variableId) {
            setViewModelInstantHeader((InstantMRNSuccessViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModelInstantHeader(@Nullable final InstantMRNSuccessViewModel viewModelInstantHeader) {
        this.mViewModelInstantHeader = viewModelInstantHeader;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModelInstantHeader);
        super.requestRebind();
    }

}
