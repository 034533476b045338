/*
 * Binds a surgical procedure time screen to the view state LiveData of ProcedureTimeViewModel. It
 * fills seven text views and shows two of them only when the state's 48-hour flag is true. The
 * binding also includes an empty-text layout, held as emptyTextViewBinding, and forwards to it
 * invalidation, pending checks, the lifecycle owner and execution. Setting the view model sets bit
 * 1, executeBindings registers the LiveData under local id 0, each emission sets bit 0, and a full
 * rebind (bit 2) also marks two views as accessibility headings.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.surgicalprocedure.viewmodel.ProcedureTimeViewModel;
import org.kp.m.appts.surgicalprocedure.viewmodel.ProcedureTimeViewState;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.sharedfeatures.databinding.LayoutBaseBinding;

public class SurgicalProcedureBinding2 extends SurgicalProcedureBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // Bit 0: view state LiveData, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LayoutBaseBinding emptyTextViewBinding;

    static {
        // The include table has one slot per mapped view (15). The entry attaches the empty-text
        // layout under view index 1, the root layout, and stores its binding at index 9.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[] {"include_empty_textview"}, new int[] {9}, new int[] {org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views with these ids take indices 10 to 14 and reach the super constructor as plain
        // views, the cancel button and the guidelines.
        sparseIntArray.put(R.id.horizontal_view, 10);
        sparseIntArray.put(R.id.btn_cancel, 11);
        sparseIntArray.put(R.id.start_guide_line, 12);
        sparseIntArray.put(R.id.end_guide_line, 13);
        sparseIntArray.put(R.id.view, 14);
    }

    public SurgicalProcedureBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public SurgicalProcedureBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields, matching the single view-state LiveData
        // registered under local id 0.
        super(bindingComponent, root, 1, (TextView)bindings[5], (AppCompatButton)bindings[11], (Guideline)bindings[13], (TextView)bindings[2], (View)bindings[10], (Guideline)bindings[12], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[6], (View)bindings[14])
        ;
        this.mDirtyFlags = -1L;
        firstTextView.setTag(null);
        secondTextView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        emptyTextViewBinding = (LayoutBaseBinding)bindings[9];
        // This registers the included binding as a child, so changes to it are scheduled together
        // with this binding.
        setContainedBinding(emptyTextViewBinding);
        thirdTextView.setTag(null);
        fourthTextView.setTag(null);
        fifthTextView.setTag(null);
        sixthTextView.setTag(null);
        seventhTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        // The child is invalidated too, so a full rebind also redraws the included layout.
        emptyTextViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending when only the included layout has work left.
        if (emptyTextViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AppointmentsBR.viewModel == variableId) {
            setViewModel((ProcedureTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so LiveData observers in the included layout follow the same
        // lifecycle.
        emptyTextViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0, the view-state LiveData, is ever registered; every other id
                // reports no change.
                return onChangeViewModelViewState((LiveData<ProcedureTimeViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelViewState(LiveData<ProcedureTimeViewState> viewStateLiveData, int fieldId) {
        // LiveData changes arrive as AppointmentsBR._all. Any other field id is ignored and reports no change.
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset under the lock, so an emission during this pass
            // leaves bit 0 set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSurgeryDateLabel = null;
        String viewModelSurgeryTimeTitle = null;
        String viewModelContentDesc = null;
        String viewModelSubTitle = null;
        String viewModelArrivalTimeMessage = null;
        String viewModelBottomSheetTitle = null;
        String viewModelTitle = null;
        ProcedureTimeViewModel viewModel = this.mViewModel;
        String viewModelSurgeryDate = null;
        boolean viewModelIsAppointmentIn48Hours = false;
        ProcedureTimeViewState viewModelViewState = null;
        LiveData<ProcedureTimeViewState> viewModelViewStateLiveData = null;

        // Mask 7 is all three bits. For example, after setViewModel the flags are 2, and 2 & 7 =
        // 2, so the LiveData is fetched again and every text is reapplied.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                viewModelViewStateLiveData = viewModel.getViewState();
            }
            // This runs on every such pass, even with null, so the observer follows the current
            // view model's LiveData.
            updateLiveDataRegistration(0, viewModelViewStateLiveData);

            if (viewModelViewStateLiveData != null) {
                viewModelViewState = viewModelViewStateLiveData.getValue();
            }
            // With a null state, all texts stay null and the 48-hour flag stays false, which hides
            // the first and sixth text views.
            if (viewModelViewState != null) {
                viewModelSurgeryDateLabel = viewModelViewState.getSurgeryDateLabel();
                viewModelSurgeryTimeTitle = viewModelViewState.getSurgeryTimeTitle();
                viewModelContentDesc = viewModelViewState.getContentDesc();
                viewModelSubTitle = viewModelViewState.getSubTitle();
                viewModelArrivalTimeMessage = viewModelViewState.getArrivalTimeMessage();
                viewModelBottomSheetTitle = viewModelViewState.getBottomSheetTitle();
                viewModelTitle = viewModelViewState.getTitle();
                viewModelSurgeryDate = viewModelViewState.getSurgeryDate();
                viewModelIsAppointmentIn48Hours = viewModelViewState.isAppointmentIn48Hours();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(firstTextView, viewModelArrivalTimeMessage);
            // The arrival message and the surgery time title, on the sixth view, are shown only
            // when the state's 48-hour flag is true.
            ViewBindingsKt.setVisibleOrGone(firstTextView, viewModelIsAppointmentIn48Hours);
            TextViewBindingAdapter.setText(secondTextView, viewModelBottomSheetTitle);
            TextViewBindingAdapter.setText(thirdTextView, viewModelSurgeryDate);
            TextViewBindingAdapter.setText(fourthTextView, viewModelSurgeryDateLabel);
            TextViewBindingAdapter.setText(fifthTextView, viewModelSubTitle);
            TextViewBindingAdapter.setText(sixthTextView, viewModelSurgeryTimeTitle);
            ViewBindingsKt.setVisibleOrGone(sixthTextView, viewModelIsAppointmentIn48Hours);
            TextViewBindingAdapter.setText(seventhTextView, viewModelTitle);
            // The content description is applied only when the build SDK version is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                thirdTextView.setContentDescription(viewModelContentDesc);
            }
        }
        if ((dirtyFlags & 4L) != 0) {
            // The heading flags are fixed, so they are set only on a full rebind.
            ViewBindingsKt.enableAccessibilityHeader(fourthTextView, true);
            ViewBindingsKt.enableAccessibilityHeader(seventhTextView, true);
        }
        // This runs at the end of every pass, even when this binding's own flags were zero, so
        // pending work in the included layout is executed here.
        ViewDataBinding.executeBindingsOn(emptyTextViewBinding);
    }

    @Override
    public void setViewModel(@Nullable ProcedureTimeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 falls within mask 7, so the next pass reads the view state from the new view
            // model.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        super.requestRebind();
    }
}
