/*
 * Renders one appointment visit card: a title, primary and secondary time labels, a duration
 * label, a provider-department block, a location icon, a calendar button and a collapsible details
 * section with a toggle button. setViewModel binds each observable of an AppointmentCellViewModel
 * to one widget. Clicks on the location icon and the calendar button go to the current view model.
 * Details expand or collapse through a 250 ms height animation or instantly, and detailsExpanded
 * tracks the state together with the toggle's label. While accessibility is enabled, the card
 * keeps details expanded and hides the toggle. It listens for accessibility changes only while it
 * is attached to a window.
 */
package epic.mychart.android.library.appointments.Views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentCellViewModel;
import epic.mychart.android.library.appointments.ViewModels.AppointmentProviderViewModel;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.Objects;

public class ComponentVisitView extends LinearLayout implements AccessibilityManager.AccessibilityStateChangeListener {
    private LinearLayout contentContainer;
    private LinearLayout toggleDetailsButtonContainer;
    private CoreButton toggleDetailsButton;
    private LinearLayout detailsContainer;

    private TextView visitTitleLabel;
    private TextView durationLabel;
    private ImageView earlyArrivalReasonImage;
    private TextView primaryTimeLabel;
    private TextView secondaryTimeLabel;
    private ProviderDepartmentView providerDepartmentView;
    private CoreButton calendarButton;
    /**
     * Stays null until setViewModel runs; the click handlers check it, so taps before binding do
     * nothing.
     */
    @Nullable private AppointmentCellViewModel viewModel;
    /**
     * Starts true. With animation, it flips only when the animator delivers its end value, so it
     * reflects the state before the animation until then.
     */
    private boolean detailsExpanded = true;

    @Keep
    public ComponentVisitView(Context context) {
        super(context);
        initView();
    }

