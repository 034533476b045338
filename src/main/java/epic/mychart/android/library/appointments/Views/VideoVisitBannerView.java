/*
 * Shows a single text label for a video visit banner. initViews inflates the layout, adds it at
 * full width with wrapped height, and tints its background with the current organization's branded
 * tint color when a theme exists. setViewModel accepts only a VideoVisitBannerViewModel2; it drops
 * earlier bindings for this view and binds the model's banner text to the label.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.appointments.ViewModels.VideoVisitBannerViewModel2;
import epic.mychart.android.library.customobjects.DisplayText;

public class VideoVisitBannerView extends FrameLayout implements AppointmentInfoBindable {

    /** The label showing the banner text. */
    private TextView label;

    @Keep
    public VideoVisitBannerView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public VideoVisitBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VideoVisitBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Initializes the layout of this view.
     */
    private void initViews() {
        // Inflates without a parent, so the layout root's XML layout params are not applied;
        // explicit params are supplied when the root is added.
        View root = inflate(getContext(), R.layout.wp_future_appointment_video_indicator_view, null);
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        label = root.findViewById(R.id.wp_video_visit_indicator_label);

        // Colorize field for theme based on org
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // With no theme, the background stays as the layout defines it.
        if (theme != null) {
            root.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler viewModel) {
        // Any other handler type is ignored, and the current bindings stay in place.
        if (!(viewModel instanceof VideoVisitBannerViewModel2)) {
            return;
        }

        VideoVisitBannerViewModel2 videoViewModel = (VideoVisitBannerViewModel2)viewModel;

        // Clears bindings held for this view before binding, so a reused banner follows only the
        // new model.
        BindingRegistry.removeBindingsFromObserver(this);

        videoViewModel.bannerObservable.bindAndFire(this, new ChangeObserver<VideoVisitBannerView, DisplayText>() {
            @Override
            public void onChange(@NonNull VideoVisitBannerView objOwner, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                // Returns without changing the label if the owner has no context. A null
                // DisplayText sets the label's text to null.
                if(objOwner.getContext() == null){
                    return;
                }

                String label = null;

                if (newValue != null) {
                    label = newValue.getString(objOwner.getContext());
                }

                objOwner.label.setText(label);
            }
        });
    }
}
