/*
 * Holds the single message view of the doctor search "no results" row and a nullable
 * DoctorSearchNoResultItemsItemState. Both inflate overloads load
 * item_doctor_serach_no_results_found_items through ViewDataBinding.inflateInternal and return a
 * concrete subclass.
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
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultItemsItemState;

public abstract class NoResultsFoundItemBinding extends ViewDataBinding {

    /**
     * The only view this row exposes, so all no-results text goes through it.
     */
    public final AppCompatTextView messageText;

    /**
     * Never assigned here and has no setter in this class, so it stays null until a caller or
     * subclass sets it.
     */
    @Nullable
    public DoctorSearchNoResultItemsItemState itemState;

    /**
     * Inflate layout and bind
     */
    @NonNull
    public static NoResultsFoundItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        // Delegates with the app's default DataBindingComponent registered through
        // DataBindingUtil.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static NoResultsFoundItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {

        // With attachToRoot false, viewGroup supplies only layout parameters, and the list adapter
        // attaches the row later.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_doctor_serach_no_results_found_items, viewGroup, attachToRoot, component);

    }

    /**
     * Forwards the three leading arguments to ViewDataBinding and keeps the one message view.
     */
    public NoResultsFoundItemBinding(Object fieldId, View targetView, int localFieldCount,
                                         AppCompatTextView messageText) {

        super(fieldId, targetView, localFieldCount);
        this.messageText = messageText;
    }
}
