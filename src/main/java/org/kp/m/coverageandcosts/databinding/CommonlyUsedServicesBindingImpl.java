/*
 * Fills the commonly used services section from a BenefitsAndSummaryWithCUSItemState and routes
 * its four care buttons to CoverageAndCostsViewModel. Setters record a dirty bit (0x1 for the
 * item, 0x2 for the view model) and request a rebind, and invalidateAll sets 0x4. executeBindings
 * snapshots the bits and, on 0x1 or 0x4, copies the item's sub-feature texts and each link's title
 * and accessibility label into the views; it attaches click listeners only on 0x4. Each listener
 * carries a source id that _internalCallbackOnClick maps to a CommonlyUsedServiceTypes value,
 * passing the current item to the view model.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CommonlyUsedServiceOpenableLinks;
import org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState;
import org.kp.m.coverageandcosts.viewmodel.CommonlyUsedServiceTypes;

public class CommonlyUsedServicesBindingImpl extends CommonlyUsedServicesBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag: the separator goes to slot 7 and the Flow to
     * slot 8, matching the casts in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_separator, 7);
        sViewsWithIds.put(R.id.virtual_flow, 8);
    }


    /**
     * Pending-work bits under synchronized(this): 0x1 means the item changed, 0x2 the view model
     * changed and 0x4 a full rebind. The constructor's invalidateAll replaces the initial -1 with
     * 0x4.
     */
    public long mDirtyFlags = -1L;

    /**
     * Root of the layout at slot 0, kept here because the base class has no field for it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;

    public CommonlyUsedServicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 title, 2 description, 3 virtual care, 4 preventive care, 5
        // emergency care, 6 urgent care, 7 separator and 8 Flow.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CommonlyUsedServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[8]
        );
        // Clears the tags mapBindings used to locate these views. The separator and Flow, found by
        // id, are not touched.
        this.subFeatureDescriptionTextView.setTag(null);
        this.subFeatureTitleTextView.setTag(null);
        this.emergencyCareButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.preventiveCareButton.setTag(null);
        this.urgentCareButton.setTag(null);
        this.virtualCareButton.setTag(null);
        setRootTag(root);

        // Source ids map to buttons as 1 virtual care, 2 preventive care, 3 emergency care and 4
        // urgent care. The field numbers differ from these ids, so match buttons by the id passed
        // here, not by the field name.
        this.mCallback3 = new ViewClickListener(this, 4);
        this.mCallback1 = new ViewClickListener(this, 2);
        this.mCallback4 = new ViewClickListener(this, 3);
        this.mCallback2 = new ViewClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings fills both the texts and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Every local starts null, so a null item, or a null link inside it, passes null to the
        // matching views.
        BenefitsAndSummaryWithCUSItemState infoItem = this.mInfoItem;
        CommonlyUsedServiceOpenableLinks infoItemVirtualCare = null;
        CommonlyUsedServiceOpenableLinks infoItemEmergencyCare = null;
        CommonlyUsedServiceOpenableLinks infoItemPreventiveCare = null;
        CommonlyUsedServiceOpenableLinks infoItemUrgentCare = null;
        java.lang.String infoItemPreventiveCareTitle = null;
        java.lang.String infoItemVirtualCareTitle = null;
        java.lang.String infoItemEmergencyCareAdaLabel = null;
        java.lang.String infoItemSubFeatureDescription = null;
        java.lang.String infoItemUrgentCareTitle = null;
        java.lang.String infoItemEmergencyCareTitle = null;
        java.lang.String infoItemUrgentCareAdaLabel = null;
        java.lang.String infoItemVirtualCareAdaLabel = null;
        java.lang.String infoItemPreventiveCareAdaLabel = null;
        java.lang.String infoItemSubFeatureTitle = null;

        // Mask 0x5 covers a new item (0x1) and a full rebind (0x4). Example: after setInfoItem the
        // bits are 0x1, and 0x1 & 0x5 = 0x1, so the texts refresh; 0x1 & 0x4 = 0, so the listeners
        // are not set again. A lone setViewModel (0x2) matches neither mask.
        if ((dirtyFlags & 0x5L) != 0) {

                if (infoItem != null) {
                    infoItemVirtualCare = infoItem.getVirtualCare();
                    infoItemEmergencyCare = infoItem.getEmergencyCare();
                    infoItemSubFeatureDescription = infoItem.getSubFeatureDescription();
                    infoItemSubFeatureTitle = infoItem.getSubFeatureTitle();
                    infoItemPreventiveCare = infoItem.getPreventiveCare();
                    infoItemUrgentCare = infoItem.getUrgentCare();
                }


                // Each link is read only when present, so a null link leaves just its own title
                // and label null.
                if (infoItemVirtualCare != null) {
                    infoItemVirtualCareAdaLabel = infoItemVirtualCare.getAdaLabel();
                    infoItemVirtualCareTitle = infoItemVirtualCare.getTitle();
                }


                if (infoItemEmergencyCare != null) {
                    infoItemEmergencyCareAdaLabel = infoItemEmergencyCare.getAdaLabel();
                    infoItemEmergencyCareTitle = infoItemEmergencyCare.getTitle();
                }


                if (infoItemPreventiveCare != null) {
                    infoItemPreventiveCareTitle = infoItemPreventiveCare.getTitle();
                    infoItemPreventiveCareAdaLabel = infoItemPreventiveCare.getAdaLabel();
                }


                if (infoItemUrgentCare != null) {
                    infoItemUrgentCareAdaLabel = infoItemUrgentCare.getAdaLabel();
                    infoItemUrgentCareTitle = infoItemUrgentCare.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subFeatureDescriptionTextView, infoItemSubFeatureDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subFeatureTitleTextView, infoItemSubFeatureTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emergencyCareButton, infoItemEmergencyCareTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preventiveCareButton, infoItemPreventiveCareTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urgentCareButton, infoItemUrgentCareTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.virtualCareButton, infoItemVirtualCareTitle);
            // Content descriptions use each link's accessibility label. They are applied only when
            // the SDK level reported by ViewDataBinding is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.emergencyCareButton.setContentDescription(infoItemEmergencyCareAdaLabel);
                this.preventiveCareButton.setContentDescription(infoItemPreventiveCareAdaLabel);
                this.urgentCareButton.setContentDescription(infoItemUrgentCareAdaLabel);
                this.virtualCareButton.setContentDescription(infoItemVirtualCareAdaLabel);
            }
        }
        // Listeners are attached once per full rebind. They read mViewModel and mInfoItem when
        // clicked, so later variable changes need no work here.
        if ((dirtyFlags & 0x4L) != 0) {

            this.emergencyCareButton.setOnClickListener(this.mCallback4);
            this.preventiveCareButton.setOnClickListener(this.mCallback1);
            this.urgentCareButton.setOnClickListener(this.mCallback3);
            this.virtualCareButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including 0x2 from setViewModel, which executeBindings clears
        // without touching any view.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone already passes both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.infoItem == variableId) {
            setInfoItem((org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setInfoItem(@Nullable org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState InfoItem) {
        // Stores the item before setting 0x1, so the rebind requested below reads the new item.
        this.mInfoItem = InfoItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel ViewModel) {
        // The view model feeds no view, so bit 0x2 only marks pending work; clicks pick up the new
        // value directly.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Each case reads both fields at click time. A null view model makes the click a no-op,
        // while a null item is still passed on. Example: the emergency care button carries id 3
        // and sends EMERGENCY_CARE with the current item.
        switch (sourceId) {
            case 1: {

                @Nullable final org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel viewModel = this.mViewModel;
                final boolean viewModelNonNull1 = viewModel != null;
                @Nullable final org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState infoItem = this.mInfoItem;


                if (viewModelNonNull1) {


                    viewModel.onCommonlyUsedServiceLinksClick(CommonlyUsedServiceTypes.VIRTUAL_CARE, infoItem);
                }
                break;
            }
            case 2: {

                @Nullable final org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel viewModel = this.mViewModel;
                final boolean viewModelNonNull1 = viewModel != null;
                @Nullable final org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState infoItem = this.mInfoItem;


                if (viewModelNonNull1) {


                    viewModel.onCommonlyUsedServiceLinksClick(CommonlyUsedServiceTypes.PREVENTIVE_CARE, infoItem);
                }
                break;
            }
            case 3: {

                @Nullable final org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel viewModel = this.mViewModel;
                final boolean viewModelNonNull1 = viewModel != null;
                @Nullable final org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState infoItem = this.mInfoItem;


                if (viewModelNonNull1) {


                    viewModel.onCommonlyUsedServiceLinksClick(CommonlyUsedServiceTypes.EMERGENCY_CARE, infoItem);
                }
                break;
            }
            case 4: {

                @Nullable final org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel viewModel = this.mViewModel;
                final boolean viewModelNonNull1 = viewModel != null;
                @Nullable final org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState infoItem = this.mInfoItem;


                if (viewModelNonNull1) {


                    viewModel.onCommonlyUsedServiceLinksClick(CommonlyUsedServiceTypes.URGENT_CARE, infoItem);
                }
                break;
            }
        }
    }
}
