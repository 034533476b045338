/*
 * Holds a title text, a detail text and an icon, plus a PastVisitInformation and a HomeViewModel.
 * It declares abstract setters through which a subclass receives both variables and binds them. It
 * offers no inflate method, so instances come from elsewhere.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.itinerary.usecase.model.PastVisitInformation;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class PastVisitInformationBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView icon;
    public final TextView detailText;
    /**
     * Backing fields for the two abstract setters below. This class never writes them.
     */
    public PastVisitInformation mPastVisitInformation;
    public HomeViewModel mViewModel;

    public PastVisitInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageView icon, TextView detailText) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.detailText = detailText;
    }

    /**
     * Both setters accept null. A subclass stores the value and rebinds.
     */
    public abstract void setPastVisitInformation(@Nullable PastVisitInformation pastVisitInformation);

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

}
