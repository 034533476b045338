/*
 * Stacks a TimeView, a WaitListDetailView and a VideoVisitParticipantsDetailView inside one themed
 * FrameLayout and drives each from a field of an AppointmentSectionsViewModel. setViewModel clears
 * this view's earlier bindings. It then binds requestState to the time view, reminderState to the
 * wait-list view and checkInState to the participants view. Each observer hides its child when the
 * value is null. Otherwise it shows the child and passes the value to that child's own
 * setViewModel.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentSectionsViewModel;
import epic.mychart.android.library.appointments.ViewModels.AppointmentActionViewModel;
import epic.mychart.android.library.appointments.ViewModels.AppointmentParticipantsViewModel;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.appointments.ViewModels.WaitListViewModel;

/**
 * A compound view to hold the TimeView and WaitListView.
 *
 */

public class TimeAndWaitListView extends FrameLayout implements AppointmentInfoBindable {
    /**
     * The three children are found in the inflated layout and are shown or hidden independently by
     * the bindings below.
     */
    private TimeView timeView;
    private WaitListDetailView waitListDetailView;
    private VideoVisitParticipantsDetailView videoVisitParticipantsDetailView;

    @Keep
    public TimeAndWaitListView(Context context) {
        super(context);
        initView();
    }

    public TimeAndWaitListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeAndWaitListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.wp_time_and_wait_list_action_container, this);
        timeView = findViewById(R.id.wp_time_view);
        waitListDetailView = findViewById(R.id.wp_wait_list_detail_view);
        videoVisitParticipantsDetailView = findViewById(R.id.wp_vv_participants_detail_view);

        // The brand background color applies only when the current organization has a theme;
        // otherwise the layout's own background stays.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler viewModel) {
        // Any other handler type leaves the children and the current bindings untouched.
        if (!(viewModel instanceof AppointmentSectionsViewModel)) {
            return;
        }
        final AppointmentSectionsViewModel sections = (AppointmentSectionsViewModel)viewModel;

        // Removing earlier bindings first stops an old view model's values from reaching the
        // children after the switch.
        BindingRegistry.removeBindingsFromObserver(this);

        sections.requestState.bindAndFire(this, new ChangeObserver() {
            public void updateTime(@NonNull TimeAndWaitListView view, @Nullable AppointmentActionViewModel oldValue, @Nullable AppointmentActionViewModel newValue) {
                // GONE rather than INVISIBLE, so a missing time section takes no space in the
                // stack.
                if (newValue == null) {
                    view.timeView.setVisibility(GONE);
                } else {
                    // A child hidden by an earlier null value becomes visible again here before it
                    // receives its new model.
                    view.timeView.setVisibility(VISIBLE);
                    view.timeView.setViewModel(newValue);
                }
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                // The casts rely on the binding passing back the view given as observer, here
                // this, and a value of the bound type.
                updateTime((TimeAndWaitListView) observer, (AppointmentActionViewModel) oldValue,
                        (AppointmentActionViewModel) newValue);
            }
        });

        sections.reminderState.bindAndFire(this, new ChangeObserver() {
            public void updateWaitList(@NonNull TimeAndWaitListView view, @Nullable WaitListViewModel oldValue, @Nullable WaitListViewModel newValue) {
                // A null wait-list value hides that section the same way, leaving the other two
                // sections as they are.
                if (newValue == null) {
                    view.waitListDetailView.setVisibility(GONE);
                } else {
                    view.waitListDetailView.setVisibility(VISIBLE);
                    view.waitListDetailView.setViewModel(newValue);
                }
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                updateWaitList((TimeAndWaitListView) observer, (WaitListViewModel) oldValue,
                        (WaitListViewModel) newValue);
            }
        });

        sections.checkInState.bindAndFire(this, new ChangeObserver() {
            public void updateParticipants(@NonNull TimeAndWaitListView view, @Nullable AppointmentParticipantsViewModel oldValue, @Nullable AppointmentParticipantsViewModel newValue) {
                // The participants view also hides when a non-null model's hasParticipants returns
                // false, so only a model with participants is passed on.
                if (newValue == null || !newValue.hasParticipants()) {
                    view.videoVisitParticipantsDetailView.setVisibility(GONE);
                } else {
                    view.videoVisitParticipantsDetailView.setVisibility(VISIBLE);
                    view.videoVisitParticipantsDetailView.setViewModel(newValue);
                }
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                updateParticipants((TimeAndWaitListView) observer, (AppointmentParticipantsViewModel) oldValue,
                        (AppointmentParticipantsViewModel) newValue);
            }
        });
    }
}
