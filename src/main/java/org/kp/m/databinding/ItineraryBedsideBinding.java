/*
 * Declares title, icon and detail views plus BedsideModel and HomeViewModel fields, and leaves
 * setBedside and setViewModel for subclasses to implement. It has no inflate helper of its own.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.itinerary.usecase.model.BedsideModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class ItineraryBedsideBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView iconView;
    public BedsideModel mBedside;
    public HomeViewModel mViewModel;
    @NonNull
    public final TextView titleText;

    /**
     * Both setters are annotated to accept null, so a missing model is a legal argument.
     */
    public abstract void setBedside(@Nullable BedsideModel bedsideModel);

    public abstract void setViewModel(@Nullable HomeViewModel homeViewModel);

    public ItineraryBedsideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText2, ImageView iconView2, TextView detailText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.iconView = iconView2;
        this.detailText = detailText2;
    }
}
