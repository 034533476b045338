/*
 * Declares the binding for the section-header layout, holding its single section-name TextView and
 * the current MedicalRecordSectionTitleItemState, with static inflate methods that build the
 * concrete binding from R.layout.item_my_medical_record_section_header.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordSectionTitleItemState;

public abstract class MedicalRecordSectionHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView sectionNameView;
    /**
     * Written by the subclass setter and read in its executeBindings.
     */
    public MedicalRecordSectionTitleItemState sectionItemState;

    public MedicalRecordSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView sectionNameView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionNameView = sectionNameView;
    }

    /**
     * Uses the DataBindingComponent registered with DataBindingUtil and delegates to the
     * four-argument overload.
     */
    @NonNull
    public static MedicalRecordSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MedicalRecordSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<MedicalRecordSectionHeaderBinding>inflateInternal(inflater, R.layout.item_my_medical_record_section_header, root, attachToRoot, component);
    }
}
