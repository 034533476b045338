/*
 * Binds the medical-bills question-and-answer screen to its view model. setViewModel stores the
 * model and flags a rebind. executeBindings then reads the model's viewState LiveData, observes it
 * as local field 0 and copies its category, question and answer into three text views, while the
 * navigation-link callback is read in a separate step. Later emissions come in through
 * onFieldChange and set their own dirty bit, which refreshes only the text, so the callback is
 * re-read only when the model changes or everything is invalidated.
 */
package org.kp.m.billpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function1;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsQuestionAndAnswerViewModel;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsQuestionAndAnswerViewState;
import org.kp.m.billpay.medicalbillshelp.viewmodel.ViewBindingsKt;

public class MedicalBillsQnaHomeBinding extends MedicalBillsHelpBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 4 to 7 are layout views that hold no bound data; slots 1 to 3 are not listed and hold
     * the views whose tags the constructor clears, and slot 0 is the ScrollView root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.medical_bills_qna_home_group, 4);
        sViewsWithIds.put(R.id.appbar_medical_bills_qna, 5);
        sViewsWithIds.put(R.id.toolbar_medical_bills_qna, 6);
        sViewsWithIds.put(R.id.question_and_answer_viewgroup, 7);
    }
    /**
     * Bit 0x1 marks a viewState emission, 0x2 a new view model and 0x4 a full invalidation; the
     * starting value -1 has every bit set until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    public long mDirtyFlags = -1L;

    public MedicalBillsQnaHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MedicalBillsQnaHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ScrollView) bindings[0]
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
        this.contactMemberServicesTextView.setTag(null);
        this.categoryText.setTag(null);
        this.helpText.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x7 and the 0x6 mask, so the next executeBindings
            // refreshes both the text and the link callback.
            mDirtyFlags = 4;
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
        if (BR.viewModel == variableId) {
            setViewModel((MedicalBillsQuestionAndAnswerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MedicalBillsQuestionAndAnswerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps any bit that is already pending; flags of 0x1 become 0x3, so a pending
            // emission is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Index 0 is the viewState LiveData registered by updateLiveDataRegistration;
                // other indices return false.
                return onChangeViewState((androidx.lifecycle.LiveData<MedicalBillsQuestionAndAnswerViewState>) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewState(androidx.lifecycle.LiveData<MedicalBillsQuestionAndAnswerViewState> ViewState, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            // Flags are copied and cleared under the lock, so a change made while binding sets
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewStateCategory = null;
        java.lang.String viewModelViewStateQuestion = null;
        MedicalBillsQuestionAndAnswerViewState viewModelViewStateGetValue = null;
        java.lang.String viewModelViewStateAnswer = null;
        MedicalBillsQuestionAndAnswerViewModel viewModel = this.mViewModel;
        Function1 viewModelGetOnClickOfNavigationLink = null;
        androidx.lifecycle.LiveData<MedicalBillsQuestionAndAnswerViewState> viewModelViewState1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState1 = viewModel.getViewState();
                }
            // Also called when the model or its viewState is null, so a LiveData that was observed
            // before is dropped when the model goes away.
            updateLiveDataRegistration(0, viewModelViewState1);


            if (viewModelViewState1 != null) {
                // read viewModel.viewState.getValue()
                viewModelViewStateGetValue = viewModelViewState1.getValue();
            }


                // If the model, its LiveData or its current value is null, all three strings stay
                // null and the text views receive null.
                if (viewModelViewStateGetValue != null) {
                    // read viewState.getValue().category
                    viewModelViewStateCategory = viewModelViewStateGetValue.getCategory();
                    // read viewState.getValue().question
                    viewModelViewStateQuestion = viewModelViewStateGetValue.getQuestion();
                    // read viewState.getValue().answer
                    viewModelViewStateAnswer = viewModelViewStateGetValue.getAnswer();
                }
        }
        // Mask 0x6 leaves out the emission bit: after only a LiveData change (flags 0x1) this
        // block is skipped and the callback is not re-read.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onClickOfNavigationLink
                    viewModelGetOnClickOfNavigationLink = viewModel.getOnClickOfNavigationLink();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The answer goes through setFaqHtmlText, while category and question use the plain
            // setText adapter.
            ViewBindingsKt.setFaqHtmlText(this.contactMemberServicesTextView, viewModelViewStateAnswer);
            TextViewBindingAdapter.setText(this.categoryText, viewModelViewStateCategory);
            TextViewBindingAdapter.setText(this.helpText, viewModelViewStateQuestion);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs after setFaqHtmlText on the same view, so when both blocks run the callback is
            // attached after the answer text is set.
            ViewBindingsKt.autoLinkWithUnderline(this.contactMemberServicesTextView, viewModelGetOnClickOfNavigationLink);
        }
    }
}
