/*
 * Card for one scheduled appointment in a list, filled from an AppointmentViewModel2. The
 * constructors inflate the layout and cache its child views. setViewModel then copies the date,
 * six text fields, status icons and an accessibility summary onto those views, and makes the card
 * tappable only when the appointment is available. The bound model is kept in a field, so card
 * taps go to its onItemClicked and taps on the outside-organization icon go to its onEditClicked.
 * Nothing is observed: the card shows the model's values as of the last setViewModel call.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.ViewModels.AppointmentViewModel2;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.Views.DateView;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * View to represent scheduled appointments on the appointment list screen
 */
public class FutureAppointmentItemView extends FrameLayout implements SimpleDetailBindable
{
    /**
     * Holds the model from the latest bind. Click handlers read it at tap time, so taps always go
     * to whichever model was bound last.
     */
    @Nullable
    private AppointmentViewModel2 appointmentViewModel;

    private CardView cardView;
    private DateView dateView;
    private TextView visitTitleView;
    private TextView providerNameView;
    private TextView departmentNameView;
    private TextView locationNameView;
    private TextView arriveTimeView;
    private TextView startTimeView;
    private LinearLayout iconLayout;

    @Keep
    public FutureAppointmentItemView(@NonNull Context context)
    {
        super(context);
        initViews();
    }

    public FutureAppointmentItemView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public FutureAppointmentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the simple future-appointment layout into this frame and caches its child views.
     * The background takes the organization's branded background color only when a theme is
     * available; otherwise the default background stays.
     */
    private void initViews(){
        View futureAppointmentView = inflate(getContext(), R.layout.wp_apt_item_simple_future, this);
        cardView = futureAppointmentView.findViewById(R.id.wp_future_appointment_card_view);
        dateView = futureAppointmentView.findViewById(R.id.wp_future_appointment_date_view);
        visitTitleView = futureAppointmentView.findViewById(R.id.wp_appointment_visit_title);
        providerNameView = futureAppointmentView.findViewById(R.id.wp_provider_name_label);
        departmentNameView = futureAppointmentView.findViewById(R.id.wp_department_name_label);
        locationNameView = futureAppointmentView.findViewById(R.id.wp_location_name_label);
        arriveTimeView = futureAppointmentView.findViewById(R.id.wp_arrive_time_label);
        startTimeView = futureAppointmentView.findViewById(R.id.wp_start_time_label);
        iconLayout = futureAppointmentView.findViewById(R.id.wp_appointment_icon_linear_layout);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
    }

