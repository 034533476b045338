/*
 * Binds a pharmacy row inflated from item_home_prescription. The row has a name, a detail text, an
 * icon, a chevron image, a container layout and a FlowLayout. It carries a HomeViewModel and a
 * PharmacyUiModel as public fields with no setter here. Inflation runs through two overloads. The
 * shorter one fills in DataBindingUtil's default component, and both end in inflateInternal.
 */
package org.kp.m.databinding;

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

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.widget.FlowLayout;

public abstract class HomePrescriptionBinding extends ViewDataBinding {
    public final FlowLayout flowLayout;
    public final TextView nameView;
    public final ImageView iconImage;
    public final ConstraintLayout containerLayout;
    public final TextView detailView;
    public final ImageView chevronImage;
    public HomeViewModel mViewModel;
    /**
     * No setter exists here, so writes to mViewModel or mItemState are direct field assignments.
     */
    public DashboardUiModel.PharmacyUiModel mItemState;

    public HomePrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, FlowLayout flowLayout, TextView nameView, ImageView iconImage, ConstraintLayout containerLayout, TextView detailView, ImageView chevronImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.nameView = nameView;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.detailView = detailView;
        this.chevronImage = chevronImage;
    }

    /**
     * Root may be null, which gives a detached view. attachToRoot has an effect only when root is
     * non-null.
     */
    @NonNull
    public static HomePrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload is deprecated. It binds the fixed item_home_prescription layout with whatever
     * component is passed, including null.
     */
    @NonNull
    @Deprecated
    public static HomePrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomePrescriptionBinding>inflateInternal(inflater, R.layout.item_home_prescription, root, attachToRoot, component);
    }
}
