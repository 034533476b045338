/*
 * Abstract holder for the end-of-results row of the doctor search list: a name text and a divider,
 * with slots for a DoctorSearchResultViewModel and an end-result item state. inflate creates the
 * concrete binding for item_search_doctor_end_result and casts it. Subclasses implement
 * setItemState, and getItemState returns the stored field.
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
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchEndResultItemState;

public abstract class ItemSearchDoctorEndResultBinding extends ViewDataBinding {
    public final View divider;
    public final AppCompatTextView nameText;
    public DoctorSearchEndResultItemState mItemState;
    public DoctorSearchResultViewModel mViewModel;

    /**
     * nameText comes before divider here, which is the reverse of the field declaration order.
     */
    public ItemSearchDoctorEndResultBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView nameText, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.nameText = nameText;
        this.divider = divider;
    }

    @NonNull
    public static ItemSearchDoctorEndResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Delegates to the four-argument overload with the global default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchDoctorEndResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemSearchDoctorEndResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_doctor_end_result, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * The concrete binding decides how a new item state is stored and rebound. null is allowed.
     */
    public abstract void setItemState(@Nullable DoctorSearchEndResultItemState itemState);

  /**
   * Returns the last stored mItemState, or null before one is set.
   */
  @Nullable public DoctorSearchEndResultItemState getItemState() { return mItemState; }
}
