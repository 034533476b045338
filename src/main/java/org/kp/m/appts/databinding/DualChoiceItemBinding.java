/*
 * Declares the abstract binding for one dual choice list item. It holds nine final view
 * references, a DualChoiceItemState variable and an AppointmentListViewModel variable. The two
 * inflate methods build an instance from the item_dual_choice layout; the shorter one forwards to
 * the longer with the default binding component. Unlike the view fields, the two variables are
 * mutable and start unset.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.DualChoiceItemState;

public abstract class DualChoiceItemBinding extends ViewDataBinding {

    public final View clickableArea;
    public final ImageView disclaimerImage;
    public final ImageView downOrUpArrowImage;
    public final TextView dualChoiceDescription;
    public final TextView dualChoiceHeader;
    public final AppCompatImageView dualChoiceImage;
    public final CardView rootCard;
    public final ConstraintLayout rootErrorContainer;
    public final TextView textSearchForDoc;
    /**
     * Null until a setter or direct write assigns it; getDualChoiceItem returns it as is.
     */
    public DualChoiceItemState dualChoiceItem;
    public AppointmentListViewModel viewModel;

    public DualChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 View clickableArea, ImageView disclaimerImage, ImageView downOrUpArrowImage,
                                 TextView dualChoiceDescription, TextView dualChoiceHeader, AppCompatImageView dualChoiceImage,
                                 CardView rootCard, ConstraintLayout rootErrorContainer, TextView textSearchForDoc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickableArea = clickableArea;
        this.disclaimerImage = disclaimerImage;
        this.downOrUpArrowImage = downOrUpArrowImage;
        this.dualChoiceDescription = dualChoiceDescription;
        this.dualChoiceHeader = dualChoiceHeader;
        this.dualChoiceImage = dualChoiceImage;
        this.rootCard = rootCard;
        this.rootErrorContainer = rootErrorContainer;
        this.textSearchForDoc = textSearchForDoc;
    }

    /**
     * Convenience overload that forwards with DataBindingUtil's default component, so callers that
     * install no custom component need only the inflater, parent and attach flag.
     */
    @NonNull
    public static DualChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DualChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_dual_choice, adding it to root only when
        // attachToRoot is true, and returns the binding for that layout as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_dual_choice, root, attachToRoot, component);
    }

    @Nullable
    public DualChoiceItemState getDualChoiceItem() {
        // Returns null when no item has been set yet.
        return dualChoiceItem;
    }
}