    public ComponentVisitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ComponentVisitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view and caches its children; every later method uses these
     * fields, so the layout must define each of these ids.
     */
    private void initView() {
        inflate(getContext(), R.layout.wp_component_visit_view, this);

        contentContainer = findViewById(R.id.wp_content_container_parent);
        visitTitleLabel = findViewById(R.id.wp_visit_title_label);
        primaryTimeLabel = findViewById(R.id.wp_primary_time_label);
        secondaryTimeLabel = findViewById(R.id.wp_secondary_time_label);
        durationLabel = findViewById(R.id.wp_duration_label);
        earlyArrivalReasonImage = findViewById(R.id.wp_early_arrival_reason_button_image_view);
        detailsContainer = findViewById(R.id.wp_details_container);
        toggleDetailsButtonContainer = findViewById(R.id.wp_toggle_details_button_container);
        toggleDetailsButton = findViewById(R.id.wp_toggle_details_button);
        calendarButton = findViewById(R.id.wp_calendar_button);
        providerDepartmentView = findViewById(R.id.wp_provider_department_view);

        UiHelpers.colorifyDrawable(getContext(), earlyArrivalReasonImage.getDrawable());

        providerDepartmentView.removeCardElevation();
        providerDepartmentView.removeRootPadding();

        // The location icon passes the view's context to the view model, which needs it to act on
        // the selection.
        earlyArrivalReasonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null) {
                    viewModel.notifyLocationSelected(getContext());
                }
            }
        });

        calendarButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel != null) {
                    viewModel.notifyAppointmentSelected();
                }
            }
        });

        // The direction depends on detailsExpanded; a tap while an animation runs sees the flag's
        // value from before that animation.
        toggleDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsExpanded) {
                    collapseDetails(true);
                } else {
                    expandDetails(true);
                }
            }
        });

    }

    /**
     * The listener is added on attach and removed on detach (before super), so the system service
     * holds this view only while it is in a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AccessibilityManager accessibilityManager = getAccessibilityManager();
        if (accessibilityManager != null) {
            accessibilityManager.addAccessibilityStateChangeListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        AccessibilityManager accessibilityManager = getAccessibilityManager();
        if (accessibilityManager != null) {
            accessibilityManager.removeAccessibilityStateChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Shows the toggle only when showDetails is exactly true (null counts as false); the details
     * container's own visibility is left alone.
     */
    private void updateDetailsVisibility() {
        if (viewModel != null && viewModel.showDetails.getValue() != null && viewModel.showDetails.getValue()) {
            toggleDetailsButtonContainer.setVisibility(View.VISIBLE);
        } else {
            toggleDetailsButtonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Expands instantly and removes the toggle; this is the state kept while accessibility is
     * enabled.
     */
    private void hideDetails() {
        expandDetails(false);
        toggleDetailsButtonContainer.setVisibility(View.GONE);
    }

    /**
     * A missing accessibility service counts as disabled.
     */
    private boolean isAccessibilityEnabled() {
        AccessibilityManager accessibilityManager = getAccessibilityManager();
        return accessibilityManager != null && accessibilityManager.isEnabled();
    }

    public void expandDetails(boolean animated) {
        // Animates only when asked and when accessibility is off; otherwise it takes the instant
        // branch.
        if (!isAccessibilityEnabled() && animated) {
            // Measures the target height before animating. For a height of 240, the animator feeds
            // heights from 0 to 240 over 250 ms.
            final int expandedHeight = getExpandedHeightDetailsContainer();
            final ValueAnimator animator = ValueAnimator.ofInt(0, expandedHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (Integer) animation.getAnimatedValue();
                    detailsContainer.getLayoutParams().height = val;
                    detailsContainer.setVisibility(View.VISIBLE);
                    detailsContainer.requestLayout();
                    // On the final value, the flag and label update and the height switches to
                    // WRAP_CONTENT, so later content changes can resize the container. A measured
                    // height of 0 reaches this branch on the first value.
                    if (val == expandedHeight) {
                        detailsExpanded = true;
                        toggleDetailsButton.setText(getContext().getString(R.string.wp_generic_button_title_hide_details));
                        detailsContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
            });
            animator.setDuration(250);
            animator.start();
        } else {
            // The instant path uses MATCH_PARENT and shows the container only when showDetails is
            // true, so the state becomes expanded even while the details stay hidden.
            detailsContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (viewModel != null && viewModel.showDetails.getValue() != null && viewModel.showDetails.getValue()) {
                detailsContainer.setVisibility(View.VISIBLE);
            }
            detailsContainer.requestLayout();
            detailsExpanded = true;
            toggleDetailsButton.setText(getContext().getString(R.string.wp_generic_button_title_hide_details));
        }
    }

    public void collapseDetails(boolean animated) {
        // With accessibility on, a collapse request expands instead, so details are never
        // collapsed in that mode.
        if (isAccessibilityEnabled()) {
            expandDetails(false);
        } else if (animated) {
            // Starts from the current laid-out height. The container stays VISIBLE at height 0
            // after collapsing, with no visibility change.
            ValueAnimator animator = ValueAnimator.ofInt(detailsContainer.getHeight(), 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (Integer) animation.getAnimatedValue();
                    detailsContainer.getLayoutParams().height = val;
                    detailsContainer.requestLayout();
                    if (val == 0) {
                        detailsExpanded = false;
                        toggleDetailsButton.setText(getContext().getString(R.string.wp_generic_button_title_more_details));
                    }
                }
            });
            animator.setDuration(250);
            animator.start();
        } else {
            // The instant collapse sets the height to 0 and leaves visibility as it is.
            detailsContainer.getLayoutParams().height = 0;
            detailsContainer.requestLayout();
            detailsExpanded = false;
            toggleDetailsButton.setText(getContext().getString(R.string.wp_generic_button_title_more_details));
        }
    }

    @Nullable
    private AccessibilityManager getAccessibilityManager() {
        Object service = getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // getSystemService may return null; the instanceof check maps null and any other type to
        // null.
        return service instanceof AccessibilityManager ? (AccessibilityManager) service : null;
    }

    // Measures the details container at the content width to find its fully expanded height.
    private int getExpandedHeightDetailsContainer() {
        // Uses the content container's laid-out width as an exact width; before the first layout
        // pass getWidth() returns 0, so the measurement is taken at zero width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(contentContainer.getWidth(), View.MeasureSpec.EXACTLY);
        // getChildMeasureSpec reads the params' width and the animators write their height, so
        // params must exist.
        if (detailsContainer.getLayoutParams() == null) {
            detailsContainer.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Subtracts the container's horizontal padding. For example, width 400 with 16 px padding
        // on each side and MATCH_PARENT gives an exact child width of 368.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(
                widthSpec,
                contentContainer.getPaddingLeft() + contentContainer.getPaddingRight(),
                detailsContainer.getLayoutParams().width);
        // A height spec of 0 equals UNSPECIFIED with size 0, so the container reports its full
        // content height.
        detailsContainer.measure(childWidthSpec, 0);
        return detailsContainer.getMeasuredHeight();
    }

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        // Turning accessibility on expands and hides the toggle. Turning it off only restores the
        // toggle from showDetails and leaves the details expanded.
        if (enabled) {
            hideDetails();
        } else {
            updateDetailsVisibility();
        }
    }

    /**
     * Stores the model, clears this view's earlier bindings, then binds each observable. A null
     * text value clears the label, and a null button model hides the calendar button. The method
     * ends by applying the accessibility mode.
     */
    public void setViewModel(@NonNull AppointmentCellViewModel viewModel) {
        this.viewModel = viewModel;
        BindingRegistry.removeBindingsFromObserver(this);

        viewModel.title.bindAndFire(this, new ChangeObserver() {
            public void onValueChanged(@NonNull ComponentVisitView obj, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                ViewUtils.setText(obj.visitTitleLabel, newValue == null ? null : newValue.getString(obj.getContext()));
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                onValueChanged((ComponentVisitView) observer, (DisplayText) oldValue, (DisplayText) newValue);
            }
        });

        viewModel.primaryText.bindAndFire(this, new ChangeObserver() {
            public void onValueChanged(@NonNull ComponentVisitView obj, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                ViewUtils.setText(obj.primaryTimeLabel, newValue == null ? null : newValue.getString(obj.getContext()));
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                onValueChanged((ComponentVisitView) observer, (DisplayText) oldValue, (DisplayText) newValue);
            }
        });

        viewModel.visitPartLabel.bindAndFire(this, new ChangeObserver() {
            public void onValueChanged(@NonNull ComponentVisitView obj, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                // visitPartLabel is not shown as text; it becomes the spoken description of the
                // primary time label.
                obj.primaryTimeLabel.setContentDescription(newValue == null ? null : newValue.getString(obj.getContext()));
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                onValueChanged((ComponentVisitView) observer, (DisplayText) oldValue, (DisplayText) newValue);
            }
        });

        viewModel.secondaryText.bindAndFire(this, new ChangeObserver() {
            public void onValueChanged(@NonNull ComponentVisitView obj, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                ViewUtils.setText(obj.secondaryTimeLabel, newValue == null ? null : newValue.getString(obj.getContext()));
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                onValueChanged((ComponentVisitView) observer, (DisplayText) oldValue, (DisplayText) newValue);
            }
        });

        // The view model's dateLabel fills the widget held in the durationLabel field.
        viewModel.dateLabel.bindAndFire(this, new ChangeObserver() {
            public void onValueChanged(@NonNull ComponentVisitView obj, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                ViewUtils.setText(obj.durationLabel, newValue == null ? null : newValue.getString(obj.getContext()));
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                onValueChanged((ComponentVisitView) observer, (DisplayText) oldValue, (DisplayText) newValue);
            }
        });

        viewModel.detailsViewModel.bindAndFire(this, new ChangeObserver() {
            public void onValueChanged(@NonNull ComponentVisitView obj, @Nullable AppointmentProviderViewModel oldValue, @Nullable AppointmentProviderViewModel newValue) {
                // A null value leaves the provider-department view untouched.
                if (newValue != null) {
                    obj.providerDepartmentView.setViewModel(newValue);
                }
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                onValueChanged((ComponentVisitView) observer, (AppointmentProviderViewModel) oldValue, (AppointmentProviderViewModel) newValue);
            }
        });

        viewModel.hasLocation.bindAndFire(this, new ChangeObserver() {
            public void onValueChanged(@NonNull ComponentVisitView obj, @Nullable Boolean oldValue, @Nullable Boolean newValue) {
                // Null counts as false, which hides the location icon.
                boolean hasLocation = newValue != null && newValue;
                obj.earlyArrivalReasonImage.setVisibility(hasLocation ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                onValueChanged((ComponentVisitView) observer, (Boolean) oldValue, (Boolean) newValue);
            }
        });

        viewModel.showDetails.bindAndFire(this, new ChangeObserver() {
            public void onValueChanged(@NonNull ComponentVisitView obj, @Nullable Boolean oldValue, @Nullable Boolean newValue) {
                // Null or false hides both the toggle and the details. True shows the toggle
                // unless accessibility is on, and shows the details only if the state is expanded.
                if (newValue == null || !newValue) {
                    obj.toggleDetailsButtonContainer.setVisibility(View.GONE);
                    obj.detailsContainer.setVisibility(View.GONE);
                } else {
                    obj.toggleDetailsButtonContainer.setVisibility(isAccessibilityEnabled() ? View.GONE : View.VISIBLE);
                    obj.detailsContainer.setVisibility(obj.detailsExpanded ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                onValueChanged((ComponentVisitView) observer, (Boolean) oldValue, (Boolean) newValue);
            }
        });

        viewModel.calendarAction.bindAndFire(this, new ChangeObserver() {
            public void onValueChanged(@NonNull ComponentVisitView obj, @Nullable IconTextButtonViewModel oldValue, @Nullable IconTextButtonViewModel newValue) {
                if (newValue == null) {
                    obj.calendarButton.setVisibility(View.GONE);
                } else {
                    obj.calendarButton.setVisibility(View.VISIBLE);
                    // requireNonNull throws a NullPointerException when the button view model
                    // yields no text.
                    obj.calendarButton.setText(Objects.requireNonNull(newValue.getText(getContext())));
                    obj.calendarButton.setIcon(newValue.getIconDrawable(getContext()));
                }
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                onValueChanged((ComponentVisitView) observer, (IconTextButtonViewModel) oldValue, (IconTextButtonViewModel) newValue);
            }
        });

        // Applied after all bindings, so the accessibility mode overrides the toggle visibility
        // that the showDetails observer has just set.
        if (isAccessibilityEnabled()) {
            hideDetails();
        } else {
            updateDetailsVisibility();
        }
    }
}
