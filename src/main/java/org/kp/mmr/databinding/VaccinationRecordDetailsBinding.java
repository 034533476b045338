/*
 * Declares the binding for a vaccination-record details row,
 * R.layout.item_vaccination_record_details, exposing its separator, icon, subheader and title
 * views plus the VaccinationRecordInfoItemState the subclass binds into them. The static inflate
 * methods return the concrete binding for that layout.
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
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordInfoItemState;

public abstract class VaccinationRecordDetailsBinding extends ViewDataBinding {
    @NonNull
    public final View separatorView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView subHeaderView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Set by the subclass setter and read once per pass in its executeBindings.
     */
    public VaccinationRecordInfoItemState infoItemState;

    /**
     * Views arrive in this parameter order, which the subclass must match when casting its
     * bindings array.
     */
    public VaccinationRecordDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View separatorView
        , android.widget.ImageView iconView
        , android.widget.TextView subHeaderView
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
        this.iconView = iconView;
        this.subHeaderView = subHeaderView;
        this.titleView = titleView;
    }

    @NonNull
    public static VaccinationRecordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VaccinationRecordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attached to root only when attachToRoot is true.
        return ViewDataBinding.<VaccinationRecordDetailsBinding>inflateInternal(inflater, R.layout.item_vaccination_record_details, root, attachToRoot, component);
    }
}
