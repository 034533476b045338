/*
 * Card that shows the details of an offered wait-list appointment: a header, a date view, time,
 * visit type, provider, department and department address. initViews inflates the layout into this
 * view, caches each child and tints the header with the organization's branded color when a theme
 * exists. setViewModel copies the offer's values into those children in one pass. The public
 * getters read the labels back as strings, so they reflect whatever the last setViewModel call
 * wrote, or the layout's initial text before any call.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.WaitListOfferViewModel;
import epic.mychart.android.library.shared.ViewModels.DateTextViewModel;
import epic.mychart.android.library.shared.Views.DateView;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * Displays information about an offered wait list appointment
 */
public class WaitListAppointmentInfoView extends LinearLayout {
    /**
     * All child references are assigned in initViews, which every constructor calls, so they are
     * set before any getter or setViewModel runs.
     */
    private TextView headerLabel;
    private DateView dateView;
    private TextView timeLabel;
    private TextView visitTypeLabel;
    private TextView providerLabel;
    private TextView departmentLabel;
    private TextView departmentAddressLabel;

    @Keep
    public WaitListAppointmentInfoView(Context context) {
        super(context);
        initViews();
    }

    public WaitListAppointmentInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WaitListAppointmentInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout's contents to this view, and the returned
        // container is this view itself, so the lookups below search its children.
        View container = inflate(getContext(), R.layout.wp_wait_list_appointment_info_view, this);

        headerLabel = (TextView) container.findViewById(R.id.wp_offer_info_header);
        dateView = (DateView) container.findViewById(R.id.wp_offer_date_view);
        timeLabel = (TextView) container.findViewById(R.id.wp_offer_info_time_label);
        visitTypeLabel = (TextView) container.findViewById(R.id.wp_offer_info_visit_type_label);
        providerLabel = (TextView) container.findViewById(R.id.wp_offer_info_provider_label);
        departmentLabel = (TextView) container.findViewById(R.id.wp_offer_info_department_label);
        departmentAddressLabel = (TextView) container.findViewById(R.id.wp_offer_info_department_address_label);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // Without a theme the header keeps the color from the layout.
        if (theme != null) {
            headerLabel.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }
    }

    /**
     * Gets the date view containing the appointment date
     * @return The date view
     */
    public DateView getDateView() {
        return dateView;
    }

    /**
     * Gets the appointment's department address
     * @return The department address
     */
    public String getDepartmentAddress() {
        // Returns the text as currently displayed, not a value kept from the view model.
        return departmentAddressLabel.getText().toString();
    }

    /**
     * Gets the appointment's department name
     * @return The department name
     */
    public String getDepartmentName() {
        return departmentLabel.getText().toString();
    }

    /**
     * Gets the appointment's provider name
     * @return The provider name
     */
    public String getProviderName() {
        return providerLabel.getText().toString();
    }

    /**
     * Gets the appointment's time
     * @return The appointment time
     */
    public String getTime() {
        return timeLabel.getText().toString();
    }

    /**
     * Gets the appointment's visit type name
     * @return The visit type name
     */
    public String getVisitName() {
        return visitTypeLabel.getText().toString();
    }

    /**
     * Passes the view model to display data from
     * @param viewModel The wait list offer view model
     */
    public void setViewModel(@NonNull WaitListOfferViewModel viewModel) {
        // The context is fetched once and reused for every string the view model resolves.
        Context context = getContext();
        ViewUtils.setText(headerLabel, viewModel.getTitle(context));
        DateTextViewModel dateTextViewModel = viewModel.getDateTimeItem();
        // When the offer has no date item the date view is made INVISIBLE rather than GONE, so it
        // still takes its space in the layout and is not rebound, keeping whatever it held before.
        if (dateTextViewModel != null) {
            dateView.setVisibility(VISIBLE);
            dateView.setViewModel(dateTextViewModel);
        } else {
            dateView.setVisibility(INVISIBLE);
        }
        // Each remaining label is set through ViewUtils.setText from a value the view model
        // resolves with the same context.
        ViewUtils.setText(timeLabel, viewModel.getDateTimeText(context));
        ViewUtils.setText(visitTypeLabel, viewModel.getDate(context));
        ViewUtils.setText(providerLabel, viewModel.getProviderName(context));
        ViewUtils.setText(departmentLabel, viewModel.getDepartmentName(context));
        ViewUtils.setText(departmentAddressLabel, viewModel.getDepartmentAddress(context));
    }
}
