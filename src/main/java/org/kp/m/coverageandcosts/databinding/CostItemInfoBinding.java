/*
 * Binds one cost item row: the item's name and description go into two text views with matching
 * content descriptions, and a click on the row hands the item to the view model. Setters only mark
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears them under the lock
 * and updates the texts only when the item or a full rebind is pending. The model and item used on
 * click are read when the click happens, not captured at bind time.
 */
package org.kp.m.coverageandcosts.databinding;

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

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class CostItemInfoBinding extends PendingClaimsItemBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids take slots 3 and 4; slots 0 to 2 hold the row layout and its two text
        // views, five in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_icon_imageview, 3);
        sViewsWithIds.put(R.id.chevron_imageview, 4);
    }

    // 0x1: infoItem, 0x2: viewModel, 0x4: full rebind
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback3;

    public CostItemInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CostItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.claimNumberTextView.setTag(null);
        this.claimStatusTextView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ViewClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings both fills the texts and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BindingVariables.infoItem == variableId) {
            setInfoItem((CoverageAndCostsFeatureItemState) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoItem(@Nullable CoverageAndCostsFeatureItemState infoItem) {
        this.infoItem = infoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a new view model changes no
            // view; it is read only when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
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
        String infoItemDescription = null;
        String itemDescriptionContentDescription = null;
        CoverageAndCostsFeatureItemState infoItem = this.infoItem;
        String infoItemGetName = null;

        // Mask 0x5 covers infoItem (0x1) and full rebind (0x4); with a null item, name and
        // description stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (infoItem != null) {
                    infoItemGetName = infoItem.getName();
                    infoItemDescription = infoItem.getDescription();
                }

                // caution label followed by the description, read out for accessibility
                itemDescriptionContentDescription = claimNumberTextView.getResources().getString(R.string.caution_icon_access_label) + infoItemDescription;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setContentDescription needs SDK level 4 or later; below that, only the texts are
            // set.
            if (getBuildSdkInt() >= 4) {
                claimNumberTextView.setContentDescription(itemDescriptionContentDescription);
                claimStatusTextView.setContentDescription(infoItemGetName);
            }
            // The description goes to claimNumberTextView and the name to claimStatusTextView.
            TextViewBindingAdapter.setText(this.claimNumberTextView, infoItemDescription);
            TextViewBindingAdapter.setText(this.claimStatusTextView, infoItemGetName);
        }
        // Attached only on a full rebind; it stays valid through later changes because the click
        // reads the fields fresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CoverageAndCostsViewModel viewModel = this.viewModel;
        // Both fields are copied to locals once, so the null check and the call see the same model
        // and item even if a setter runs meanwhile.
        CoverageAndCostsFeatureItemState infoItem = this.infoItem;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click is dropped; a null item is still passed through.
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemSelected(infoItem);
        }
    }
}
