/*
 * Holds the single header text view of item_autorefill_estimated_header alongside the
 * EstimatedTitleItemState and SetUpAutoRefillViewModel the layout refers to. The three-argument
 * inflate adds the default binding component and forwards to the four-argument form. That form
 * calls ViewDataBinding.inflateInternal to build the views and returns the result cast to this
 * type.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.EstimatedTitleItemState;

public abstract class AutorefillEstimatedHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView header;
    /**
     * Neither this field nor viewModel has a setter here, and the constructor assigns neither, so
     * both stay null until written directly.
     */
    public EstimatedTitleItemState itemState;
    public SetUpAutoRefillViewModel viewModel;

    @NonNull
    public static AutorefillEstimatedHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AutorefillEstimatedHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (AutorefillEstimatedHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_autorefill_estimated_header, viewGroup, z, obj);
    }

    public AutorefillEstimatedHeaderBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        // header is the only view reference this class keeps from the layout.
        this.header = appCompatTextView;
    }
}
