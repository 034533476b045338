/*
 * Abstract binding for the home card shown with an appointment and a health to-do list: a profile
 * image, greeting text and subtitle, plus five nested bindings for the appointment card and four
 * to-do cards. The home view model and a UI model for this home state are its binding variables.
 * The inflate methods produce it from its layout through ViewDataBinding.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeWithAppointmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final GreetingTextView greetingText;
    /**
     * Included layouts are exposed as their own bindings, so a caller reaches views inside a card
     * through these fields rather than directly from this class.
     */
    @NonNull
    public final HomeAppointmentBinding appointmentCard;
    @NonNull
    public final ItineraryBedsideBinding healthTodoCard;
    @NonNull
    public final HomeTaskCardBinding healthTodoCardTwo;
    /**
     * The four to-do cards use four different binding types, so each one holds a different card
     * layout despite the numbered names.
     */
    @NonNull
    public final AppointmentItineraryBinding healthTodoCardThree;
    @NonNull
    public final CtaTextBinding healthTodoCardFour;
    @NonNull
    public final TextView subtitleText;

    /**
     * Public binding variables; assigning them directly does not request a rebind.
     */
    public HomeViewModel viewModel;

    public DashboardUiModel.OnPremWithAppointmentAndHealthTodoUiModel uiModel;

    public HomeWithAppointmentBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView profileImage, final GreetingTextView greetingText, final HomeAppointmentBinding appointmentCard, final ItineraryBedsideBinding healthTodoCard, final HomeTaskCardBinding healthTodoCardTwo, final AppointmentItineraryBinding healthTodoCardThree, final CtaTextBinding healthTodoCardFour, final TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.greetingText = greetingText;
        this.appointmentCard = appointmentCard;
        this.healthTodoCard = healthTodoCard;
        this.healthTodoCardTwo = healthTodoCardTwo;
        this.healthTodoCardThree = healthTodoCardThree;
        this.healthTodoCardFour = healthTodoCardFour;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static HomeWithAppointmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Uses DataBindingUtil's default component.
        return HomeWithAppointmentBinding.inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeWithAppointmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object component) {
        // Inflates the on-prem appointment and health to-do list layout and casts the result to
        // this type.
        return (HomeWithAppointmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_on_prem_with_appointment_and_health_todo_list, viewGroup, attachToParent, component);
    }
}