    @Override
    public void setViewModel(@NonNull AppointmentBannerListener handler)
    {
        // Handlers other than AppointmentViewModel2 are ignored, and the content shown earlier
        // stays.
        if (!(handler instanceof AppointmentViewModel2)){
            return;
        }
        AppointmentViewModel2 appointmentViewModel = (AppointmentViewModel2) handler;

        this.appointmentViewModel = appointmentViewModel;

        Context context = getContext();
        // Set date time for displaying on box
        if (appointmentViewModel.getDateTime() != null)
        {
            dateView.setViewModel(appointmentViewModel.getDateTime());
            dateView.setVisibility(VISIBLE);
        }
        else
        {
            // INVISIBLE rather than GONE keeps the date box's space in the layout when there is no
            // date.
            dateView.setVisibility(INVISIBLE);
        }

        // Labels are filled in a fixed pairing: name text to the visit title, subtitle to
        // provider, detail to department, action text to location, status text to arrive time and
        // time text to start time.
        ViewUtils.setText(visitTitleView, appointmentViewModel.getNameText(getContext()));
        ViewUtils.setText(providerNameView, appointmentViewModel.getSubtitleText(context));
        ViewUtils.setText(departmentNameView, appointmentViewModel.getDetailText(context));
        ViewUtils.setText(locationNameView, appointmentViewModel.getActionText(context));
        ViewUtils.setText(arriveTimeView, appointmentViewModel.getStatusText(getContext()));
        ViewUtils.setText(startTimeView, appointmentViewModel.getTimeText(getContext()));

        updateIcons(appointmentViewModel);


        DisplayText cardContentDescription = appointmentViewModel.getSummaryText();
        if (cardContentDescription != null)
        {
            cardView.setContentDescription(cardContentDescription.getString(context));
        }

        // Handle tapping of cardView
        if (appointmentViewModel.isAvailable())
        {
            // An available appointment makes the whole card a tap target that forwards to the view
            // model, and accessibility services announce it as a button. An unavailable one has
            // its listener cleared and the card disabled.
            cardView.setEnabled(true);
            cardView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onCardClicked(v);
                }

            });

            AccessibilityUtil.setAccessibilityRole(cardView, AccessibilityUtil.Role.BUTTON);
        }
        else
        {
            cardView.setOnClickListener(null);
            cardView.setEnabled(false);
        }
    }

    /**
     * Reads the field at tap time instead of a captured model, and does nothing if no model was
     * ever bound.
     */
    private void onCardClicked(View v){
        AppointmentViewModel2 appointmentViewModel = this.appointmentViewModel;
        if(appointmentViewModel == null){
            return;
        }

        appointmentViewModel.onItemClicked();
    }

    /**
     * Icons are rebuilt from scratch on each bind, so binding again does not stack them. The video
     * icon appears for virtual visits, and the disabled video icon appears only for editable
     * visits that are not virtual. The barcode icon follows for follow-ups, and the
     * outside-organization icon for highlighted appointments, giving at most three icons in that
     * order.
     */
    private void updateIcons(@NonNull AppointmentViewModel2 appointmentViewModel)
    {
        iconLayout.removeAllViews();

        if (appointmentViewModel.isVirtual())
        {
            addIcon(R.drawable.wp_video_visit_list);
        }
        else if (appointmentViewModel.isEditable()){
            addIcon(R.drawable.wp_video_visit_list_disabled);
        }

        if (appointmentViewModel.isFollowUp())
        {
            addIcon(R.drawable.wp_icon_2d_barcode);
        }

        if (appointmentViewModel.isHighlighted())
        {
            addOutsideOrgIcon(R.drawable.wp_external_data, R.dimen.wp_external_image_medium_size);
        }
    }

    /**
     * Adds an icon to the icon layout
     * @param drawable The icon to add
     */
    private void addIcon(int drawable)
    {
        // The icon sizes to its drawable, and weight 0 keeps it from stretching. Equal padding on
        // all sides comes from the cell icon padding dimension, rounded to pixels.
        ImageView icon = new ImageView(getContext());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        int iconPadding = Math.round(getContext().getResources().getDimension(R.dimen.wp_general_celliconpadding));
        icon.setLayoutParams(iconParams);
        icon.setImageResource(drawable);
        icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        iconLayout.addView(icon);
    }

    /**
     * Adds a clickable outside organization icon to the icon layout
     * @param drawable The icon to add
     * @param dimenResource The dimension resource for the icon's width and height
     */
    private void addOutsideOrgIcon(int drawable, int dimenResource)
    {
        ImageView icon = new ImageView(getContext());
        // Unlike addIcon, this icon is a fixed square whose side is the given dimension resource,
        // rounded to pixels.
        int iconDimen = Math.round(getContext().getResources().getDimension(dimenResource));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconDimen, iconDimen, 0);
        int iconMargin = Math.round(getContext().getResources().getDimension(R.dimen.wp_general_margin_half));

        // A top margin is added only when another icon already precedes this one, so the icon
        // stays flush when it is the only one.
        if (iconLayout.getChildCount() != 0)
        {
            iconParams.topMargin = iconMargin;
        }

        icon.setLayoutParams(iconParams);
        icon.setImageResource(drawable);
        int iconPadding = Math.round(getContext().getResources().getDimension(R.dimen.wp_general_celliconpadding));
        icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // The icon is clickable and has its own content description, so it can be reached and
        // announced separately from the card.
        icon.setClickable(true);
        icon.setContentDescription(getResources().getString(R.string.wp_community_outside_organization_label));
        icon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onOutsideOrgClicked(v);
            }
        });
        iconLayout.addView(icon);
    }

    /**
     * Taps on the outside-organization icon call the view model's onEditClicked; nothing happens
     * when no model is bound.
     */
    private void onOutsideOrgClicked(View v){
        AppointmentViewModel2 appointmentViewModel = this.appointmentViewModel;
        if(appointmentViewModel == null){
            return;
        }

        appointmentViewModel.onEditClicked();
    }
}
