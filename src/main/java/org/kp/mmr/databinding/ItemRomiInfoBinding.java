/*
 * Base binding for the item_romi_info row. It holds the info button, title, remote description
 * text and separator view, plus two variable fields: the row's RomiItemState2 and the
 * RomiItemsListViewModel that handles its taps. The subclass fills and binds these fields, and the
 * inflate methods create the row from its layout.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRomiInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton infoButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView remoteDescriptionView;

    @NonNull
    public final View separatorView;

    /**
     * Row state. It supplies the row's texts, background, separator visibility and info button
     * description, and it is passed back to the view model on a tap.
     */
    public org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2 mItemState;

    /**
     * Read only when handling taps, not when binding views, so replacing it needs no view refresh.
     */
    public org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel mViewModel;

    public ItemRomiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageButton infoButton,
                               TextView titleView,
                               TextView remoteDescriptionView,
                               View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoButton = infoButton;
        this.titleView = titleView;
        this.remoteDescriptionView = remoteDescriptionView;
        this.separatorView = separatorView;
    }

    /**
     * Uses the default component. Passing the parent with attachToRoot false gives the row its XML
     * layout params without attaching it.
     */
    @NonNull
    public static ItemRomiInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRomiInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemRomiInfoBinding>inflateInternal(inflater, org.kp.m.medicalrecords.R.layout.item_romi_info, root, attachToRoot, bindingComponent);
    }
}
