/*
 * Binds one prescription detail item: a drug image, an auto-refill badge, a description, an
 * included error badge and a more-Rx label and value pair. All of these are driven by a
 * DrugImageAndSpecificationItemState, and clicks go to a PrescriptionDetailViewModel. Setters
 * record which input changed as bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under a lock and refreshes only the views their masks select. The
 * included error badge binding is registered as a contained binding, so its own changes mark this
 * binding dirty, and it is rebound at the end of every pass.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.prescriptiondetails.view.RoundedCornerImageBindings;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.DrugImageAndSpecificationItemState;

/**
 * Implements ClickHandler so the two ClickCallback listeners route their clicks back to
 * _internalCallbackOnClick.
 */
public class PrescriptionDetailsItemBinding extends PrescriptionDrugImageSpecificationBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 includes include_mail_error_badge_layout, and that layout's binding lands at
        // index 6 of the 8-slot bindings array.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(
                0,
                new String[]{"include_mail_error_badge_layout"},
                new int[]{6},
                new int[]{R.layout.include_mail_error_badge_layout});
        // divider_view has an id but no bound expression, so it is looked up by id into slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View.OnClickListener mOnDrugImageClickListener;
    @NonNull
    public final View.OnClickListener mOnMoreRxClickListener;
    /**
     * Bit 0x1 means the error badge changed, 0x2 itemState set, 0x4 viewModel set, and 0x8 full
     * invalidation, which also attaches the click listeners.
     */
    public long dirtyFlags;

    public PrescriptionDetailsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 8-element array, indices 0 to 7,
        // which the next constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PrescriptionDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which the contained error badge
        // binding uses.
        super(
                bindingComponent,
                root,
                1,
                (View) bindings[7],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (ErrorBadgeBinding) bindings[6],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[1]);
        // All bits are set until invalidateAll below narrows them to 0x8.
        this.dirtyFlags = -1;
        // Tags are cleared once mapBindings has located the views.
        this.drugImageView.setTag(null);
        this.drugNameTextView.setTag(null);
        this.drugDescriptionTextView.setTag(null);
        // Registers the included badge so its change notifications arrive in onFieldChange with
        // local field id 0.
        setContainedBinding(this.errorBadge);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.specificationLabelTextView.setTag(null);
        this.specificationValueTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.mOnMoreRxClickListener = new ClickCallback(this, 2);
        // Source ids 2 and 1 select the branch in _internalCallbackOnClick. Both listeners exist
        // before invalidateAll schedules the first pass, which is the pass that attaches them.
        this.mOnDrugImageClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }


    /**
     * Fields are copied into locals first, so a setter running meanwhile cannot change them
     * between the null check and the call. A click does nothing unless both viewModel and
     * itemState are non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemState
                DrugImageAndSpecificationItemState itemState = this.itemState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel
                PrescriptionDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    boolean itemStateJavaLangObjectNull = false;


                    itemStateJavaLangObjectNull = (itemState) != (null);
                    if (itemStateJavaLangObjectNull) {

                        // Source 1 is the listener set on drugDescriptionTextView; it passes the
                        // last dispensed Rx info and the drug name.
                        viewModel.onDrugImageClick(itemState.getLastDispensedRxInfo(), itemState.getDrugName());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemState
                DrugImageAndSpecificationItemState itemState = this.itemState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel
                PrescriptionDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    boolean itemStateJavaLangObjectNull = false;


                    itemStateJavaLangObjectNull = (itemState) != (null);
                    if (itemStateJavaLangObjectNull) {

                        // Source 2 is the listener set on specificationLabelTextView.
                        viewModel.onMoreRxAppearanceClick(itemState.getPrescriptionDetails());
                    }
                }
                break;
            }
        }
    }

    /**
     * Only local field 0, the contained error badge, is observed; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContainedBindingChanged((ErrorBadgeBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true, which makes the
     * framework schedule a rebind. Changes to single fields of the badge return false and request
     * nothing here.
     */
    public final boolean onContainedBindingChanged(ErrorBadgeBinding ContainedBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Passes the same owner to the included badge binding so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorBadge.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any id other than itemState or viewModel. A non-null value of the wrong
     * type for a matched id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((DrugImageAndSpecificationItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PrescriptionDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which lies inside the 0xa mask in executeBindings, so every item-driven view
     * is refreshed on the next pass.
     */
    @Override
    public void setItemState(@Nullable DrugImageAndSpecificationItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is in no mask of executeBindings, so no view is rebound. The new model still takes
     * effect, because click handling reads this.viewModel at click time.
     */
    @Override
    public void setViewModel(@Nullable PrescriptionDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits under the same lock the setters use, so a bit set during
        // this pass survives for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field itemState
        final DrugImageAndSpecificationItemState itemState = this.itemState;
        // These defaults stand when itemState is null: strings stay null and boolean flags stay
        // false.
        int itemStateNewPrescriptionBackgroundColor = 0;
        java.lang.String moreRxLabel = null;
        java.lang.String moreRxLabelAda = null;
        boolean itemStateNotMailable = false;
        java.lang.String itemStateNewPrescriptionBadgeLabel = null;
        java.lang.String itemStateExpandImageAda = null;
        boolean itemStateMoreRxVisibility = false;
        LastDispensedRxInfo itemStateLastDispensedRxInfo = null;
        boolean itemStateEligibleForAutoRefill = false;
        java.lang.String itemStateEligibleForAutoRefillBadge = null;
        java.lang.String itemStateDrugName = null;
        java.lang.String itemStateNewPrescriptionBadgeADA = null;
        java.lang.String itemStateEligibleForAutoRefillBadgeADA = null;
        java.lang.String itemStateBadgeTitleErrorBadgeTitleADA = null;
        java.lang.String itemStateBadgeTitle = null;
        java.lang.String itemStateExpandImageLabel = null;
        java.lang.String lastDispensedRxInfoImageUrl = null;
        boolean itemStateImageUrl = false;
        boolean itemStateNewPrescriptionBadgeVisible = false;
        int newPrescriptionTextColorValue = 0;
        int itemStateNewPrescriptionTextColor = 0;

        // 0xa is itemState (0x2) or full invalidation (0x8). For example, setItemState alone
        // leaves 0x2, and 0x2 & 0xa = 0x2, so this block runs; a viewModel-only change (0x4) skips
        // it.
        if ((dirtyFlags & 0xaL) != 0) {
            if (itemState != null) {
                // read itemState.newPrescriptionBackgroundColor
                itemStateNewPrescriptionBackgroundColor = itemState.getNewPrescriptionBackgroundColor();
                // read itemState.eligibleForAutoRefill
                itemStateEligibleForAutoRefill = itemState.isEligibleForAutoRefill();
                // read itemState.expandImageLabel
                itemStateExpandImageLabel = itemState.getExpandImageLabel();
                // read itemState.imageUrl
                itemStateImageUrl = itemState.getImageUrl();
                // read itemState.moreRxLabel
                moreRxLabel = itemState.getMoreRxLabel();
                // read itemState.newPrescriptionBadgeLabel
                itemStateNewPrescriptionBadgeLabel = itemState.getNewPrescriptionBadgeLabel();
                // read itemState.moreRxLabelAda
                moreRxLabelAda = itemState.getMoreRxLabelAda();
                // read itemState.eligibleForAutoRefillBadge
                itemStateEligibleForAutoRefillBadge = itemState.getEligibleForAutoRefillBadge();
                // read itemState.notMailable
                itemStateNotMailable = itemState.isNotMailable();
                // read itemState.newPrescriptionTextColor
                itemStateNewPrescriptionTextColor = itemState.getNewPrescriptionTextColor();
                // read itemState.lastDispensedRxInfo
                itemStateLastDispensedRxInfo = itemState.getLastDispensedRxInfo();
                // read itemState.eligibleForAutoRefillBadgeADA
                itemStateEligibleForAutoRefillBadgeADA = itemState.getEligibleForAutoRefillBadgeADA();
                // read itemState.newPrescriptionBadgeVisible
                itemStateNewPrescriptionBadgeVisible = itemState.isNewPrescriptionBadgeVisible();
                // read itemState.expandImageAda
                itemStateExpandImageAda = itemState.getExpandImageAda();
                // read itemState.drugName
                itemStateDrugName = itemState.getDrugName();
                // read itemState.badgeTitle
                itemStateBadgeTitle = itemState.getBadgeTitle();
                // read itemState.newPrescriptionBadgeADA
                itemStateNewPrescriptionBadgeADA = itemState.getNewPrescriptionBadgeADA();
                // read itemState.moreRxVisibility
                itemStateMoreRxVisibility = itemState.getMoreRxVisibility();
            }
            // read ContextCompat.getColor(getRoot().getContext(), itemStateNewPrescriptionBackgroundColor)
            itemStateNewPrescriptionBackgroundColor = ContextCompat.getColor(getRoot().getContext(), itemStateNewPrescriptionBackgroundColor);
            // read ContextCompat.getColor(getRoot().getContext(), itemStateNewPrescriptionTextColor)
            newPrescriptionTextColorValue = ContextCompat.getColor(getRoot().getContext(), itemStateNewPrescriptionTextColor);
            // read getRoot().getResources().getString(R.string.attention) + (itemStateBadgeTitle)
            itemStateBadgeTitleErrorBadgeTitleADA = getRoot().getResources().getString(R.string.attention) + (itemStateBadgeTitle);

            // The image URL is read only when last-dispensed info exists; otherwise null is passed
            // to the image loader.
            if ((itemStateLastDispensedRxInfo) != (null)) {
                // read itemState.lastDispensedRxInfo.imageUrl
                lastDispensedRxInfoImageUrl = itemStateLastDispensedRxInfo.getImageUrl();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // getImageUrl returns a boolean here, and it decides the visibility of both the image
            // and the description text.
            ViewBindingsKt.setVisibleOrGone(this.drugImageView, itemStateImageUrl);
            // The corner radius comes from the s_surrounding_spacing dimension, read in pixels
            // through the image view's resources.
            RoundedCornerImageBindings.loadImageWithRoundedCorners(this.drugImageView, lastDispensedRxInfoImageUrl, drugImageView.getResources().getDimension(org.kp.mobile.core.R.dimen.s_surrounding_spacing));
            // drugNameTextView shows the auto-refill badge text and its accessibility label, and
            // it is shown only when the item is eligible for auto-refill.
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.drugNameTextView, itemStateEligibleForAutoRefillBadgeADA);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.drugNameTextView, itemStateEligibleForAutoRefillBadge);
            ViewBindingsKt.setVisibleOrGone(this.drugNameTextView, itemStateEligibleForAutoRefill);
            TextViewBindingAdapter.setText(this.drugDescriptionTextView, itemStateExpandImageLabel);
            ViewBindingsKt.setVisibleOrGone(this.drugDescriptionTextView, itemStateImageUrl);
            // Values are pushed into the included badge binding and reach its views when
            // executeBindingsOn runs at the end.
            this.errorBadge.setIsErrorBadgeVisible(itemStateNotMailable);
            this.errorBadge.setErrorBadgeTitle(itemStateBadgeTitle);
            // The badge's accessibility title is the attention string with the badge title
            // appended directly, with no separator.
            this.errorBadge.setErrorBadgeTitleADA(itemStateBadgeTitleErrorBadgeTitleADA);
            TextViewBindingAdapter.setText(this.specificationLabelTextView, moreRxLabel);
            ViewBindingsKt.setVisibleOrGone(this.specificationLabelTextView, itemStateMoreRxVisibility);
            // specificationValueTextView carries the new-prescription badge: its text,
            // accessibility label, visibility, text colour and background tint.
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.specificationValueTextView, itemStateNewPrescriptionBadgeLabel);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.specificationValueTextView, itemStateNewPrescriptionBadgeADA);
            ViewBindingsKt.setVisibleOrGone(this.specificationValueTextView, itemStateNewPrescriptionBadgeVisible);
            this.specificationValueTextView.setTextColor(newPrescriptionTextColorValue);
            // Content descriptions are gated on API 4 and the background tint list on API 21; on
            // older devices the tint is skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.drugImageView.setContentDescription(itemStateDrugName);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.drugDescriptionTextView.setContentDescription(itemStateExpandImageAda);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.specificationLabelTextView.setContentDescription(moreRxLabelAda);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.specificationValueTextView.setBackgroundTintList(Converters.convertColorToColorStateList(itemStateNewPrescriptionBackgroundColor));
            }
        }
        // Listeners are attached only on full invalidation, because they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.drugDescriptionTextView.setOnClickListener(mOnDrugImageClickListener);
            this.specificationLabelTextView.setOnClickListener(mOnMoreRxClickListener);
        }
        // Runs on every pass, so the badge applies the values set above as well as any changes of
        // its own.
        executeBindingsOn(errorBadge);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x8 rather than OR-ing them, and the badge is invalidated
            // too. Because 0x8 satisfies both the 0xa and 0x8 masks, every view and listener is
            // bound.
            dirtyFlags = 0x8L;
        }
        errorBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any bit set or the included badge has pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
