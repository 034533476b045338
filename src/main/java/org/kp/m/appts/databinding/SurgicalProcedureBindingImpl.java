/*
 * Binds a bottom-sheet layout with a save button and two included empty-text layouts. A click on
 * the save button calls a surgery-cancel view model's onCancelClick. Beyond attaching that
 * button's listener on a full pass, this binding sets no view values itself. Its other work is
 * passing each binding pass, pending check, invalidation and lifecycle owner on to the two child
 * bindings. The view model is read only when the button is clicked.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.appts.R;
import org.kp.m.appts.generated.callback.ClickCallback;

public class SurgicalProcedureBindingImpl extends PatientFriendlyNameBottomSheetBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @Nullable
    public final View.OnClickListener mCallback41;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    public final org.kp.m.sharedfeatures.databinding.LayoutBaseBinding mboundView3;
    /**
     * Child bindings for the two included layouts in slots 3 and 4. They are cast in the
     * constructor and then called by every pass, pending check, invalidation and lifecycle change.
     */
    @Nullable
    public final org.kp.m.sharedfeatures.databinding.LayoutBaseBinding mboundView4;
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Places two include_empty_textview layouts inside the view in slot 1, as slots 3 and 4.
        // The size of 12 matches the slot count given to mapBindings.
        sIncludes.setIncludes(1, new String[]{"include_empty_textview", "include_empty_textview"}, new int[]{3, 4}, new int[]{org.kp.m.sharedfeatures.R.layout.include_empty_textview, org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_view, 5);
        sViewsWithIds.put(R.id.start_guide_line, 6);
        sViewsWithIds.put(R.id.header_textview, 7);
        sViewsWithIds.put(R.id.end_guide_line, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.time_title_textView, 10);
        sViewsWithIds.put(R.id.time_subtitle_textView, 11);
    }

    public SurgicalProcedureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The number 12 is the slot count, so indices 0 to 11 are read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public SurgicalProcedureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[9]
        );
        this.saveButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (org.kp.m.sharedfeatures.databinding.LayoutBaseBinding) bindings[3];
        // Marking the child as contained means a rebind the child requests is run through this
        // binding's pass.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (org.kp.m.sharedfeatures.databinding.LayoutBaseBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // listeners
        mCallback41 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll. The view model bit 0x1 is tested nowhere, because
        // the view model is read only at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.saveButton.setOnClickListener(mCallback41);
        }
        // The children run after this binding's own updates on every pass, even when no bit of
        // this binding is set.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts as pending if it is in this binding or in either child.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (org.kp.m.appts.AppointmentsBR.viewModel == variableId) {
            setViewModel((org.kp.m.appts.surgicalprocedure.viewmodel.SurgeryCancelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so each child can observe its own LiveData, if it has any.
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full refresh of this layout also refreshes the
        // included ones.
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.appts.surgicalprocedure.viewmodel.SurgeryCancelViewModel viewModel = this.viewModel;


        // sourceId is not checked. Only one callback exists, with id 1, so every click here comes
        // from saveButton. A null view model makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCancelClick();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.appts.surgicalprocedure.viewmodel.SurgeryCancelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // This bit passes no mask in executeBindings. The call only records the change and
            // schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.viewModel);
        super.requestRebind();
    }

    /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
    flag mapping end*/
}
