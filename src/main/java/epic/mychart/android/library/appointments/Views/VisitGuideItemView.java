/*
 * List cell for the pre-visit guide that shows one label and forwards taps anywhere on the cell to
 * the bound VisitGuideItemViewModel. initView builds the cell, installs the click listener and
 * applies the organization theme once at construction. setViewModel later supplies the model that
 * both the label text and the click handler read.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.ViewModels.VisitGuideItemViewModel;

/**
 * Represents the view that will hold the Pre-Visit Guide List Cell.
 */
public class VisitGuideItemView extends FrameLayout implements SimpleDetailBindable {

    /**
     * Read by the click listener at tap time, so rebinding changes what later taps call.
     */
    @Nullable
    private VisitGuideItemViewModel viewModel;
    private TextView mainLabel;

    @Keep
    public VisitGuideItemView(Context context) {
        super(context);
        initView();
    }

    public VisitGuideItemView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        initView();
    }

    public VisitGuideItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflated without a parent and then added as this frame's only child, so the returned
        // view is the layout's own root rather than this frame.
        LinearLayout pvgContainer = (LinearLayout)inflate(getContext(), R.layout.wp_apt_pvg_list_cell, null);
        addView(pvgContainer);
        mainLabel = (TextView) pvgContainer.findViewById(R.id.wp_visit_guide_view_main_label);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setViewModel has bound a matching model finds null and is ignored.
                VisitGuideItemViewModel model = viewModel;
                if (model == null) {
                    return;
                }
                model.onGuideClicked();
            }
        });

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // With no theme for the current organization, the icon and background keep their layout
        // defaults.
        if (theme != null) {
            ImageView icon = (ImageView)pvgContainer.findViewById(R.id.wp_pvg_cell_icon);
            Drawable resourceIcon = icon.getDrawable();
            UiHelpers.colorifyDrawable(getContext(), resourceIcon);

            pvgContainer.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
        }
    }

    @Override
    public void setViewModel(@NonNull AppointmentBannerListener viewModel) {
        // Other AppointmentBannerListener types are ignored, leaving the previous model and label
        // text unchanged.
        if (!(viewModel instanceof VisitGuideItemViewModel)) {
            return;
        }

        this.viewModel = (VisitGuideItemViewModel)viewModel;

        mainLabel.setText(this.viewModel.getText(getContext()));
    }
}
