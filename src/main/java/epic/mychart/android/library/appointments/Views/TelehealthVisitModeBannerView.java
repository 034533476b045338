/*
 * Shows a full-width banner whose label takes its text and leading icon from an
 * OfferDetailViewModel. initView inflates the banner layout and adds it as this FrameLayout's
 * child. When a theme is available, it also sets the banner background to the current
 * organization's tint color. setViewModel ignores any other AppointmentStateHandler. Otherwise it
 * replaces earlier bindings with two: visitModeText sets the label text, and visitModeIcon sets a
 * white-tinted drawable at the label's start.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.OfferDetailViewModel;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.customobjects.DisplayText;

/**
 * Custom view to display the Telehealth appointment type banner.
 *
 */
public class TelehealthVisitModeBannerView extends FrameLayout implements AppointmentInfoBindable {

    /**
     * Label inside the inflated banner; both bindings write only to it.
     */
    private TextView label;

    @Keep
    public TelehealthVisitModeBannerView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TelehealthVisitModeBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TelehealthVisitModeBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with a null root discards the layout's own root layout parameters, so addView
        // supplies match-parent width and wrap-content height explicitly.
        View container = inflate(getContext(), R.layout.wp_future_appointment_video_indicator_view, null);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        label = container.findViewById(R.id.wp_video_visit_indicator_label);
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // With no theme, the banner keeps whatever background the layout defines.
        if (theme != null) {
            container.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }
    }

    /** Set the view model for this control. */
    @Override
    public void setViewModel(@NonNull AppointmentStateHandler viewModel) {
        // Other handler types return before the bindings are cleared, leaving the banner and its
        // existing bindings unchanged.
        if (!(viewModel instanceof OfferDetailViewModel)) {
            return;
        }
        final OfferDetailViewModel offerDetail = (OfferDetailViewModel) viewModel;

        BindingRegistry.removeBindingsFromObserver(this);

        offerDetail.visitModeText.bindAndFire(this, new ChangeObserver() {
            public void updateText(@NonNull TelehealthVisitModeBannerView view, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                if (view.getContext() == null){
                    return;
                }
                // A null DisplayText clears the label.
                final String txt = (newValue != null) ? newValue.getString(view.getContext()) : null;
                view.label.setText(txt);
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                updateText((TelehealthVisitModeBannerView) observer, (DisplayText) oldValue, (DisplayText) newValue);
            }
        });

        offerDetail.visitModeIcon.bindAndFire(this, new ChangeObserver() {
            public void updateIcon(@NonNull TelehealthVisitModeBannerView view, @Nullable Integer oldValue, @Nullable Integer newValue) {
                if (view.getContext() == null){
                    return;
                }
                Drawable icon = null;
                // Both null and 0 mean no icon, which removes any drawable from the label's start.
                if (newValue != null && newValue != 0) {
                    icon = view.getContext().getResources().getDrawable(newValue);
                    // setCompoundDrawablesRelative draws with the drawable's own bounds, and a
                    // freshly loaded drawable has empty bounds. They are therefore set here to 90
                    // by 90 pixels; without them the icon would have no size.
                    icon.setBounds(0, 0, 90, 90);
                    icon.setTint(getResources().getColor(R.color.wp_White));
                }
                view.label.setCompoundDrawablesRelative(icon, null, null, null);
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                updateIcon((TelehealthVisitModeBannerView) observer, (Integer) oldValue, (Integer) newValue);
            }
        });
    }
}
