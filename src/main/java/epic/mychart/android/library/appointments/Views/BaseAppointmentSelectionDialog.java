/*
 * Shows a dialog listing rows built from a view model's rowState, with subclasses supplying the
 * view model, the view for each row and the dismiss listener. onCreateDialog inflates the layout,
 * stores its views in fields, themes them, loads the view model from the appointment in the
 * arguments (or resets it), and only then binds to it. After that, each rowState change rewrites
 * the title and subtitle and rebuilds every row. The view model is fixed by the constructor;
 * refreshViewModel and selectAppointment drive it after the dialog exists.
 */
package epic.mychart.android.library.appointments.Views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.ViewModels.RowListViewModel;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * A base dialog for selecting an appointment within a composite appointment.
 */
public abstract class BaseAppointmentSelectionDialog<RowViewModelType, ViewModelType extends RowListViewModel<RowViewModelType>> extends AppCompatDialogFragment {
    /**
     * Called from onDismiss after the framework has finished dismissing; each subclass's listener
     * interface extends this one, so getListener can return it.
     */
    public interface DismissListener {
        void onDismissed(@NonNull BaseAppointmentSelectionDialog dialog);
    }

    /**
     * The title label for this dialog.
     */
    public static TextView getTitleLabel(BaseAppointmentSelectionDialog dialog) {
        // The observer in bindViewModel is handed the dialog as an argument and reaches its
        // private views through these static getters.
        return dialog.titleLabel;
    }

    /**
     * These view fields are assigned only in onCreateDialog, and only when both an activity and
     * arguments exist; until then, or after the fallback path, they stay null.
     */
    private TextView titleLabel;
    /**
     * The sub-title label for this dialog.
     */
    public static TextView getSubtitleLabel(BaseAppointmentSelectionDialog dialog) {
        return dialog.subtitleLabel;
    }

    private TextView subtitleLabel;
    /**
     * The layout containing the rows in this dialog.
     */
    public static LinearLayout getRowLayout(BaseAppointmentSelectionDialog dialog) {
        return dialog.rowLayout;
    }

    private LinearLayout rowLayout;
    /**
     * A loading indicator for this dialog.
     */
    public static ProgressBar getLoadingIndicator( BaseAppointmentSelectionDialog dialog) {
        return dialog.loadingIndicator;
    }

    private ProgressBar loadingIndicator;
    /**
     * The button to dismiss this dialog.
     */
    private TextView closeButton;
    /**
     * The view model for this dialog.
     */
    @NonNull
    private final ViewModelType viewModel;

    /**
     * Creates the arguments needed by this object.
     */
    public static Bundle createArguments(@NonNull Appointment appointment) {
        Bundle result = new Bundle();
        // onCreateDialog reads the appointment back with this same key, so the two strings must
        // stay identical.
        result.putParcelable("ComponentAppointmentSelectionDialog.CompositeAppointmentsKey", appointment);
        return result;
    }

    /**
     * Refreshes this dialog's view model.
     */
    public void refreshViewModel() {
        // Nothing is redrawn here directly; the screen changes only through the rowState binding
        // made in bindViewModel.
        this.viewModel.reset();
    }

    /**
     * Applies the proper theme.
     */
    private void applyTheme() {
        // With no theme for the current organization, the layout's own text colors are kept.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme == null) {
            return;
        }

