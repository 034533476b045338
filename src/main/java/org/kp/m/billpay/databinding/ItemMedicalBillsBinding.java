/*
 * Holds the views of one medical bills row (title and subtitle texts, an icon, a divider and the
 * container) plus a nullable MedicalBillsItemState in mItem. Rows are created through the static
 * inflate methods from R.layout.item_medical_bills. The short form supplies DataBindingUtil's
 * default component to the long form, which casts what ViewDataBinding.inflateInternal returns. No
 * setter for mItem is declared in this class.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.R;
import org.kp.m.billpay.viewmodel.MedicalBillsItemState;

public abstract class ItemMedicalBillsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Left null by the constructor, and nothing in this class assigns it.
     */
    @Nullable
    public MedicalBillsItemState mItem;

    /**
     * titleText and subtitleText are both TextViews and come first and second here, so swapping
     * them compiles but shows the texts in the wrong places.
     */
    public ItemMedicalBillsBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ImageView iconImage, View dividerLine, ConstraintLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.dividerLine = dividerLine;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static ItemMedicalBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMedicalBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMedicalBillsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_medical_bills, root, attachToRoot, component);
    }
}
