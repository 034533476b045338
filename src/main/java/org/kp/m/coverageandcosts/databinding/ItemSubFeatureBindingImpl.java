/*
 * Fills a sub-feature row with a feature item's name and description, and sends taps on the row
 * layout to the view model's onItemSelected. Setters store their variable, set a dirty bit (0x1
 * for the view model, 0x2 for the item) and request a rebind, while invalidateAll sets 0x4.
 * executeBindings swaps out the flags under the lock, attaches the click listener on a full
 * refresh, and updates the two text views and their content descriptions when an item change or
 * full refresh is pending. The root layout is also the clickable itemLayout, taken from slot 0.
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

public class ItemSubFeatureBindingImpl extends ItemSubFeatureBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon, chevron and separator are mapped by id to slots 3 to 5. Slot 0 is the root,
        // and slots 1 and 2 hold the tagged name and description views.
        sViewsWithIds.put(R.id.item_icon_imageview, 3);
        sViewsWithIds.put(R.id.chevron_imageview, 4);
        sViewsWithIds.put(R.id.item_separator, 5);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mClickListener;

    /**
     * A value of -1 sets every bit, so hasPendingBindings is true from construction onward.
     */
    public long mDirtyFlags = -1L;
    public ItemSubFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
public ItemSubFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as itemLayout, so the whole row is the click target.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (View) bindings[5]
            );
        // Because itemLayout is the root, clearing its tag here covers the root view.
        this.itemLayout.setTag(null);
        this.descriptionTextView.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ViewClickListener(this, 1);
        // Requests the first pass with bit 0x4, which sets the texts and attaches the listener.
        // The listener is created just above for that reason.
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        }
        else if (BindingVariables.infoItem == variableId) {
            setInfoItem((CoverageAndCostsFeatureItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, because only the click callback reads the view
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setInfoItem(@Nullable CoverageAndCostsFeatureItemState InfoItem) {
        this.mInfoItem = InfoItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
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
            // The copy and reset share one lock, so a setter racing with this pass leaves its bit
            // for the next rebind.
            mDirtyFlags = 0;
        }
        java.lang.String infoItemNameGetName = null;
        java.lang.String infoItemDescription = null;
        CoverageAndCostsFeatureItemState infoItem = mInfoItem;

        // An item change (0x2) or a full refresh (0x4) reads the fields. With a null item both
        // strings stay null, and the views are cleared.
        if ((dirtyFlags & 0x6L) != 0) {


            if (infoItem != null) {
                // read infoItem.getName()
                infoItemNameGetName = infoItem.getName();
                // read infoItem.description
                infoItemDescription = infoItem.getDescription();
            }
        }
        // Only a full refresh attaches the listener. Item changes alone, such as flags 0x2, skip
        // this step because 0x2 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemLayout.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The content descriptions mirror the texts only when the build SDK is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.descriptionTextView.setContentDescription(infoItemDescription);
                this.nameTextView.setContentDescription(infoItemNameGetName);
            }
            TextViewBindingAdapter.setText(this.descriptionTextView, infoItemDescription);
            TextViewBindingAdapter.setText(this.nameTextView, infoItemNameGetName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // viewModel
        CoverageAndCostsViewModel viewModel = mViewModel;
        // infoItem
        CoverageAndCostsFeatureItemState infoItem = mInfoItem;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only the view model is checked here. The current item, null or not, is passed to
        // onItemSelected.
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemSelected(infoItem);
        }
    }
}
