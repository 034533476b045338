/*
 * Abstract holder for the views of the item_doctor_training_single layout: title text, detail text
 * and divider, with public slots for a view model and an item state. inflate builds the concrete
 * binding through ViewDataBinding.inflateInternal and casts it to this type.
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
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SingleTrainingItemState;

public abstract class ItemDoctorTrainingSingleBinding extends ViewDataBinding {
    public final View divider;
    public final AppCompatTextView detailText;
    public final AppCompatTextView titleText;
    public ProviderDetailViewModel mViewModel;
    public SingleTrainingItemState mItemState;

    /**
     * The argument order differs from the field order: detailText comes before titleText, so
     * callers must pass them in that order.
     */
    public ItemDoctorTrainingSingleBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView detailText, AppCompatTextView titleText, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.detailText = detailText;
        this.divider = divider;
    }

    @NonNull
    public static ItemDoctorTrainingSingleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDoctorTrainingSingleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only if inflateInternal returns a binding for this layout that extends
        // this class.
        return (ItemDoctorTrainingSingleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_doctor_training_single, viewGroup, attachToParent, bindingComponent);
    }
}
