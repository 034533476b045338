/*
 * Declares the views and variables of the pharmacy list screen's location-services prompt: a
 * title, a message, an enable button and a map pin image. It also holds the view state that
 * supplies their texts and the view model that handles the button. Both variables are set through
 * the abstract setters, which a subclass implements to mark its dirty flags and rebind.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyLocatorListViewState;

public abstract class PharmacyListBinding extends ViewDataBinding {
    public final Button enableLocationServicesButton;
    public final TextView enableLocationMessage;
    public final TextView enableLocationTitle;
    public final ImageView mapPinImage;
    /**
     * Read by the subclass during binding; assign it through setViewState so the change gets
     * rebound.
     */
    public PharmacyLocatorListViewState mViewState;
    public PharmacyListViewModel mViewModel;
    public PharmacyListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button enableLocationServicesButton, TextView enableLocationMessage, TextView enableLocationTitle, ImageView mapPinImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enableLocationServicesButton = enableLocationServicesButton;
        this.enableLocationMessage = enableLocationMessage;
        this.enableLocationTitle = enableLocationTitle;
        this.mapPinImage = mapPinImage;
    }
    public abstract void setViewState(@Nullable PharmacyLocatorListViewState viewState);
    public abstract void setViewModel(@Nullable PharmacyListViewModel viewModel);
}
