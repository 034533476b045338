/*
 * Wraps one text label for a medical-facility dropdown entry on the slotting filter page, with the
 * item state and the filter view model as nullable binding variables. inflate builds
 * item_medical_facility_dropdown through the data binding library. The view model is written by
 * the abstract setViewModel and read by getViewModel.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.MedicalFacilityItemState;

public abstract class MedicalFacilityDropdownBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView labelText;
    /**
     * mState has no setter on this class; it stays null until written directly or by the concrete
     * subclass.
     */
    public MedicalFacilityItemState mState;
    public SlottingPageFilterViewModel mViewModel;

    /**
     * The fourth argument becomes labelText regardless of its parameter name; the int is
     * ViewDataBinding's local field count.
     */
    public MedicalFacilityDropdownBinding(Object localFieldCount,
            View root,
            int mTvPlannedParenthood,
            AppCompatTextView mTiva) {
        super(localFieldCount, root, mTvPlannedParenthood);
        this.labelText = mTiva;
    }

    @NonNull
    public static MedicalFacilityDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MedicalFacilityDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is false the returned view is not added to root; root only provides
        // layout parameters.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.item_medical_facility_dropdown, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable SlottingPageFilterViewModel viewModel);

  @Nullable public SlottingPageFilterViewModel getViewModel() { return mViewModel; }
}
