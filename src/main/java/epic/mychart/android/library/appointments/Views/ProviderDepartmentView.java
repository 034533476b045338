/*
 * Shows an appointment's provider and department inside a card: name, type, department, visit and
 * time text, address, phone, photo, and call and map buttons. The constructors call initViews,
 * which inflates the layout and caches each child view. setViewModel then acts only on an
 * AppointmentProviderViewModel: it clears this view's earlier bindings and binds each observable
 * of the model to one child. The arrival-instructions label is governed by the model's isExpanded
 * flag. onLayout sets that flag when the laid-out label is truncated, and tapping the label or its
 * show-more button clears it through collapseShowMore.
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
import androidx.cardview.widget.CardView;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.appointments.ViewModels.AppointmentProviderViewModel;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.images.ImageSource2;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.Objects;

/**
 * View for an Appointment Location
 */
public class ProviderDepartmentView extends FrameLayout implements AppointmentInfoBindable {

    /**
     * Null until setViewModel receives a provider model. The click handlers, collapseShowMore and
     * onLayout all check it for null, so they do nothing before a model is bound.
     */
    @Nullable
    private AppointmentProviderViewModel viewModel;

    /**
     * Outer layout of the inflated view; removeRootPadding zeroes its padding on all four sides.
     */
    private FrameLayout rootLayout;

    private CardView cardView;
    private TextView providerNameLabel;
    private TextView providerTypeLabel;
    private TextView departmentNameLabel;
    private TextView arrivalLocationLabel;
    private TextView departmentAddressLabel;
    private TextView arrivalInstructionsLabel;
    private CoreButton arrivalInstructionsShowMoreButton;
    private TextView departmentPhoneLabel;
    private ProviderImageView providerImageView;
    private CoreButton callButton;
    private CoreButton mapButton;

    /**
     * Each constructor runs initViews, so the cached child fields are filled before any other
     * method of this view can be called.
     */
    @Keep
    public ProviderDepartmentView(Context context) {
        super(context);
        initViews();
    }

