/*
 * Binds an "other clinician" error item state and a how-can-we-help-you view model to a layout
 * with title, message and link texts, a divider and an error group. Setters mark bit 0x1 (state)
 * or 0x2 (viewModel) and request a rebind, and executeBindings refreshes the views only for 0x1 or
 * the rebind-all bit 0x4. Values are read through three levels with a null check at each: the
 * item, then its care-team card and its error data. Two click listeners are installed on the
 * rebind-all pass: a title tap (source 1) reports the accordion click to the view model, and a
 * message tap (source 2) asks it to retry with patient fields taken from the item.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouOtherClinicianErrorItemState;

public class OtherCliniciansBinding extends OtherClinicianErrorViewBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * divider_top has an id but no binding tag, so this table puts it in slot 5, which is how the
     * superclass receives it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider_top, 5);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Source id 2 routes to the retry case and is attached to the message text.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback8;
    /**
     * Source id 1 routes to the accordion case and is attached to the title text.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback9;
    // 0x1L: state, 0x2L: viewModel, 0x4L: rebind all
    public long mDirtyFlags = -1L;

    public OtherCliniciansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are tagged views and 5 is the id-only divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public OtherCliniciansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; slot 5, found by id
        // and not by tag, has no tag to clear below.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]
                , (View) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (TextView) bindings[2]
                , (Group) bindings[4]);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.linkText.setTag(null);
        this.errorGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 2);
        mCallback9 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops pending 0x1 or 0x2 bits, but 0x4 passes the 0x5 mask, so the state
            // is still rebound.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.state == variableId) {
            setState((HowCanWeHelpYouOtherClinicianErrorItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((HowCanWeHelpYouViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The parameter holds the whole item state, which the view reads from and which the retry
     * click reads at tap time.
     */
    public void setState(@Nullable HowCanWeHelpYouOtherClinicianErrorItemState tryAgainMessage) {
        this.mItemState = tryAgainMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is not in the 0x5 mask, so swapping the view model refreshes no view; both click
     * cases read mViewModel only when tapped.
     */
    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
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
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a setter called during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateerrorDataRefreshText = null;
        java.lang.String itemStaterefreshText = null;
        org.kp.mobile.core.aem.ErrorData itemStateerrorData = null;
        HowCanWeHelpYouOtherClinicianErrorItemState itemState = mItemState;
        boolean itemStateprimaryCareTeamAccordionOpen = false;
        java.lang.String careTeamCardOtherCliniciansHeader = null;
        java.lang.String careTeamCardOtherCliniciansAdaLabel = null;
        org.kp.mobile.core.aem.CareTeamCard careTeamCard = null;

        // Mask 0x5 is state 0x1 plus rebind-all 0x4; after only setViewModel, 0x2 & 0x5 = 0 and
        // nothing below runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // Without an item, careTeamCard and errorData stay null, so header, ADA label and
                // tap-to-refresh text are all bound as null and the accordion flag as false.
                if (itemState != null) {
                    // read itemState.errorData
                    itemStateerrorData = itemState.getErrorData();
                    // read itemState.refreshText
                    itemStaterefreshText = itemState.getRefreshText();
                    // read itemState.primaryCareTeamAccordionOpen
                    itemStateprimaryCareTeamAccordionOpen = itemState.isPrimaryCareTeamAccordionOpen();
                    // read itemState.careTeamCard
                    careTeamCard = itemState.getCareTeamCard();
                }


                // A missing care-team card leaves only the title text and its description null;
                // message, link and group still bind from the item.
                if (careTeamCard != null) {
                    // read careTeamCard.otherCliniciansAdaLabel
                    careTeamCardOtherCliniciansAdaLabel = careTeamCard.getOtherCliniciansAdaLabel();
                    // read careTeamCard.otherCliniciansHeader
                    careTeamCardOtherCliniciansHeader = careTeamCard.getOtherCliniciansHeader();
                }


                // The link text takes errorData's tapToRefresh, while the message text takes the
                // item's own refreshText.
                if (itemStateerrorData != null) {
                    // read itemState.errorData.tapToRefresh
                    itemStateerrorDataRefreshText = itemStateerrorData.getTapToRefresh();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, careTeamCardOtherCliniciansHeader);
            // The same accordion-open flag sets the title's selected state and the error group's
            // visibility, so both change together.
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.setSelected(this.titleText, itemStateprimaryCareTeamAccordionOpen);
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.setErrorBindingText(this.messageText, itemStaterefreshText);
            TextViewBindingAdapter.setText(this.linkText, itemStateerrorDataRefreshText);
            ViewBindingsKt.setVisibleOrGone(this.errorGroup, itemStateprimaryCareTeamAccordionOpen);
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(careTeamCardOtherCliniciansAdaLabel);
            }
        }
        // Listeners are fixed objects, so they are attached only on a rebind-all pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(this.mCallback9);
            this.messageText.setOnClickListener(this.mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the source id given to each listener in the constructor: 2 for the message
        // text, 1 for the title.
        switch (sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel viewModel = mViewModel;
                // itemState
                org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouOtherClinicianErrorItemState itemState = mItemState;
                // itemState != null
                boolean itemStateJavaLangObjectNull = false;

                // The retry needs both the view model and the item, because its five arguments all
                // come from the item.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemStateJavaLangObjectNull = (itemState) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (itemStateJavaLangObjectNull) {



                        // The getters run at tap time, so the retry uses the item's values as they
                        // are when tapped, not when last bound.
                        viewModel.onRetryOtherClinician(itemState.getProxy(), itemState.getPatientGender(), itemState.getPatientAge(), itemState.getMedicareStatus(), itemState.getPtPrimaryFacility());
                    }
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel viewModel = mViewModel;

                // The accordion click needs only the view model; the item state is not read.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOtherClinicianErrorAccordionClick();
                }
                break;
            }
        }
    }
}
