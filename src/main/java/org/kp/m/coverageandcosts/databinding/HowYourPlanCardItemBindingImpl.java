/*
 * Fills a plan card row from the sub-feature of a deductible tracker item and forwards taps on the
 * row to the view model. Each setter stores its variable, raises its own bit in mDirtyFlags (0x1
 * for the view model, 0x2 for the item) and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings copies the sub-feature's name and description into the two text views and their
 * content descriptions when the item or full-refresh bit is set. It attaches the click listener
 * only on a full refresh, and taps come back through the listener created in the constructor.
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
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostDeductibleTrackerItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class HowYourPlanCardItemBindingImpl extends HowYourPlanCardItemBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The separator, icon and chevron are found by id in slots 3 to 5. The name and
        // description text views, slots 1 and 2, are found by their layout tags, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.how_your_plan_card_item_separator, 3);
        sViewsWithIds.put(R.id.item_icon_imageview, 4);
        sViewsWithIds.put(R.id.chevron_imageview, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mClickListener;

    public long mDirtyFlags = -1L;
    public HowYourPlanCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root, the two tagged text views and the three views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
public HowYourPlanCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor: chevron, description, name, separator,
        // icon.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[3]
            , (ImageView) bindings[4]
            );
        this.descriptionTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ViewClickListener(this, 1);
        // Marks a full refresh, so the first pass sets the texts and attaches the click listener.
        // The listener must already exist at this point.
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
        // Unknown ids change nothing and return false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        }
        else if (BindingVariables.infoItem == variableId) {
            setInfoItem((CoverageAndCostDeductibleTrackerItemState) variable);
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
            // Only the click callback reads the view model, so no mask in executeBindings tests
            // 0x1. The bit still makes hasPendingBindings return true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setInfoItem(@Nullable CoverageAndCostDeductibleTrackerItemState InfoItem) {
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
            mDirtyFlags = 0;
        }
        // The locals default to null, so a missing item or sub-feature clears both text views
        // instead of leaving the previous row's text.
        java.lang.String infoItemSubFeatureInfoNameGetName = null;
        java.lang.String infoItemSubFeatureInfoDescription = null;
        CoverageAndCostDeductibleTrackerItemState infoItem = mInfoItem;
        CoverageAndCostsFeatureItemState infoItemSubFeatureInfo = null;

        // The mask 0x6 covers an item change (0x2) and a full refresh (0x4). Example: flags of 0x1
        // from setViewModel alone give 0x1 & 0x6 = 0, so the texts are left unchanged.
        if ((dirtyFlags & 0x6L) != 0) {


            if (infoItem != null) {
                // read infoItem.subFeatureInfo
                infoItemSubFeatureInfo = infoItem.getSubFeatureInfo();
            }


            if (infoItemSubFeatureInfo != null) {
                // read infoItem.subFeatureInfo.getName()
                infoItemSubFeatureInfoNameGetName = infoItemSubFeatureInfo.getName();
                // read infoItem.subFeatureInfo.description
                infoItemSubFeatureInfoDescription = infoItemSubFeatureInfo.getDescription();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Content descriptions are written only when the build SDK is at least 4, while the
            // displayed text is set regardless.
            if (getBuildSdkInt() >= 4) {
                this.descriptionTextView.setContentDescription(infoItemSubFeatureInfoDescription);
                this.nameTextView.setContentDescription(infoItemSubFeatureInfoNameGetName);
            }
            TextViewBindingAdapter.setText(this.descriptionTextView, infoItemSubFeatureInfoDescription);
            TextViewBindingAdapter.setText(this.nameTextView, infoItemSubFeatureInfoNameGetName);
        }
        // Attached only on a full refresh. A later item change, such as flags 0x2, gives 0x2 & 0x4
        // = 0 and does not attach it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mRootLayout.setOnClickListener(mClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // viewModel
        CoverageAndCostsViewModel viewModel = mViewModel;
        // infoItem
        CoverageAndCostDeductibleTrackerItemState infoItem = mInfoItem;
        boolean viewModelJavaLangObjectNull = false;
        boolean infoItemJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // infoItem != null
        infoItemJavaLangObjectNull = (infoItem) != (null);
        // A tap does nothing unless both the view model and the item are set. The sub-feature
        // passed on comes straight from the item and is not checked.
        if (viewModelJavaLangObjectNull && infoItemJavaLangObjectNull) {


            viewModel.onSubFeatureItemClicked(infoItem.getSubFeatureInfo());
        }
    }
}
