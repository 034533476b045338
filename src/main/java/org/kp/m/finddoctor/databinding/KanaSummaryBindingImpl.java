/*
 * Binds the summary screen's view model to the included layout held in errorBinding: that binding
 * gets the same view model, and its root is shown or hidden by the region flag read from the view
 * model's LiveData. The LiveData is observed as field 1, so each new value sets dirty bit 0x2 and
 * schedules a rebind; the included binding is observed as field 0. Invalidation, pending-work
 * checks, the lifecycle owner and execution are all forwarded to the included binding so both stay
 * in step. Of the thirty views passed to the superclass, only errorBinding's root gets a value
 * here.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.kanasummary.viewmodel.KanaSummaryViewModel;
import org.kp.m.finddoctor.kanasummary.viewmodel.KanaSummaryViewState;

public class KanaSummaryBindingImpl extends KanaSummaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Thirty slots in total; setIncludes(2, ...) declares that the included layout sits inside
        // the view at slot 2 and that its binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(2
                , new String[]{"include_item_scal_kana_review_questions"}
                , new int[]{4}
                , new int[]{R.layout.include_item_scal_kana_review_questions});
        // Views found by id rather than by tag: slot 3 and slots 5 to 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_layout, 3);
        sViewsWithIds.put(R.id.additional_info_label_tv, 5);
        sViewsWithIds.put(R.id.additional_info_edit, 6);
        sViewsWithIds.put(R.id.doctor_for_label, 7);
        sViewsWithIds.put(R.id.doctor_for_value, 8);
        sViewsWithIds.put(R.id.new_to_label, 9);
        sViewsWithIds.put(R.id.new_to_value, 10);
        sViewsWithIds.put(R.id.name_of_pcp_label, 11);
        sViewsWithIds.put(R.id.new_of_pcp_value, 12);
        sViewsWithIds.put(R.id.additional_comments_summary_label, 13);
        sViewsWithIds.put(R.id.additional_comments_summary_value, 14);
        sViewsWithIds.put(R.id.additional_info__divider, 15);
        sViewsWithIds.put(R.id.contact_info_layout, 16);
        sViewsWithIds.put(R.id.contact_info_label_tv, 17);
        sViewsWithIds.put(R.id.contact_info_edit, 18);
        sViewsWithIds.put(R.id.contact_info_disclaimer_tv, 19);
        sViewsWithIds.put(R.id.name_label, 20);
        sViewsWithIds.put(R.id.name_value, 21);
        sViewsWithIds.put(R.id.daytime_phone_label, 22);
        sViewsWithIds.put(R.id.daytime_phone_value, 23);
        sViewsWithIds.put(R.id.alternate_phone_label, 24);
        sViewsWithIds.put(R.id.alternate_phone_value, 25);
        sViewsWithIds.put(R.id.email_address_label, 26);
        sViewsWithIds.put(R.id.email_address_value, 27);
        sViewsWithIds.put(R.id.toast_container, 28);
        sViewsWithIds.put(R.id.kana_summary_submit_button, 29);
    }

    /**
     * Bits: 0x1 included layout's viewState, 0x2 LiveData value, 0x4 view model, 0x8 full refresh;
     * the constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    public long mDirtyFlags = -1L;

    public KanaSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public KanaSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields, matching local field ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (View) bindings[15]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (View) bindings[3]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[29]
                , (TextView) bindings[20]
                , (TextView) bindings[11]
                , (TextView) bindings[21]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (KanaSummaryBinding2) bindings[4]
                , (CoordinatorLayout) bindings[28]
        );
        this.firstContainer.setTag(null);
        this.seventhContainer.setTag(null);
        this.actionContainer.setTag(null);
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.errorBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the child as well means a full refresh redraws both layouts.
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((KanaSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable KanaSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child observes LiveData with the same lifecycle owner as this binding.
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field ids 0 and 1 are observed; any other id returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onIncludedLayoutChanged((KanaSummaryBinding2) object, fieldId);
            case 1:
                return onViewStateChanged((LiveData<KanaSummaryViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onIncludedLayoutChanged(KanaSummaryBinding2 ScalKanaReviewAnswersLayoutBinding, int fieldId) {
        // Only the child's viewState property counts. Bit 0x1 lies outside both masks in
        // executeBindings, so it only marks work as pending.
        if (fieldId == BR.viewState) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData<KanaSummaryViewState> viewState, int fieldId) {
        // LiveData changes arrive with BR._all; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewStateRegionSCAL = false;
        LiveData<KanaSummaryViewState> viewState = null;
        KanaSummaryViewState viewStateGetValue = null;
        KanaSummaryViewModel viewModel = this.viewModel;

        // 0xe means LiveData value, view model or full refresh. A new LiveData value sets 0x2: 0x2
        // & 0xe is nonzero, so the region is re-read and visibility re-applied, while 0x2 & 0xc =
        // 0 leaves the child's view model as it is.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.viewState
                viewState = viewModel.getViewState();
            }
            // Called even when viewState is null, so that any LiveData observed before stops being
            // observed when the view model changes or becomes null.
            updateLiveDataRegistration(1, viewState);

            if (viewState != null) {
                // read viewModel.viewState.getValue()
                viewStateGetValue = viewState.getValue();
            }


            // A null view model, LiveData or value leaves the flag false, which hides the child's
            // root.
            if (viewStateGetValue != null) {
                // read viewModel.viewState.getValue().isRegionSCAL()
                viewStateRegionSCAL = viewStateGetValue.isRegionSCAL();
            }
        }
        // The child's view model is reset only when the view model changed (0x4) or on a full
        // refresh (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            this.errorBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.errorBinding.getRoot(), viewStateRegionSCAL);
        }
        // Runs the child's pending bindings in this same pass, after its view model was set above.
        executeBindingsOn(errorBinding);
    }
}
