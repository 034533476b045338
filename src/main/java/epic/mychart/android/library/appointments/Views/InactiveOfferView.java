/*
 * Shows a wait-list offer that is no longer active as a single prompt label. The label takes the
 * organization's warning background color when a theme exists, and setViewModel copies the entry
 * text once from a WaitListEntryViewModel2.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.ViewModels.WaitListEntryViewModel2;
import epic.mychart.android.library.utilities.ViewUtils;

public class InactiveOfferView extends FrameLayout implements SimpleDetailBindable {

    private TextView promptLabel;

    @Keep
    public InactiveOfferView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public InactiveOfferView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InactiveOfferView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated with this view as root, so the returned view is this view and the label search
        // covers the inflated layout.
        View inactiveOfferView = View.inflate(getContext(), R.layout.wp_appointment_inactive_offer_view, this);

        promptLabel = inactiveOfferView.findViewById(R.id.wp_inactive_offer_prompt_label);

        // With no theme, the prompt keeps the background from the layout.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if(theme!=null){
            promptLabel.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
        }
    }

    @Override
    public void setViewModel(@NonNull AppointmentBannerListener viewModel) {
        // Models of any other type are ignored and the current prompt text stays.
        if(!(viewModel instanceof WaitListEntryViewModel2)){
            return;
        }
        WaitListEntryViewModel2 waitListViewModel = (WaitListEntryViewModel2) viewModel;

        // The text is read once; later changes in the model are not shown until setViewModel is
        // called again.
        ViewUtils.setText((promptLabel), waitListViewModel.getEntryText(getContext()));
    }
}
