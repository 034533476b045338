/*
 * Binds a premium-bill card to a CoverageAndCostsPremiumBillItemState (infoItem) and a
 * CoverageAndCostsViewModel. It also drives two included layouts: an error-with-reload block in
 * slot 10 and a loading block in slot 11. Setting either variable ORs in a dirty bit and requests
 * a rebind. executeBindings copies texts from infoItem and derives the visibility of the balance,
 * due-date, badge, error and loading views. It then passes infoItem and the view model to the
 * error child and binds both children in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to the children, and taps on the action button and title reach
 * the view model through _internalCallbackOnClick.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;

public class PremiumBillBinding extends PremiumBillingWithBalanceBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIndexMap;
    static {
        // There are 13 slots in all; setIncludes(0, ...) declares both layouts as included inside
        // the slot-0 root layout, and they fill slots 10 and 11.
        includes = new IncludedLayouts(13);
        includes.setIncludes(0,
            new String[] {"include_premium_bill_error_with_reload", "include_premium_bill_pay_loading"},
            new int[] {10, 11},
            new int[] {R.layout.include_premium_bill_error_with_reload,
                R.layout.include_premium_bill_pay_loading});
        viewIndexMap = new SparseIntArray();
        // The icon has no binding expressions, so it is found by id and placed in slot 12.
        viewIndexMap.put(R.id.item_icon_imageview, 12);
    }
    // included bindings
    @Nullable
    public final org.kp.m.coverageandcosts.databinding.ItemPremiumBillingErrorBinding mboundView101;
    @Nullable
    public final org.kp.m.coverageandcosts.databinding.ProgressBinding mboundView111;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mInternalCallbackOnClick1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4141;

    // Dirty flags: 0x1 infoItem, 0x2 viewModel, 0x4 initial binding
    public long mDirtyFlags = -1;

    public PremiumBillBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIndexMap));
    }
    public PremiumBillBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields: infoItem is read through plain getters, so changes
        // inside it appear only after setInfoItem is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.descriptionTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.infoTextView.setTag(null);
        this.actionTextView.setTag(null);
        this.badgeTextView.setTag(null);
        this.balanceTextView.setTag(null);
        this.mboundView101 = (org.kp.m.coverageandcosts.databinding.ItemPremiumBillingErrorBinding) bindings[10];
        // Links each child binding to this one as its container, which is why the parent can drive
        // the child's invalidation and execution below.
        setContainedBinding(this.mboundView101);
        this.mboundView111 = (org.kp.m.coverageandcosts.databinding.ProgressBinding) bindings[11];
        setContainedBinding(this.mboundView111);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.balanceGroup.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mInternalCallbackOnClick1 = new ViewClickListener(this, 1);
        mCallback4141 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x5, 0x6 and 0x4 masks, and the children are invalidated as well,
                // so the first pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        mboundView101.invalidateAll();
        mboundView111.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included child counts as pending for the whole card.
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingVariables.infoItem == variableId) {
                setInfoItem((org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPremiumBillItemState) variable);
            }
            else if (BindingVariables.viewModel == variableId) {
                setViewModel((org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes only the 0x6 mask, so a new view model is just pushed into the error
            // child; texts and visibility are not recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setInfoItem(@Nullable org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPremiumBillItemState InfoItem) {
        this.infoItem = InfoItem;
        synchronized(this) {
            // 0x1 passes the 0x5 mask, which recomputes every text and visibility from the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the included bindings get the same lifecycle owner as
        // this one.
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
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
        org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPremiumBillItemState infoItem = this.infoItem;
        java.lang.String infoItemDescription = null;
        java.lang.Boolean infoItemErrorLoadingData = null;
        java.lang.String infoItemPremiumBillResourceText = null;
        org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel viewModel = mViewModel;
        java.lang.String infoItemSubDescription = null;
        boolean infoItemShouldDisplayDueDateError = false;
        java.lang.Boolean infoItemShowLoadingIndicator = null;
        java.lang.String formatActionButtonGetResourcesGetStringViewAndPayPremiumBillingInfoItemTargetLabel = null;
        java.lang.String infoItemDueDate = null;
        java.lang.String infoItemTargetLabel = null;
        boolean infoItemTargetLabelJavaLangObjectNull = false;
        boolean notInfoItemShouldDisplayDueDateError = false;
        boolean notInfoItemErrorLoadingData = false;
        boolean balanceGroupVisible = false;
        boolean infoItemErrorLoadingDataViewDataBindingSafeUnboxInfoItemErrorLoadingData = false;
        boolean infoItemShowLoadingIndicatorViewDataBindingSafeUnboxInfoItemShowLoadingIndicator = false;
        boolean infoItemShowLoadingIndicatorViewDataBindingSafeUnboxInfoItemShowLoadingIndicator1 = false;
        boolean safeUnboxNotInfoItemShowLoadingIndicator = false;
        java.lang.String infoItemBalance = null;
        java.lang.String infoItemName = null;

        // 0x5 is infoItem or the initial pass. With a null infoItem every string stays null and
        // safeUnbox turns the null Booleans into false. The error and loading children then hide,
        // and the balance group, action button and title show.
        if ((dirtyFlags & 0x5L) != 0) {
                if (infoItem != null) {
                    // read infoItem.errorLoadingData
                    infoItemErrorLoadingData = infoItem.getErrorLoadingData();
                    // read infoItem.description
                    infoItemDescription = infoItem.getDescription();
                    // read infoItem.targetLabel
                    infoItemTargetLabel = infoItem.getTargetLabel();
                    // read infoItem.showLoadingIndicator
                    infoItemShowLoadingIndicator = infoItem.getShowLoadingIndicator();
                    // read infoItem.shouldDisplayDueDateError
                    infoItemShouldDisplayDueDateError = infoItem.shouldDisplayDueDateError();
                    // read infoItem.name
                    infoItemName = infoItem.getName();
                    // read infoItem.subDescription
                    infoItemSubDescription = infoItem.getSubDescription();
                    // read infoItem.premiumBillResourceText
                    infoItemPremiumBillResourceText = infoItem.getPremiumBillResourceText();
                    // read infoItem.dueDate
                    infoItemDueDate = infoItem.getDueDate();
                    // read infoItem.balance
                    infoItemBalance = infoItem.getBalance();
                }

                    // read ViewDataBinding.safeUnbox(infoItem.errorLoadingData)
                    infoItemErrorLoadingDataViewDataBindingSafeUnboxInfoItemErrorLoadingData = ViewDataBinding.safeUnbox(infoItemErrorLoadingData);
                    // read (infoItem.targetLabel) == (null)
                    infoItemTargetLabelJavaLangObjectNull = (infoItemTargetLabel) == (null);
                    // read ViewDataBinding.safeUnbox(infoItem.showLoadingIndicator)
                    infoItemShowLoadingIndicatorViewDataBindingSafeUnboxInfoItemShowLoadingIndicator = ViewDataBinding.safeUnbox(infoItemShowLoadingIndicator);
                    // read !infoItem.shouldDisplayDueDateError
                    notInfoItemShouldDisplayDueDateError = !(infoItemShouldDisplayDueDateError);
                if((dirtyFlags & 0x5L) != 0) {
                    if(infoItemTargetLabelJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read !ViewDataBinding.safeUnbox(infoItem.errorLoadingData)
                notInfoItemErrorLoadingData = !(infoItemErrorLoadingDataViewDataBindingSafeUnboxInfoItemErrorLoadingData);
                // read !ViewDataBinding.safeUnbox(infoItem.showLoadingIndicator)
                infoItemShowLoadingIndicatorViewDataBindingSafeUnboxInfoItemShowLoadingIndicator1 = !(infoItemShowLoadingIndicatorViewDataBindingSafeUnboxInfoItemShowLoadingIndicator);
                if((dirtyFlags & 0x5L) != 0) {
                    if(notInfoItemErrorLoadingData) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Unboxing a freshly boxed boolean returns it unchanged, so this is simply
                // !showLoadingIndicator.
                safeUnboxNotInfoItemShowLoadingIndicator = ViewDataBinding.safeUnbox(Boolean.valueOf(infoItemShowLoadingIndicatorViewDataBindingSafeUnboxInfoItemShowLoadingIndicator1));
        }

        // A null targetLabel falls back to the view_and_pay_premium_billing string; a non-null
        // label is used as it is.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read infoItem.targetLabel == null ? actionButton.getResources().getString(R.string.view_and_pay_premium_billing) : infoItem.targetLabel
                    formatActionButtonGetResourcesGetStringViewAndPayPremiumBillingInfoItemTargetLabel = (infoItemTargetLabelJavaLangObjectNull) ? (actionButton.getResources().getString(R.string.view_and_pay_premium_billing)) : (infoItemTargetLabel);
                    // balance group is shown only when neither an error nor the loading indicator is shown
                    balanceGroupVisible = (notInfoItemErrorLoadingData) ? (infoItemShowLoadingIndicatorViewDataBindingSafeUnboxInfoItemShowLoadingIndicator1) : (false);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Texts are assigned as the getters dictate: descriptionTextView shows balance,
            // nameTextView shows description, and balanceTextView shows name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, infoItemBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, infoItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTextView, infoItemDueDate);
            // infoTextView (due date) and badgeTextView take opposite values of
            // shouldDisplayDueDateError, so exactly one of them is visible.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.infoTextView, notInfoItemShouldDisplayDueDateError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTextView, infoItemSubDescription);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.badgeTextView, infoItemShouldDisplayDueDateError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceTextView, infoItemName);
            // The error child gets the same item on every infoItem change, before its own bindings
            // run at the end of this method.
            this.mboundView101.setInfoItem(infoItem);
            // The error root shows only when errorLoadingData is true, and the loading root only
            // when showLoadingIndicator is true; if both are true, both show.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.mboundView101.getRoot(), infoItemErrorLoadingDataViewDataBindingSafeUnboxInfoItemErrorLoadingData);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.mboundView111.getRoot(), infoItemShowLoadingIndicatorViewDataBindingSafeUnboxInfoItemShowLoadingIndicator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, formatActionButtonGetResourcesGetStringViewAndPayPremiumBillingInfoItemTargetLabel);
            // The action button and the title hide while loading.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.actionButton, safeUnboxNotInfoItemShowLoadingIndicator);
            // Example: errorLoadingData=false and showLoadingIndicator=true give notError=true, so
            // balanceGroupVisible takes !loading=false and the group is gone while the loading
            // child shows.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.balanceGroup, balanceGroupVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, infoItemPremiumBillResourceText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.titleTextView, safeUnboxNotInfoItemShowLoadingIndicator);

            // Content descriptions repeat the same strings as nameTextView and balanceTextView;
            // View.setContentDescription needs API level 4.
            if(getBuildSdkInt() >= 4) {
                this.nameTextView.setContentDescription(infoItemDescription);
                this.balanceTextView.setContentDescription(infoItemName);
            }
        }
        // 0x6 is viewModel or the initial pass, so the child always has the current view model for
        // its reload action.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView101.setViewModel(viewModel);
        }
        // Runs only on the initial pass; the two listener objects never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mInternalCallbackOnClick1);
            this.titleTextView.setOnClickListener(mCallback4141);
        }

        // Binding the children here makes the values set above take effect in this same pass
        // rather than in their own later rebind.
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView111);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 (actionButton) sends the current infoItem, which may be null, with true to
        // onItemSelected. Source 2 (titleTextView) calls onPremiumBillingResources.
        if (sourceId == 1) {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // infoItem
            org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPremiumBillItemState infoItem = this.infoItem;
            // viewModel
            org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel viewModel = mViewModel;
            // The field is read once into a local so the check and the call use the same view
            // model; with none set, the tap is ignored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onItemSelected(infoItem, true);
            }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onPremiumBillingResources();
            }
        }
    }
}
