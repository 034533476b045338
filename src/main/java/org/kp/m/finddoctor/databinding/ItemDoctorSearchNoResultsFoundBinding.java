/*
 * Holds the title and message text views of a doctor-search item shown when a search returns no
 * results. It declares no binding variables, so the text is set in the layout or directly on the
 * views. The static inflate methods build it through ViewDataBinding.inflateInternal.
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

public abstract class ItemDoctorSearchNoResultsFoundBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The first text view becomes the title and the second the message; both have the same type,
     * so a swap still compiles.
     */
    public ItemDoctorSearchNoResultsFoundBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.messageText = appCompatTextView2;
    }


    @NonNull
    public static ItemDoctorSearchNoResultsFoundBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with the default DataBindingComponent; the boolean decides whether the view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDoctorSearchNoResultsFoundBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast fails with ClassCastException unless the layout's binding class is this type or
        // a subtype.
        return (ItemDoctorSearchNoResultsFoundBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_doctor_serach_no_results_found, viewGroup, z, obj);
    }
}
