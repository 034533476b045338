/*
 * Abstract binding for a faster-ways-to-get-care link item, exposing its card, icon and title
 * views, plus the item state and the view model as public mutable fields. The two inflate methods
 * build the link item layout through the data binding library, and the shorter one passes the
 * default binding component.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.itemstate.FasterWaysToGetCareLinksItemState;

public abstract class ItemFasterWaysToGetCareLinksBinding extends ViewDataBinding {

    public final CardView cardView;

    public final AppCompatImageView iconImage;

    public final TextView titleText;

    /**
     * These are plain public fields with no setters here, so assigning them directly neither marks
     * the binding dirty nor requests a rebind.
     */
    public FasterWaysToGetCareLinksItemState itemState;

    public FasterWaysToGetCareViewModel viewModel;

    public ItemFasterWaysToGetCareLinksBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, AppCompatImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemFasterWaysToGetCareLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Whether the new view tree is attached to root is decided by attachToRoot, as with
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFasterWaysToGetCareLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes inflateInternal returns the binding generated for the link item layout.
        return (ItemFasterWaysToGetCareLinksBinding) ViewDataBinding.inflateInternal(inflater, org.kp.app.messages.R.layout.item_faster_ways_to_get_care_links, root, attachToRoot, component);
    }
}
