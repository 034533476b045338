/*
 * Shows an appointment's arrival or check-in banner, driven by an ArrivalBannerViewModel. Each
 * constructor inflates the layout into this view and caches the child views. setViewModel first
 * drops any earlier bindings held for this view, then registers one observer per model observable:
 * title text, body text, title color, background color, icon, button visibility and button text.
 * The action button's click is forwarded to whichever model is stored in the viewModel field when
 * the click happens.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.appointments.ViewModels.ArrivalBannerViewModel;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.Objects;

/**
 * View showing the check in status of an upcoming appointment, with an optional action button.
 */
public class UpcomingAppointmentArrivalView extends FrameLayout implements AppointmentInfoBindable {

    private LinearLayout statusRootLayout;
    private TextView titleView;
    private TextView bodyView;
    private CoreButton actionButton;
    private ImageView iconView;

    /**
     * Holds the model last accepted by setViewModel. The button's click handler reads this field
     * when clicked, so it always reaches the current model, and it does nothing while the field is
     * still null.
     */
    private ArrivalBannerViewModel viewModel;

    @Keep
    public UpcomingAppointmentArrivalView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public UpcomingAppointmentArrivalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UpcomingAppointmentArrivalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates with this view as the parent, so the ids below are looked up among this view's own
     * children. Every constructor calls this method, so the fields are set before setViewModel can
     * run.
     */
    private void initViews() {
        inflate(getContext(), R.layout.wp_upcoming_appt_arrival_view, this);
        statusRootLayout = findViewById(R.id.wp_check_in_status_root_linearlayout);
        titleView = findViewById(R.id.wp_check_in_status_title);
        bodyView = findViewById(R.id.wp_check_in_status_body);
        actionButton = findViewById(R.id.wp_check_in_status_action_button);
        iconView = findViewById(R.id.wp_check_in_status_icon);
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler viewModel) {
        // A handler of any other type is ignored, and the stored model and existing bindings stay
        // as they were.
        if (!(viewModel instanceof ArrivalBannerViewModel)) {
            return;
        }

        this.viewModel = (ArrivalBannerViewModel)viewModel;

        // Clears bindings registered for this view before new ones are added, so a view that is
        // reused for another model is driven only by the new model's observables.
        BindingRegistry.removeBindingsFromObserver(this);

        this.viewModel.titleText.bindAndFire(this, new ChangeObserver<UpcomingAppointmentArrivalView, DisplayText>() {
            @Override
            public void onChange(@NonNull UpcomingAppointmentArrivalView objOwner, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                // A null DisplayText turns into a null string, which is passed to
                // ViewUtils.setText unchanged.
                String title = newValue == null ? null : newValue.getString(objOwner.getContext());
                ViewUtils.setText(objOwner.titleView, title);
            }
        });

        this.viewModel.bodyText.bindAndFire(this, new ChangeObserver<UpcomingAppointmentArrivalView, DisplayText>() {
            @Override
            public void onChange(@NonNull UpcomingAppointmentArrivalView owner, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                String bodyText = newValue == null ? null : newValue.getString(owner.getContext());
                ViewUtils.setText(owner.bodyView, bodyText);
            }
        });

        this.viewModel.textColorValue.bindAndFire(this, new ChangeObserver<UpcomingAppointmentArrivalView, Integer>() {
            @Override
            public void onChange(@NonNull UpcomingAppointmentArrivalView objOwner, @Nullable Integer oldValue, @Nullable Integer newValue) {
                // Only the title takes this color; the body's color is left alone. A null value
                // keeps the title's current color.
                if (newValue != null) {
                    titleView.setTextColor(newValue);
                }
            }
        });

        this.viewModel.backgroundColorValue.bindAndFire(this, new ChangeObserver<UpcomingAppointmentArrivalView, Integer>() {
            @Override
            public void onChange(@NonNull UpcomingAppointmentArrivalView owner, @Nullable Integer oldValue, @Nullable Integer newValue) {
                // The color is applied only when the layout's background is a GradientDrawable.
                // Calling mutate() first lets the new color change this view's drawable without
                // touching drawable state that other views share.
                Drawable drawable = statusRootLayout.getBackground();

                if (drawable instanceof GradientDrawable) {
                    GradientDrawable mutableDrawable = ((GradientDrawable)drawable.mutate());
                    if (newValue != null) {
                        mutableDrawable.setColor(newValue);
                    }
                }
            }
        });

        this.viewModel.iconResIdValue.bindAndFire(this, new ChangeObserver<UpcomingAppointmentArrivalView, Integer>() {
            @Override
            public void onChange(@NonNull UpcomingAppointmentArrivalView owner, @Nullable Integer oldValue, @Nullable Integer newValue) {
                // A null resource id keeps whatever icon was shown before.
                if (newValue != null) {
                    iconView.setImageResource(newValue);
                }
            }
        });

        this.viewModel.highlighted.bindAndFire(this, new ChangeObserver<UpcomingAppointmentArrivalView, Boolean>() {
            @Override
            public void onChange(@NonNull UpcomingAppointmentArrivalView owner, @Nullable Boolean oldValue, @Nullable Boolean newValue) {
                // A null Boolean counts as false and hides the button. The click listener is
                // attached again each time the value becomes true.
                if (newValue != null && newValue) {
                    actionButton.setVisibility(VISIBLE);
                    actionButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the field at click time rather than keeping the model from
                            // bind time, so a rebind is taken into account.
                            ArrivalBannerViewModel currentViewModel = UpcomingAppointmentArrivalView.this.viewModel;
                            if (currentViewModel == null) {
                                return;
                            }
                            currentViewModel.notifyListener();
                        }
                    });
                } else {
                    actionButton.setVisibility(GONE);
                }
            }
        });

        this.viewModel.buttonText.bindAndFire(this, new ChangeObserver<UpcomingAppointmentArrivalView, DisplayText>() {
            @Override
            public void onChange(@NonNull UpcomingAppointmentArrivalView owner, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                // A null DisplayText keeps the button's current text. If a non-null DisplayText
                // resolves to a null string, requireNonNull throws a NullPointerException.
                if (newValue != null) {
                    actionButton.setText(Objects.requireNonNull(newValue.getString(owner.getContext())));
                }
            }
        });
    }
}
