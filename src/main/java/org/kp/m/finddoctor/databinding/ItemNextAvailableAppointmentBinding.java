/*
 * Binds the next-available-appointment row on the how-can-we-help-you screen: a title text, a left
 * icon, the root constraint layout, a divider and a chevron image. inflate resolves the layout and
 * casts the result to this type. Callers then pass a HowCanWeHelpYouViewModel through
 * setViewModel, while the NextAvailableAppointmentItemState is a public field with no setter here.
 * The five views are final and set once in the constructor.
 */
package org.kp.m.finddoctor.databinding;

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

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.NextAvailableAppointmentItemState;

public abstract class ItemNextAvailableAppointmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A plain View used as a separator, so it is typed as View rather than as a more specific
     * widget.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView chevronImage;// variable values
    @Nullable
    public NextAvailableAppointmentItemState itemState;
    @Nullable
    public HowCanWeHelpYouViewModel viewModel;

    /**
     * Every view parameter is marked non-null, so the layout is expected to provide all five.
     */
    public ItemNextAvailableAppointmentBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , @NonNull final TextView titleText
        , @NonNull final ImageView iconLeft
        , @NonNull final ConstraintLayout rootLayout
        , @NonNull final View divider
        , @NonNull final ImageView chevronImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconLeft = iconLeft;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.chevronImage = chevronImage;
    }

    /**
     * Declared abstract, so the implementing subclass decides how the view model is used by this
     * row.
     */
    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);

    @NonNull
    public static ItemNextAvailableAppointmentBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes the default binding component from DataBindingUtil to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNextAvailableAppointmentBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root,final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        // inflateInternal builds the row from its layout resource; the cast holds only while that
        // layout is tied to this binding class.
        return (ItemNextAvailableAppointmentBinding) ViewDataBinding.inflateInternal(inflater, org.kp.m.finddoctor.R.layout.item_next_available_appointment, 
        root, attachToRoot, bindingComponent);
    }
}