    public ProviderDepartmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProviderDepartmentView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated children directly to this FrameLayout,
        // which lets the findViewById lookups below find them on this view.
        View.inflate(getContext(), R.layout.wp_provider_department_view, this);
        this.rootLayout = findViewById(R.id.wp_root);
        this.cardView = findViewById(R.id.wp_card_view);
        this.providerNameLabel = findViewById(R.id.wp_provider_name_label);
        this.providerTypeLabel = findViewById(R.id.wp_provider_type_label);
        this.departmentNameLabel = findViewById(R.id.wp_department_name_label);
        this.arrivalLocationLabel = findViewById(R.id.wp_arrival_location_label);
        this.departmentAddressLabel = findViewById(R.id.wp_department_address_label);
        this.arrivalInstructionsLabel = findViewById(R.id.wp_arrival_instructions_label);
        this.arrivalInstructionsShowMoreButton = findViewById(R.id.wp_arrival_instructions_showmorebutton);
        this.departmentPhoneLabel = findViewById(R.id.wp_department_phone_label);
        this.providerImageView = findViewById(R.id.wp_provider_image_view);
        this.callButton = findViewById(R.id.wp_call_button);
        this.mapButton = findViewById(R.id.wp_map_button);
    }

    public void removeCardElevation() {
        cardView.setElevation(0);
    }

    public void removeRootPadding() {
        rootLayout.setPadding(0, 0, 0, 0);
    }

    @Override
    public void setViewModel(@NonNull final AppointmentStateHandler viewModel) {
        // Any other handler type is ignored, leaving the current viewModel and its bindings in
        // place.
        if (!(viewModel instanceof AppointmentProviderViewModel)) {
            return;
        }

        this.viewModel = (AppointmentProviderViewModel) viewModel;
        // Drops bindings registered with this view as observer before new ones are added, so a
        // view rebound to another model does not keep reacting to the old one.
        BindingRegistry.removeBindingsFromObserver(this);

        // Each observer receives the view as its first argument and updates children through it. A
        // null DisplayText passes null to ViewUtils.setText for the label.
        this.viewModel.providerName.bindAndFire(this, new ChangeObserver<ProviderDepartmentView, DisplayText>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable final DisplayText oldValue, @Nullable final DisplayText newValue) {
                ViewUtils.setText(view.providerNameLabel, newValue == null ? null : newValue.getString(view.getContext()));
            }
        });

        this.viewModel.providerTag.bindAndFire(this, new ChangeObserver<ProviderDepartmentView, DisplayText>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable final DisplayText oldValue, @Nullable final DisplayText newValue) {
                ViewUtils.setText(view.providerTypeLabel, newValue == null ? null : newValue.getString(view.getContext()));
            }
        });

        this.viewModel.departmentName.bindAndFire(this, new ChangeObserver<ProviderDepartmentView, DisplayText>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable final DisplayText oldValue, @Nullable final DisplayText newValue) {
                ViewUtils.setText(view.departmentNameLabel, newValue == null ? null : newValue.getString(view.getContext()));
            }
        });

        this.viewModel.visitDescription.bindAndFire(this, new ChangeObserver<ProviderDepartmentView, DisplayText>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable final DisplayText oldValue, @Nullable final DisplayText newValue) {
                ViewUtils.setText(view.arrivalLocationLabel, newValue == null ? null : newValue.getString(view.getContext()));
            }
        });

        this.viewModel.addressText.bindAndFire(this, new ChangeObserver<ProviderDepartmentView, DisplayText>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable final DisplayText oldValue, @Nullable final DisplayText newValue) {
                ViewUtils.setText(view.departmentAddressLabel, newValue == null ? null : newValue.getString(view.getContext()));
            }
        });

        // Each new value also resets the show-more button's text and reattaches both listeners.
        // Tapping either the label or the button therefore calls collapseShowMore.
        this.viewModel.timeDescription.bindAndFire(this, new ChangeObserver<ProviderDepartmentView, DisplayText>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable final DisplayText oldValue, @Nullable final DisplayText newValue) {
                ViewUtils.setText(view.arrivalInstructionsLabel, newValue == null ? null : newValue.getString(view.getContext()));
                view.arrivalInstructionsLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.collapseShowMore();
                    }
                });
                view.arrivalInstructionsShowMoreButton.setText(R.string.wp_generic_show_more);
                view.arrivalInstructionsShowMoreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.collapseShowMore();
                    }
                });
            }
        });

        // This binding uses bind rather than bindAndFire like the others, so the button and line
        // cap change only when the flag is later set by onLayout or collapseShowMore.
        this.viewModel.isExpanded.bind(this, new ChangeObserver<ProviderDepartmentView, Boolean>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable final Boolean oldValue, @Nullable final Boolean newValue) {
                // newValue is unboxed here, so a null flag would throw. The setters shown in this
                // class only ever store true or false.
                view.arrivalInstructionsShowMoreButton.setVisibility(newValue ? VISIBLE : GONE);
                // True caps the label at four lines while the button is shown. False sets
                // Integer.MAX_VALUE, which lets the full text show.
                view.arrivalInstructionsLabel.setMaxLines(newValue ? 4 :Integer.MAX_VALUE);
            }
        });

        this.viewModel.phoneNumber.bindAndFire(this, new ChangeObserver<ProviderDepartmentView, DisplayText>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable final DisplayText oldValue, @Nullable final DisplayText newValue) {
                ViewUtils.setText(view.departmentPhoneLabel, newValue == null ? null : newValue.getString(view.getContext()));
            }
        });

        // A null button model hides the button, drops its listener and lets the phone label be
        // read by accessibility as AUTO. A non-null model shows the button and hides the phone
        // label from accessibility, so the number is not read twice.
        this.viewModel.callButton.bindAndFire(this, new ChangeObserver<ProviderDepartmentView, IconTextButtonViewModel>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable final IconTextButtonViewModel oldValue, @Nullable final IconTextButtonViewModel newValue) {
                if (newValue == null) {
                    view.callButton.setOnClickListener(null);
                    view.callButton.setVisibility(GONE);
                    view.departmentPhoneLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                } else {
                    view.callButton.setVisibility(VISIBLE);
                    // requireNonNull throws if the button model returns no text, so a shown call
                    // button always needs a label.
                    view.callButton.setText(Objects.requireNonNull(newValue.getText(getContext())));
                    view.callButton.setIcon(newValue.getIconDrawable(getContext()));
                    view.departmentPhoneLabel.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                    view.callButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The model is read when the button is clicked, not when it is bound,
                            // so after a rebind the tap dials through the newest model.
                            final AppointmentProviderViewModel providerViewModel = view.viewModel;
                            if (providerViewModel != null) {
                                providerViewModel.dial(view.getContext());
                            }
                        }
                    });
                }
            }
        });

        this.viewModel.callAccessibilityLabel.bindAndFire(this, new ChangeObserver<ProviderDepartmentView, DisplayText>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable final DisplayText oldValue, @Nullable final DisplayText newValue) {
                view.callButton.setContentDescription(newValue == null ? null : newValue.getString(view.getContext()));
            }
        });

        // Same pattern as the call button, except that with no directions button the address label
        // is forced to IMPORTANT_FOR_ACCESSIBILITY_YES rather than AUTO.
        this.viewModel.directionsButton.bindAndFire(this, new ChangeObserver<ProviderDepartmentView, IconTextButtonViewModel>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable final IconTextButtonViewModel oldValue, @Nullable final IconTextButtonViewModel newValue) {
                if (newValue == null) {
                    view.mapButton.setVisibility(GONE);
                    view.mapButton.setOnClickListener(null);
                    view.departmentAddressLabel.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
                } else {
                    view.mapButton.setVisibility(VISIBLE);
                    view.mapButton.setText(Objects.requireNonNull(newValue.getText(getContext())));
                    view.mapButton.setIcon(newValue.getIconDrawable(getContext()));
                    view.departmentAddressLabel.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                    view.mapButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Read at click time for the same reason as the call handler: a rebind
                            // changes which model opens the map.
                            final AppointmentProviderViewModel providerViewModel = view.viewModel;
                            if (providerViewModel != null) {
                                providerViewModel.openMap(view.getContext());
                            }
                        }
                    });
                }
            }
        });

        this.viewModel.directionsAccessibilityLabel.bindAndFire(this, new ChangeObserver<ProviderDepartmentView, DisplayText>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable final DisplayText oldValue, @Nullable final DisplayText newValue) {
                view.mapButton.setContentDescription(newValue == null ? null : newValue.getString(view.getContext()));
            }
        });

        // A null Provider hides the image view; any other value shows it and starts loadImage.
        this.viewModel.providerImage.bindAndFire(this, new ChangeObserver<ProviderDepartmentView, Provider>() {
            @Override
            public void onChange(@NonNull ProviderDepartmentView view, @Nullable Provider oldImage, @Nullable final Provider newImage) {
                if (newImage == null) {
                    view.providerImageView.setVisibility(GONE);
                } else {
                    view.providerImageView.setVisibility(VISIBLE);

                    // The name is read from the model's current providerName value only when the
                    // image changes. A later name change does not reload the image, and a missing
                    // model or name falls back to an empty string.
                    String providerName = view.viewModel == null ? null : view.viewModel.providerName.getValue() == null ? null : view.viewModel.providerName.getValue().getString(view.getContext());
                    view.providerImageView.loadImage(newImage, providerName == null ? "" : providerName);
                }
            }
        });
    }

    /**
     * Setting the flag to false removes the line cap and hides the show-more button through the
     * isExpanded binding. It does nothing while no provider model is bound.
     */
    private void collapseShowMore() {
        if (viewModel != null) {
            viewModel.isExpanded.setValue(false);
        }
    }

    /**
     * A layout before setViewModel has bound a provider model leaves the flag untouched. Only
     * changed bounds recompute the flag. A relayout at the same size keeps
     * the current state.
     */
    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && viewModel != null) {
            // The button is offered only for non-blank text that is cut off. For example, blank or
            // whitespace-only text yields false even if the label were truncated, so the button
            // stays hidden.
            boolean showExpandButton = !StringUtils2.isNullOrWhiteSpace(arrivalInstructionsLabel.getText()) && UiHelpers.isTextViewTruncated(arrivalInstructionsLabel);
            viewModel.isExpanded.setValue(showExpandButton);
        }
    }
}
