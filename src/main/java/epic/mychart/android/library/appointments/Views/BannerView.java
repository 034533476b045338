/*
 * Binds a BannerViewModel to a card holding a header, content text, an icon and an action button.
 * Each constructor inflates the layout and caches the child views, so setViewModel only works
 * after construction. setViewModel ignores any other model type, clears earlier registry bindings
 * for this view, then registers one ChangeObserver per observable. Each observer writes its value
 * into a single child view, and most skip null so the previous value stays. Tapping the action
 * button calls bindView on the bound view model.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.appointments.ViewModels.BannerViewModel;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * A view that displays an appointment banner.  This view can display:
 * - A header and short content text.
 * - An icon.
 * - An action button.
 * <p>
 * To use this view, pass a {@link BannerViewModel} to {@link BannerView#setViewModel(AppointmentStateHandler)}.
 *
 */
public class BannerView extends ConstraintLayout implements SimpleDetailBindable, AppointmentInfoBindable {

    /**
     * Set once by initViews from the inflated layout; after that, only the observers in
     * setViewModel write to these views.
     */
    private CardView cardView;
    private TextView headerLabel;
    private TextView contentLabel;
    private ImageView iconView;
    private Button actionButton;

    @Keep
    public BannerView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // Banner view models are bound through the appointment state overload
    @Override
    public void setViewModel(@NonNull AppointmentBannerListener viewModel) {
        // Other listener types are ignored. A BannerViewModel is passed to the
        // AppointmentStateHandler overload, which does all the binding.
        if (!(viewModel instanceof BannerViewModel)) {
            return;
        }
        setViewModel((AppointmentStateHandler) viewModel);
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler viewModel) {
        if (!(viewModel instanceof BannerViewModel)) {
            return;
        }

        final BannerViewModel bannerViewModel = (BannerViewModel)viewModel;
        // Runs before any bindAndFire call, so the registry's bindings for this view are cleared
        // before the new model's observers are added.
        BindingRegistry.removeBindingsFromObserver(this);

        bannerViewModel.titleText.bindAndFire(this, new ChangeObserver<BannerView, DisplayText>() {
            @Override
            public void onChange(@NonNull BannerView bannerView, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                // The DisplayText is resolved against the view's context when the change arrives.
                // A null value stays null and is passed to ViewUtils.setText rather than skipped.
                String titleText = newValue == null ? null : newValue.getString(bannerView.getContext());
                ViewUtils.setText(bannerView.headerLabel, titleText);
            }
        });
        bannerViewModel.subtitleText.bindAndFire(this, new ChangeObserver<BannerView, DisplayText>() {
            @Override
            public void onChange(@NonNull BannerView bannerView, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                String contentText = newValue == null ? null : newValue.getString(bannerView.getContext());
                ViewUtils.setText(bannerView.contentLabel, contentText);
            }
        });
        bannerViewModel.visible.bindAndFire(this, new ChangeObserver<BannerView, Boolean>() {
            @Override
            public void onChange(@NonNull BannerView bannerView, @Nullable Boolean oldVisible, @Nullable Boolean newVisible) {
                // Null and false both hide the button. Each true value installs a fresh click
                // listener that captures the view model from this setViewModel call.
                if (newVisible != null && newVisible) {
                    actionButton.setVisibility(VISIBLE);
                    actionButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bannerViewModel.bindView();
                        }
                    });
                }
                else {
                    actionButton.setVisibility(GONE);
                }
            }
        });
        bannerViewModel.detailText.bindAndFire(this, new ChangeObserver<BannerView, DisplayText>() {
            @Override
            public void onChange(@NonNull BannerView bannerView, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                // A null value leaves the button's previous text in place.
                if (newValue != null) {
                    actionButton.setText(newValue.getString(bannerView.getContext()));
                }
            }
        });
        // Values from iconSizeObserver become the button's background color, and values from
        // iconPaddingObserver become its text color. A null value in either is skipped.
        bannerViewModel.iconSizeObserver.bindAndFire(this, new ChangeObserver<BannerView, Integer>() {
            @Override
            public void onChange(@NonNull BannerView bannerView, @Nullable Integer oldValue, @Nullable Integer newValue) {
                if (newValue != null) {
                    actionButton.setBackgroundColor(newValue);
                }
            }
        });
        bannerViewModel.iconPaddingObserver.bindAndFire(this, new ChangeObserver<BannerView, Integer>() {
            @Override
            public void onChange(@NonNull BannerView bannerView, @Nullable Integer oldValue, @Nullable Integer newValue) {
                if (newValue != null) {
                    actionButton.setTextColor(newValue);
                }
            }
        });
        bannerViewModel.iconResource.bindAndFire(this, new ChangeObserver<BannerView, Integer>() {
            @Override
            public void onChange(@NonNull BannerView bannerView, @Nullable Integer oldValue, @Nullable Integer newValue) {
                if (newValue != null) {
                    iconView.setImageResource(newValue);
                }
            }
        });
        bannerViewModel.iconTint.bindAndFire(this, new ChangeObserver<BannerView, Integer>() {
            @Override
            public void onChange(@NonNull BannerView bannerView, @Nullable Integer oldValue, @Nullable Integer newValue) {
                if (newValue != null) {
                    // The tint integer is applied as a color filter over whatever image the icon
                    // currently has.
                    iconView.setColorFilter(newValue);
                }
            }
        });
        bannerViewModel.backgroundColor.bindAndFire(this, new ChangeObserver<BannerView, Integer>() {
            @Override
            public void onChange(@NonNull BannerView bannerView, @Nullable Integer oldValue, @Nullable Integer newValue) {
                if (newValue != null) {
                    cardView.setBackgroundColor(newValue);
                }
            }
        });
        bannerViewModel.textColor.bindAndFire(this, new ChangeObserver<BannerView, Integer>() {
            @Override
            public void onChange(@NonNull BannerView bannerView, @Nullable Integer oldValue, @Nullable Integer newValue) {
                if (newValue != null) {
                    // Only headerLabel receives this color; contentLabel and the button keep their
                    // own.
                    headerLabel.setTextColor(newValue);
                }
            }
        });
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children here, so the findViewById
        // calls below search this view.
        inflate(getContext(), R.layout.wp_banner_view, this);

        cardView = findViewById(R.id.wp_banner_card_view);
        headerLabel = findViewById(R.id.wp_banner_header);
        contentLabel = findViewById(R.id.wp_banner_content_label);
        iconView = findViewById(R.id.wp_banner_icon);
        actionButton = findViewById(R.id.wp_banner_action_button);
    }
}
