/*
 * Binds a section header row on the provider detail screen: one header text, plus a
 * SectionHeaderItemState and a ProviderDetailViewModel variable. No setters are declared, so both
 * variables are public fields that callers assign directly. inflate builds the view hierarchy and
 * casts the result to this type.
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

import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SectionHeaderItemState;

public abstract class ItemDoctorSectionHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView headerText;// variable values
    @Nullable
    public SectionHeaderItemState itemState;
    @Nullable
    public ProviderDetailViewModel viewModel;

    /**
     * Keeps the single header text view; localFieldCount is passed through to the base class
     * unchanged.
     */
    public ItemDoctorSectionHeaderBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , @NonNull final AppCompatTextView headerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
    }


    @NonNull
    public static ItemDoctorSectionHeaderBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component so callers need only the inflater, parent and attach
        // flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDoctorSectionHeaderBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root,final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        // Inflates the header layout and casts the returned binding to this class.
        return (ItemDoctorSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater, org.kp.m.finddoctor.R.layout.item_doctor_section_header, 
        root, attachToRoot, bindingComponent);
    }
}
