/*
 * Renders the member check-in screen from the view model's viewState LiveData. It shows either the
 * included error layout or the member details: instructions, MRN number and label, member name and
 * QR bitmap. setViewModel sets a dirty bit and requests a rebind. executeBindings reads the view
 * model's LiveData, registers it in observed slot 0 and reads its current value, so later LiveData
 * changes arrive through onFieldChange as dirty bit 0x1. Setting the lifecycle owner,
 * invalidation, pending checks and every binding pass are also passed to the included error
 * binding.
 */
package org.kp.m.dmc.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.membercheckin.usecase.MemberCheckInDetails;
import org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInViewState;
import org.kp.m.dmc.membercheckin.viewmodel.MrnLabelType;
import org.kp.m.dmc.memberidcard.details.viewmodel.MemberIdCardBindingAdapters;
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MemberName;

public class MemberCheckInBindingImpl extends MemberCheckInBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray VIEWS_WITH_IDS;

    static {
        // The nine slots are 0 root, 1 QR image, 2 member name, 3 MRN label, 4 MRN number, 5
        // instructions, 6 included error binding, 7 app bar and 8 toolbar.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Under the root (index 0), slot 6 is filled with the binding for include_check_in_error.
        INCLUDES.setIncludes(0
            , new String[]{"include_check_in_error"}
            , new int[]{6}
            , new int[]{org.kp.m.dmc.R.layout.include_check_in_error});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        // The app bar and toolbar are found by id rather than by tag, in slots 7 and 8.
        VIEWS_WITH_IDS.put(org.kp.m.dmc.R.id.app_toolbar, 7);
        VIEWS_WITH_IDS.put(org.kp.m.dmc.R.id.toolbar, 8);
    }

    /**
     * Bit 0x1 marks a viewState LiveData change, 0x2 an included-binding change, 0x4 a new view
     * model and 0x8 a full refresh.
     */
    public long mDirtyFlags = -1L;

    public MemberCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    public MemberCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slot 0 for the viewState LiveData and slot
        // 1 for the included binding.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (org.kp.m.dmc.databinding.CheckinUnavailableBinding) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
        );
        // Registers the error binding as contained in this one, so its changes can reach this
        // binding's observer slot.
        setContainedBinding(this.checkInErrorInclude);
        this.rootLayout.setTag(null);
        this.instructionsText.setTag(null);
        this.mrnText.setTag(null);
        this.memberNameText.setTag(null);
        this.mrnLabelText.setTag(null);
        this.qrCodeImage.setTag(null);

        // Links the root view to this binding for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidates the included binding as well, so both are fully rebound.
        checkInErrorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (checkInErrorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInViewModel) variable);
        } else {
            // Only the viewModel id is accepted; any other id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps other pending bits; the 0x4 bit passes the 0xd mask, so the whole screen is
            // rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observation needs a lifecycle owner, and the included binding receives the same
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.checkInErrorInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler: 0 is the viewState LiveData and 1 is the included
        // binding.
        switch (localFieldId) {
            case 0:
                return onChangeViewState((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeCheckInErrorInclude((org.kp.m.dmc.databinding.CheckinUnavailableBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewState(androidx.lifecycle.LiveData viewState, int fieldId) {
        // Only the _all id marks the state dirty; any other field id returns false and triggers no
        // rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCheckInErrorInclude(org.kp.m.dmc.databinding.CheckinUnavailableBinding CheckInErrorInclude, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                // Bit 0x2 lies outside the 0xd mask, so this alone leaves this layout's views
                // untouched, while the included binding still runs at the end of executeBindings.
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
            // Reading and clearing the flags together under the lock keeps bits set later for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInViewModel viewModel = mViewModel;
        boolean viewStateShowingError = false;
        boolean notViewStateShowingError = false;
        TextResource memberCheckInDetailsInstructions = null;
        MemberName memberCheckInDetailsMemberName = null;
        String memberCheckInDetailsMrnNumber = null;
        Bitmap memberCheckInDetailsQrCodeBitmap = null;
        int mrnLabelValue = 0;

        // Mask 0xd is the viewState-change, new-view-model or full-refresh bit.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<?> viewModelViewState = null;
            MemberCheckInViewState viewState = null;
            MemberCheckInDetails viewStateMemberCheckInDetails = null;
            MrnLabelType memberCheckInDetailsMrnLabel = null;

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Runs even when the LiveData is null, so a new view model that has no viewState
                // drops the old registration in slot 0.
                updateLiveDataRegistration(0, viewModelViewState);

                if (viewModelViewState != null) {
                    // read viewModel.viewState.value
                    viewState = (MemberCheckInViewState) viewModelViewState.getValue();
                }

                if (viewState != null) {
                    // read ViewState.showingError
                    viewStateShowingError = viewState.isShowingError();
                    // read ViewState.memberCheckInDetails
                    viewStateMemberCheckInDetails = viewState.getMemberCheckInDetails();
                }
                // Example: a null view model or value leaves showingError false, so the negation
                // is true, the error layout is hidden and the detail views are shown holding null
                // values.
                notViewStateShowingError = !viewStateShowingError;

                if (viewStateMemberCheckInDetails != null) {
                    // read ViewState.memberCheckInDetails.instructions
                    memberCheckInDetailsInstructions = viewStateMemberCheckInDetails.getInstructions();
                    // read ViewState.memberCheckInDetails.memberName
                    memberCheckInDetailsMemberName = viewStateMemberCheckInDetails.getMemberName();
                    // read ViewState.memberCheckInDetails.mrnNumber
                    memberCheckInDetailsMrnNumber = viewStateMemberCheckInDetails.getMrnNumber();
                    // read ViewState.memberCheckInDetails.qrCodeBitmap
                    memberCheckInDetailsQrCodeBitmap = viewStateMemberCheckInDetails.getQrCodeBitmap();
                    // read ViewState.memberCheckInDetails.mrnLabel
                    memberCheckInDetailsMrnLabel = viewStateMemberCheckInDetails.getMrnLabel();
                }

                // mrnLabelValue stays 0 when the details or the label are null.
                if (memberCheckInDetailsMrnLabel != null) {
                    // read ViewState.memberCheckInDetails.mrnLabel.value
                    mrnLabelValue = memberCheckInDetailsMrnLabel.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // the error layout and the check-in details are shown alternately
            ViewBindingsKt.setVisibleOrGone(this.checkInErrorInclude.getRoot(), viewStateShowingError);
            TextResourceBindingsKt.setTextResource(this.instructionsText, memberCheckInDetailsInstructions);
            ViewBindingsKt.setVisibleOrGone(this.instructionsText, notViewStateShowingError);
            ViewBindingsKt.setVisibleWithTextOrGone(this.mrnText, memberCheckInDetailsMrnNumber);
            // Text and visibility are applied separately, so with showingError true the MRN view
            // is gone whatever the number is.
            ViewBindingsKt.setVisibleOrGone(this.mrnText, notViewStateShowingError);
            MemberIdCardBindingAdapters.showMemberName(this.memberNameText, memberCheckInDetailsMemberName);
            ViewBindingsKt.setVisibleOrGone(this.memberNameText, notViewStateShowingError);
            // The int label value is boxed before it is passed, so 0 is passed when no label is
            // available.
            ViewBindingsKt.setTextOrEmpty(this.mrnLabelText, Integer.valueOf(mrnLabelValue));
            ViewBindingsKt.setVisibleOrGone(this.mrnLabelText, notViewStateShowingError);
            ViewBindingsKt.setBitmap(this.qrCodeImage, memberCheckInDetailsQrCodeBitmap);
            ViewBindingsKt.setVisibleOrGone(this.qrCodeImage, notViewStateShowingError);
        }
        // Runs on every pass, even when no bit in the 0xd mask is set, so the included layout's
        // pending bindings are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.checkInErrorInclude);
    }
}
