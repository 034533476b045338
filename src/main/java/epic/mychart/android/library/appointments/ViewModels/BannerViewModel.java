/*
 * Banner state for one appointment, kept as observable values that a bound view watches.
 * Subclasses load an appointment with update or loadAppointment, which also fetches the
 * organization theme. They then fill the plain protected fields (title, subtitle, detail,
 * visibility, icon size and padding) and set purpose. A later call to refresh copies those fields
 * into their observables. It first runs applyPurpose, which turns purpose into an icon and branded
 * colors. Without a theme or a purpose, applyPurpose changes nothing, so icon and colors keep
 * their earlier values.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customobjects.MyChartManager;

public abstract class BannerViewModel {
    //Basic text values
    @NonNull public final ObservableValue<DisplayText> titleText = new ObservableValue<>(null);
    /**
     * Plain fields like this one are written by subclasses, and only refresh copies each into its
     * paired observable, so observers see nothing new until refresh runs.
     */
    @Nullable protected DisplayText titleValue = null;
    @NonNull public final ObservableValue<DisplayText> subtitleText = new ObservableValue<DisplayText>(null);
    @Nullable protected DisplayText subtitleValue = null;
    @NonNull public final ObservableValue<Boolean> visible = new ObservableValue<>(false);
    /**
     * Copied into visible by refresh; the observable starts false, so the banner stays hidden
     * until a subclass sets this and refreshes.
     */
    protected boolean isVisible = false;
    @Nullable protected DisplayText detailValue = null;
    @NonNull public final ObservableValue<DisplayText> detailText = new ObservableValue<>(null);

    //Icon values
    @NonNull public final ObservableValue<Integer> iconSizeObserver = new ObservableValue<>(0);
    protected int iconSize = 0;
    @NonNull public final ObservableValue<Integer> iconPaddingObserver = new ObservableValue<>(0);
    protected int iconPadding = 0;
    /**
     * iconResource and the color observables below are written only by applyPurpose, never
     * directly by refresh.
     */
    @NonNull public final ObservableValue<Integer> iconResource = new ObservableValue<>(0);

    //Color values
    @NonNull public final ObservableValue<Integer> iconTint = new ObservableValue<>(0);
    @NonNull public final ObservableValue<Integer> backgroundColor = new ObservableValue<>(0);
    @NonNull public final ObservableValue<Integer> textColor = new ObservableValue<>(0);
    /**
     * Stays null until loadAppointment runs; while it is null, applyPurpose returns at once.
     */
    @Nullable public IPETheme theme;

    @Nullable protected BannerViewModel.BannerViewModelListener listener;
    @Nullable protected Appointment appointment;
    /**
     * Starts null, which also makes applyPurpose return early; a subclass must assign it before
     * refresh for icon and colors to appear.
     */
    protected BannerPurpose purpose = null;

    public interface BannerViewModelListener {
        void onViewDetails(@NonNull Appointment appointment);
        void onReschedule(@NonNull Appointment appointment);
    }

    /**
     * A utility method for sub classes of BannerViewModel to get the BannerViewModelListener
     * @param listenerTarget a target that is expected to implement {@link BannerViewModelListener}
     */
    public void setListener(@Nullable Object listenerTarget) {
        // A null or non-matching target fails the instanceof test, so any listener set earlier
        // stays in place.
        if (listenerTarget instanceof BannerViewModelListener) {
            listener = (BannerViewModel.BannerViewModelListener) listenerTarget;
        }
    }

    /**
     * Loads the appointment the item holds.
     * @param target the appointment item
     */
    public void update(@NonNull AppointmentFlagsItem target) {
        loadAppointment(target.appointment);
    }

    public void loadAppointment(@NonNull Appointment appt) {
        appointment = appt;
        // The theme is looked up again on every load, from whichever organization is current at
        // that moment.
        theme = SessionManager.getThemeForCurrentOrganization();
    }

    public enum BannerPurpose {
        SUCCESS,
        INFORMATIONAL,
        WARNING,
        CRITICAL,
    }

    /**
     * Updates the basic values of the banner
     */
    public void refresh() {
        // Purpose is applied before the text values are pushed, so icon and colors are already set
        // when title and visibility observers fire.
        applyPurpose(purpose);

        this.titleText.setValue(titleValue);
        this.subtitleText.setValue(subtitleValue);
        this.visible.setValue(isVisible);
        this.detailText.setValue(detailValue);
        this.iconSizeObserver.setValue(iconSize);
        this.iconPaddingObserver.setValue(iconPadding);
    }

    /**
     * Update the resourceIds and color based off the purpose of the banner.
     * @param purpose an enum that represents the purpose of the banner
     */
    public void applyPurpose(@Nullable BannerPurpose purpose) {
        if (theme == null) {
            return;
        }

        if (purpose == null) {
            return;
        }

        // Colors are resolved against the static application context rather than any view context.
        Context context = MyChartManager.applicationContext;
        //Colors
        int positiveBackgroundTint = theme
                .getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR);
        int informationalBackgroundTint = theme
                .getBrandedColor(context, IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR);
        int warningBackgroundTint = theme
                .getBrandedColor(context, IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR);
        int errorBackgroundTint = theme
                .getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_BACKGROUND_COLOR);
        int positiveTint = theme
                .getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_TEXT_COLOR);
        int informationalTint = theme
                .getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR);
        // Warning and critical text colors come from fixed resources, not from the branded theme.
        int warningTint = context.getResources().getColor(R.color.wp_Black);
        int errorTint = context.getResources().getColor(R.color.wp_ErrorTextColor);

        // Each purpose sets an icon, a background and a text color. For example, WARNING gives the
        // alert icon, the theme's warning background and the fixed black text color.
        switch (purpose) {
            case SUCCESS:
                iconResource.setValue(R.drawable.wp_icon_circle_check_outline);
                backgroundColor.setValue(positiveBackgroundTint);
                textColor.setValue(positiveTint);
                break;
            case INFORMATIONAL:
                iconResource.setValue(R.drawable.wp_icon_info);
                iconTint.setValue(informationalTint);
                backgroundColor.setValue(informationalBackgroundTint);
                textColor.setValue(informationalTint);
                break;
            case WARNING:
                iconResource.setValue(R.drawable.announcements_alert);
                backgroundColor.setValue(warningBackgroundTint);
                textColor.setValue(warningTint);
                break;
            case CRITICAL:
                iconResource.setValue(R.drawable.wp_abnormal);
                backgroundColor.setValue(errorBackgroundTint);
                textColor.setValue(errorTint);
                break;
        }
    }

    /**
     * Binds the view items to the view model.
     */
    public abstract void bindView();


}
