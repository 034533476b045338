/*
 * Binds the video visit row of the confirmation screen, exposing its thumbnail, title and divider
 * views and an item state. Unlike the neighbouring bindings, it declares no view model. inflate
 * creates it from the layout through the data binding runtime.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.VideoVisitItemState;

public abstract class ItemConfirmationVideoVisitBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public VideoVisitItemState itemState;

    /**
     * Arguments map by position in the order image, title, divider, which differs from the field
     * declaration order.
     */
    public ItemConfirmationVideoVisitBinding(Object obj, View view, int i, ImageView imageView, TextView textView, View view2) {
        super(obj, view, i);
        this.thumbnailImage = imageView;
        this.titleText = textView;
        this.divider = view2;
    }

    @NonNull
    public static ItemConfirmationVideoVisitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemConfirmationVideoVisitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The boolean follows LayoutInflater semantics: true attaches the new row to viewGroup,
        // false only borrows its layout parameters.
        return (ItemConfirmationVideoVisitBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_confirmation_video_visit, viewGroup, z, obj);
    }
}