        // Title and subtitle share the header text color, while the close button takes the tint
        // color. All three views must already be found, which is why onCreateDialog calls this
        // after the findViewById lookups.
        this.titleLabel.setTextColor(theme.getBrandedColor(this.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        this.subtitleLabel.setTextColor(theme.getBrandedColor(this.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        this.closeButton.setTextColor(theme.getBrandedColor(this.getContext(), IPETheme.BrandedColor.TINT_COLOR));
    }

    /**
     * Selects an appointment to manage.
     *
     * @param appointment The appointment to select.
     */
    public void selectAppointment(@NonNull Appointment appointment) {
        this.viewModel.loadForAppointment(appointment);
    }

    /**
     * Binds this window to the given view model.
     * @param viewModel The view model.
     */
    public void bindViewModel(@NonNull ViewModelType viewModel) {
        // Clears every binding that has this dialog as observer. Subclass overrides call this
        // method first and add their own event bindings afterwards; binding before it would have
        // them removed.
        BindingRegistry.removeBindingsFromObserver(this);

        viewModel.rowState.bindAndFire(this, new ChangeObserver<BaseAppointmentSelectionDialog<RowViewModelType, ViewModelType>, RowListViewModel.RowViewState<RowViewModelType>>() {
            @Override
            public void onChange(@NonNull BaseAppointmentSelectionDialog<RowViewModelType, ViewModelType> baseAppointmentSelectionDialog, @Nullable RowListViewModel.RowViewState<RowViewModelType> old, @Nullable RowListViewModel.RowViewState<RowViewModelType> current) {
                // A missing state or a detached fragment skips the update, since the title and
                // subtitle text need a context.
                if (current != null && baseAppointmentSelectionDialog.getContext() != null) {
                    ViewUtils.setText(getTitleLabel(baseAppointmentSelectionDialog), current.getTitle(baseAppointmentSelectionDialog.getContext()));
                    ViewUtils.setText(getSubtitleLabel(baseAppointmentSelectionDialog), current.getSubtitle(baseAppointmentSelectionDialog.getContext()));

                    // Each change rebuilds the rows from scratch; without clearing, rows from
                    // earlier states would pile up.
                    getRowLayout(baseAppointmentSelectionDialog).removeAllViews();
                    boolean first = true;
                    for (RowViewModelType row : current.getRows()) {
                        // A separator goes before every row except the first. For example, three
                        // rows give row, separator, row, separator, row: five children. Separators
                        // are left out when there is no activity.
                        if (!first && baseAppointmentSelectionDialog.getActivity() != null) {
                            // The separator's height is the dimension resource in pixels, rounded
                            // to a whole number.
                            getRowLayout(baseAppointmentSelectionDialog).addView(
                                    baseAppointmentSelectionDialog.getActivity().getLayoutInflater().inflate(R.layout.wp_thin_separator, null),
                                    new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            Math.round(baseAppointmentSelectionDialog.getContext().getResources().getDimension(R.dimen.wp_separator_height))
                                    ));
                        }
                        first = false;

                        View view = baseAppointmentSelectionDialog.createRowView(row);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        // Equal weight shares any spare height evenly among the rows; separators
                        // use plain layout params and get no share.
                        layoutParams.weight = 1;
                        getRowLayout(baseAppointmentSelectionDialog).addView(view, layoutParams);
                    }

                    // When expanded, the loading indicator replaces the row list, though the rows
                    // were still rebuilt above while hidden.
                    if (current.isExpanded()) {
                        getLoadingIndicator(baseAppointmentSelectionDialog).setVisibility(View.VISIBLE);
                        getRowLayout(baseAppointmentSelectionDialog).setVisibility(View.GONE);
                    } else {
                        getLoadingIndicator(baseAppointmentSelectionDialog).setVisibility(View.GONE);
                        getRowLayout(baseAppointmentSelectionDialog).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Gets the listener for this dialog.
     */
    @Nullable
    public abstract DismissListener getListener();

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Bundle arguments = getArguments();

        // Falls back to a plain dialog without this layout, leaving the view fields null.
        if (activity == null || arguments == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        // Inflated with no parent because the AlertDialog below supplies the container through
        // setView.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.wp_component_appointment_selection_dialog, null);
        titleLabel = layout.findViewById(R.id.wp_title_label);
        subtitleLabel = layout.findViewById(R.id.wp_subtitle_label);
        rowLayout = layout.findViewById(R.id.wp_row_linear_layout);
        loadingIndicator = layout.findViewById(R.id.wp_loading_indicator);
        closeButton = layout.findViewById(R.id.wp_close_button);

        applyTheme();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseAppointmentSelectionDialog.this.dismiss();
            }
        });

        // The appointment comes from createArguments; if it is absent, the view model is reset
        // instead of loaded.
        Appointment appointment =  arguments.getParcelable("ComponentAppointmentSelectionDialog.CompositeAppointmentsKey");
        if (appointment == null) {
            this.viewModel.reset();
        } else {
            this.viewModel.loadForAppointment(appointment);
        }

        // Binding happens after the view model is loaded or reset, and after every view field is
        // set, because the observer writes into those views.
        bindViewModel(this.viewModel);

        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs before the listener is told, and the listener receives this
        // dialog.
        super.onDismiss(dialog);

        DismissListener listener = getListener();
        if (listener != null) {
            listener.onDismissed(BaseAppointmentSelectionDialog.this);
        }
    }

    /**
     * Creates a row view from the given viewModel.
     */
    public abstract View createRowView(@NonNull RowViewModelType viewModel);

    /**
     * Creates a new Dialog.
     * @param viewModel The view model powering this dialog.
     */
    public BaseAppointmentSelectionDialog(@NonNull ViewModelType viewModel) {
        // The subclass's no-argument constructor supplies this, so one fragment instance keeps the
        // same view model for its whole life.
        this.viewModel = viewModel;
    }
}
