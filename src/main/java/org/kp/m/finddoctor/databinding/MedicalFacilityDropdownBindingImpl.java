/*
 * Binds one medical facility as a dropdown row. executeBindings passes the facility id and the
 * center name to a spinner text adapter, and a click hands the currently bound item to the filter
 * view model. setViewModel sets dirty bit 1 and setState sets bit 2, each then scheduling a
 * rebind; invalidateAll sets bit 4 for a full rebind. Only the state bit and the full bit change
 * the view, and the click handler reads both variables at click time.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.MedicalFacilityItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class MedicalFacilityDropdownBindingImpl extends MedicalFacilityDropdownBinding implements ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    /**
     * Created once with source id 1; _internalCallbackOnClick ignores that id.
     */
    public final View.OnClickListener mCallback7;

    public MedicalFacilityDropdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public MedicalFacilityDropdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The row's text view is the root and the only bound view, hence one slot.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);
        this.labelText.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback7 = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if(BindingVariables.viewModel == variableId) {
            this.setViewModel((SlottingPageFilterViewModel) variable);
        } else {
            if(BindingVariables.state != variableId) {
                handled = false;
                return handled;
            }

            this.setState((MedicalFacilityItemState) variable);
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable SlottingPageFilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public void setState(@Nullable MedicalFacilityItemState state) {
        this.mState = state;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MedicalFacilityItemState state = this.mState;
        String center = null;
        String facilityId = null;
        // Mask 6 is the state bit 2 plus the full-rebind bit 4; for example, flags of 1 (view
        // model only) give 1 & 6 = 0 and skip the text update.
        long dirtyState = dirtyFlags & 6L;
        if(dirtyState != 0L) {
            if(state != null) {
                center = state.getCenter();
                facilityId = state.getFacilityID();
            }
        }

        // Only a full rebind attaches the listener, and a later setState does not attach it again.
        if((dirtyFlags & 4L) != 0L) {
            this.labelText.setOnClickListener(this.mCallback7);
        }

        if(dirtyState != 0L) {
            // Both values are null when the state is null, and they are passed to the adapter as
            // they are.
            CareTeamBindingAdapters.setTextInSpinnerDropDown(this.labelText, facilityId, center);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        SlottingPageFilterViewModel viewModel = this.mViewModel;
        MedicalFacilityItemState state = this.mState;
        boolean hasViewModel;
        if(viewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }

        if(hasViewModel) {
            viewModel.onMedicalFacilitySelected(state);
        }

    }

    static {
        sIncludes = null;
        // No ids need mapping because the root text view is the only view in the binding.
        sViewsWithIds = null;
    }
}
