/*
 * Typed holder for the header shown when a doctor search returns no results: a header, a message
 * and an action text, plus the search result view model and a header item state. inflate builds it
 * from the item_doctor_serach_no_results_found_header layout through the data binding runtime and
 * casts the result to this type.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultHeaderItemState;

public abstract class ItemDoctorSearchNoResultsFoundHeaderBinding extends ViewDataBinding {
    public final AppCompatTextView actionText;
    public DoctorSearchNoResultHeaderItemState itemState;
    public final AppCompatTextView headerText;
    public final TextView messageText;
    public DoctorSearchResultViewModel viewModel;

    /**
     * The middle argument is a plain TextView, while the other two are AppCompatTextView. They are
     * assigned by position to headerText, messageText and actionText, so the declared types limit
     * which view can go in each slot.
     */
    public ItemDoctorSearchNoResultsFoundHeaderBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, TextView textView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.headerText = appCompatTextView;
        this.messageText = textView;
        this.actionText = appCompatTextView2;
    }

    @NonNull
    public static ItemDoctorSearchNoResultsFoundHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same as the four-argument form, using the default component, which may be null.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDoctorSearchNoResultsFoundHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemDoctorSearchNoResultsFoundHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_doctor_serach_no_results_found_header, viewGroup, z, obj);
    }
}
