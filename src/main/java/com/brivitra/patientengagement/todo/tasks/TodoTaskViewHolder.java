/*
 * Binds one row of a RecyclerView to-do list. It renders appointments, health advisory topics,
 * tasks, medication tasks, medication orders, due-date headers and footers into whichever views
 * the row's layout provides. The constructor looks up only the views that belong to the given cell
 * type, so the other view fields stay null, and the optional views are checked for null before
 * they are touched. Each bind call first undoes the colors, visibility and cell click listener
 * left by a previous item on this recycled row. It then dispatches on the item's runtime type to a
 * binder that fills the text lines, time-slot icon, tinted watermark, status indicator and action
 * buttons. Clicks on the cell or its buttons go through onClick to a TaskActionListener, together
 * with the row's adapter position.
 */
package com.brivitra.patientengagement.todo.tasks;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.MutableInt;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.Appointment2;
import com.brivitra.patientengagement.todo.models.CompositeItem;
import com.brivitra.patientengagement.todo.models.FlowsheetRow;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.MedicationDetails;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.MedicationTask;
import com.brivitra.patientengagement.todo.models.ReminderGroup;
import com.brivitra.patientengagement.todo.models.TodoTask;
import com.brivitra.patientengagement.todo.models.TodoTopic;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;
import com.brivitra.patientengagement.todo.utilities.ToDoThemeHelper;

import java.util.List;

/**
 * The holder is its own click listener for the cell and for both action buttons, so onClick must
 * tell them apart by view id.
 */
public class TodoTaskViewHolder extends BaseTaskViewHolder implements View.OnClickListener {
    /**
     * Id of the row's root view, captured at construction; onClick compares against it to
     * recognise a tap on the whole cell rather than on one of the buttons.
     */
    public final int itemId;
    /**
     * Root view of the row; bind clears its click listener on every pass and reattaches it only
     * for the item kinds that open details.
     */
    public View cellView;
    public TextView mainText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    public TextView fifthText;
    /**
     * Time-of-day icons beside the second or third line; setTimeSlotIcon hides both and then shows
     * at most the one it was asked to use.
     */
    public ImageView secondTextImage;
    public ImageView thirdTextImage;

    public Button firstActionButton;
    public Button secondActionButton;
    public TextView firstActionLabel;
    public TextView secondActionLabel;
    /**
     * statusImage and statusImageSpinner are shown alternately: setStatusIndicator shows the
     * spinner in place of the image while showSpinner is true.
     */
    public ImageView statusImage;
    public ProgressBar statusImageSpinner;
    /**
     * Only progress cell types look up progressText and unitText; bindProgress does nothing when
     * either is null.
     */
    public TextView progressText;
    public TextView unitText;

    public TextView statusText;
    public ImageView appointmentBackground;
    public ImageView watermarkImageView;

    /**
     * Holds the status indicator; future cells store their future-tasks container here instead,
     * and the medication binders dereference it without a null check.
     */
    public View statusViewContainer;

    public TextView footerText;
    public TextView headerText;
    public TextView futureTaskText;

    /**
     * Receives the click callbacks; while it is null, onClick ignores every click.
     */
    public TaskActionListener actionListener;
    /**
     * Supplies the organization features and permissions that decide titles, clickability and
     * which actions appear; bind reads its organization for actionable flowsheet tasks.
     */
    public PatientContext patientContext;

    @Override
    public void onClick(View v) {
        // The listener field is read at click time, so a listener assigned after construction
        // still receives clicks.
        if (actionListener == null) {
            return;
        }

        // getAdapterPosition returns NO_POSITION when the row was removed or the adapter has
        // changes not yet laid out; passing that value on would give the listener an invalid
        // index.
        int clickedPosition = getAdapterPosition();
        if (clickedPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // The button ids are checked first; a click on the cell itself matches itemId, and a view
        // with any other id is ignored.
        if (v.getId() == R.id.firstActionButton) {
            actionListener.onFirstActionClick(clickedPosition);
        }
        else if (v.getId() == R.id.secondActionButton) {
            actionListener.onSecondActionClick(clickedPosition);
        }
        else if (v.getId() == itemId) {
            actionListener.onItemClick(clickedPosition);
        }
    }

    /**
     * Injects data into the views of this ViewHolder.
     *
     * @param taskItem The item for this row.
     * @param nextItem The item for the next row.
     */
    @Override
    public void bind(Object taskItem, ListItem nextItem) {
        // A null item leaves the recycled row exactly as the previous binding left it.
        if (taskItem == null) {
            return;
        }

        // Clearing the listener and clickability first means only the branches below that call
        // attachClickListener make the row tappable; setOnClickListener makes the view clickable
        // again when it attaches.
        cellView.setOnClickListener(null);
        cellView.setClickable(false);

        // Reset the colors and visibility that individual binders change, such as the gray
        // unactionable text or the visible past-due fifth line, so they are not carried over to
        // the next item.
        if (mainText != null) {
            mainText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_general_dark_text_color));
            mainText.setContentDescription(null);
        }

        if (secondText != null) {
            secondText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_general_dark_text_color));
        }

        if (thirdText != null) {
            thirdText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_text_tertiary));
        }

        if (fifthText != null) {
            fifthText.setVisibility(View.GONE);
        }

        if (appointmentBackground != null) {
            appointmentBackground.setVisibility(View.GONE);
        }

        if (secondTextImage != null) {
            secondTextImage.setVisibility(View.GONE);
        }

        if (thirdTextImage != null) {
            thirdTextImage.setVisibility(View.GONE);
        }

        // Dispatch on the item's runtime type; an item of none of these types gets only the reset
        // above.
        if (taskItem instanceof Appointment2) {
            attachClickListener(cellView);
            bindAppointment((Appointment2) taskItem);
        }
        else if (taskItem instanceof TodoTopic) {
            attachClickListener(cellView);
            bindHealthAdvisory((TodoTopic) taskItem);
        }
        else if (taskItem instanceof TodoTask) {
            TodoTask task = (TodoTask) taskItem;
            bindTask(task);

            // The cell is clickable for actionable tasks of a category with details, or for actionable flowsheets when patient-entered flowsheets are available
            if ((task.isActionable() && isActionableCategory(task.getDefinition().getTaskType()))
                    || (task.getDefinition().getTaskType() == MedicationEvent.TaskCategory.FLOWSHEET && task.isActionable() && patientContext.getOrganization() != null && patientContext.getOrganization().isFeatureAvailable(SupportedFeature.PATIENT_ENTERED_FLOWSHEETS))) {
                // For example, an actionable QUESTIONNAIRE task becomes clickable, and an
                // actionable FLOWSHEET task only when the organization is known and offers
                // patient-entered flowsheets; a non-actionable task of any category stays
                // unclickable.
                attachClickListener(cellView);
            }
        }
        else if (taskItem instanceof DueDateHeader) {
            // Headers and footers never get a cell listener, so they remain unclickable after the
            // reset.
            bindHeader((DueDateHeader) taskItem);
        }
        else if (taskItem instanceof TaskItem) {
            bindFooter((TaskItem) taskItem);
        }
        else if (taskItem instanceof MedicationTask) {
            attachClickListener(cellView);
            bindMedication((MedicationTask) taskItem);
        }
        else if (taskItem instanceof CompositeItem){
            // Medication orders keep the cell unclickable; only their buttons respond, because
            // their listeners were attached at construction.
            bindMedicationOrder((CompositeItem) taskItem);
        }
    }

    /**
     * Sets the row background to the highlighted color or back to the default item background color
     * @param shouldHighlight - use the highlight color when true, the default item background otherwise
     */
    public final void setHighlighted(boolean shouldHighlight) {
        // Both branches set a solid color on the root view, which replaces any status background
        // color a previous item left through setStatusIndicator; the item binders call this first
        // for that reason.
        if (shouldHighlight) {
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.wp_VeryLightGrey));
        } else {
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.wp_coloritembackground_light));
        }
    }

    public TodoTaskViewHolder(View cellView, ToDoTaskAdapter.CellType cellType, TaskActionListener listener, PatientContext patientContext) {
        super (cellView);
        // The root view's id is stored so that onClick can later distinguish cell taps from button
        // taps.
        this.itemId = cellView.getId();
        this.cellView = cellView;

        // Based on the layout type, get references to the correct UI elements for those views for binding later
        switch(cellType) {
            case CELL_HEADER:
                headerText = (TextView)cellView.findViewById(R.id.wp_header_text);
                break;
            case CELL_FOOTER:
                footerText = (TextView)cellView.findViewById(R.id.wp_footer_text);
                break;
            case CELL_STATUS_COMPLETED:
                appointmentBackground = (ImageView)cellView.findViewById(R.id.wp_task_appointment_background);
                statusImage = (ImageView)cellView.findViewById(R.id.statusImage);
                statusImageSpinner = (ProgressBar)cellView.findViewById(R.id.statusImageSpinner);
                statusText = (TextView)cellView.findViewById(R.id.statusText);
                statusViewContainer = cellView.findViewById(R.id.statusViewContainer);
                bindTextViews(cellView);
                // Status-completed and single-action cells look up only the second button, so
                // firstActionButton and firstActionLabel stay null and the null-safe helpers skip
                // them.
                bindActionButtons(cellView, false, true);
                break;
            case CELL_ACTION_NONE:
                appointmentBackground = (ImageView)cellView.findViewById(R.id.wp_task_appointment_background);
                bindTextViews(cellView);
                break;
            case CELL_ACTION_ONE:
                appointmentBackground = (ImageView)cellView.findViewById(R.id.wp_task_appointment_background);
                bindTextViews(cellView);
                bindActionButtons(cellView, false, true);
                break;
            case CELL_ACTION_TWO:
                bindTextViews(cellView);
                bindActionButtons(cellView, true, true);
                break;
            // There is no break here: progress-completed cells look up the status views and then
            // fall through to the text and progress lookups of plain progress cells.
            case CELL_ACTION_PROGRESS_COMPLETED:
                statusImage = (ImageView)cellView.findViewById(R.id.statusImage);
                statusImageSpinner = (ProgressBar)cellView.findViewById(R.id.statusImageSpinner);
                statusText = (TextView)cellView.findViewById(R.id.statusText);
                statusViewContainer = cellView.findViewById(R.id.statusViewContainer);
            case CELL_ACTION_PROGRESS:
                bindTextViews(cellView);
                bindProgressViews(cellView);
                break;
            // Future cells reuse statusViewContainer for their container and bind no text lines,
            // so the item binders that write mainText are not meant for this cell type.
            case CELL_FUTURE:
                statusViewContainer = cellView.findViewById(R.id.futureTasksContainer);
                futureTaskText = (TextView)cellView.findViewById(R.id.futureTaskText);
                break;
            // Medication bucket cells look up only the status container; bindMedication and
            // bindMedicationOrder fetch statusImage and statusText themselves when a finished item
            // needs them.
            case CELL_MEDS_BUCKET:
                statusViewContainer = cellView.findViewById(R.id.statusViewContainer);
                bindTextViews(cellView);
                break;
        }

        // The listener and context are stored after the views are looked up; the buttons register
        // this holder, not the listener, so this order does not affect click routing.
        this.actionListener = listener;
        this.patientContext = patientContext;
    }

    // Create bindings for each part of the view
    public final void bindProgressViews(View cellView) {
        progressText = (TextView)cellView.findViewById(R.id.progressText);
        unitText = (TextView)cellView.findViewById(R.id.unitText);
    }

    /**
     * findViewById returns null for an id missing from the inflated layout, leaving that field
     * null; this is why the setters guard the optional views.
     */
    public final void bindTextViews(View cellView) {
        mainText = (TextView)cellView.findViewById(R.id.mainText);
        secondText = (TextView)cellView.findViewById(R.id.secondText);
        thirdText = (TextView)cellView.findViewById(R.id.thirdText);
        fourthText = (TextView)cellView.findViewById(R.id.fourthText);
        fifthText = (TextView)cellView.findViewById(R.id.fifthText);
        secondTextImage = (ImageView)cellView.findViewById(R.id.secondTextImage);
        thirdTextImage = (ImageView)cellView.findViewById(R.id.thirdTextImage);
        watermarkImageView = (ImageView)cellView.findViewById(R.id.watermarkImageView);
    }

    /**
     * Each button gets this holder as its listener once, at construction, so bind never has to
     * reattach button listeners.
     */
    public final void bindActionButtons(View cellView, boolean hasFirstButton, boolean hasSecondButton) {
        if (hasFirstButton) {
            firstActionButton = cellView.findViewById(R.id.firstActionButton);
            attachClickListener(firstActionButton);
            firstActionLabel = (TextView) cellView.findViewById(R.id.firstActionLabel);
        }

        if (hasSecondButton) {
            secondActionButton = cellView.findViewById(R.id.secondActionButton);
            attachClickListener(secondActionButton);
            secondActionLabel = (TextView) cellView.findViewById(R.id.secondActionLabel);
        }
    }

    /**
     * Fill the datasource and display options of the views for an appointment
     * @param todoAppointment
     */
    public final void bindAppointment(final Appointment2 todoAppointment) {
        // Appointments use the background image rather than a watermark; a drawable of 0 clears
        // the watermark image without resolving any color.
        setHighlighted(false);
        setWatermark(0,0);
        Drawable backgroundDrawable;

        mainText.setText(ToDoHelper.getItemTitle(todoAppointment, itemView.getContext(), patientContext));
        mainText.setVisibility(View.VISIBLE);
        // The helper's display text is the default second line; for scheduled appointments, a TBD
        // or hidden time replaces it entirely, and otherwise it is placed into the arrival, join
        // or start-time template, with the join template chosen only when the arrival time is
        // shown.
        CharSequence secondTextString = ToDoHelper.AppointmentDisplay.getAppointmentDisplayText(itemView.getContext(), todoAppointment);
        if(ToDoHelper.AppointmentDisplay.isScheduledAppointment(todoAppointment)) {
            if (todoAppointment.isTimeTbd() || todoAppointment.isTimeHidden()) {
                secondTextString = itemView.getContext().getString(R.string.wp_futureappointment_time_tbd);
            }
            else if (todoAppointment.showArrivalTime()) {
                if (todoAppointment.showJoinTime()) {
                    secondTextString = itemView.getContext().getString(R.string.wp_futureappointment_show_join_time, secondTextString);
                }
                else {
                    secondTextString = itemView.getContext().getString(R.string.wp_futureappointment_show_arrival_time, secondTextString);
                }
            }
            else {
                secondTextString = itemView.getContext().getString(R.string.wp_futureappointment_show_start_time, secondTextString);
            }
        }
        // Plain formatting for the appointment time line: no highlight, no icon and no forced dark
        // text.
        setSecondText(secondTextString, false, false, false);
        setThirdText(ToDoHelper.AppointmentDisplay.getAppointmentLocation(patientContext, todoAppointment), false, false);

        // The same background drawable is tinted light by default and tinted green below for
        // completed appointments.
        Drawable drawable = itemView.getContext().getDrawable(R.drawable.wp_companion_appointment_background);
        backgroundDrawable = ToDoHelper.DrawableTinter.tintDrawable(drawable, itemView.getContext().getResources().getColor(R.color.wp_todo_watermark_lighttintcolor));
        // Open appointments (IN_PROGRESS or NOT_STARTED) show the second button; completed ones
        // hide it and show the completed indicator; every other status hides the status image, the
        // spinner and the button.
        switch(todoAppointment.getStatus()) {
            case IN_PROGRESS:
            case NOT_STARTED:

                if (todoAppointment.hasQuestionnaires()) {
                    // An empty label leaves the button as an icon only, with the questionnaire
                    // icon when the appointment has questionnaires and the online check-in icon
                    // otherwise.
                    setActionButton(secondActionButton, R.drawable.wp_icon_questionnaire, "", R.color.wp_button_positive);
                }
                else {
                    setActionButton(secondActionButton, R.drawable.wp_icon_check_in_online, "", R.color.wp_button_positive);
                }

                if (secondActionButton != null) {
                    secondActionButton.setContentDescription(itemView.getContext().getString(R.string.wp_todo_appointment_echeckin));
                }

                break;
            case COMPLETED:
                hide(secondActionButton);
                backgroundDrawable = ToDoHelper.DrawableTinter.tintDrawable(drawable, itemView.getContext().getResources().getColor(R.color.wp_todo_appointment_greentintcolor));
                // Empty status text hides statusText, so only the completed icon shows, and the
                // row background takes the completed task color.
                setStatusIndicator(R.drawable.wp_icon_completed_task, R.color.wp_Clear, "", R.color.wp_button_positive, R.color.wp_todo_completed_task_color, false);
                break;
            default:
                hide(statusImage);
                hide(statusImageSpinner);
                hide(secondActionButton);
                break;
        }

        // appointmentBackground is dereferenced without a null check; only the action-none,
        // action-one and status-completed cell types look it up.
        appointmentBackground.setImageDrawable(backgroundDrawable);
        appointmentBackground.setVisibility(View.VISIBLE);

        // Appointment buttons carry no text labels, so both labels are hidden.
        hide(firstActionLabel);
        hide(secondActionLabel);
    }

    /**
     * Fill the datasource and display options for a TodoTask
     * @param todoTask
     */
    public final void bindTask(TodoTask todoTask) {
        setHighlighted(false);

        // bind info based on display type and hide anything we don't need
        if (todoTask.getTaskType() == MedicationEvent.TaskCategory.MAR) {
            bindMedicationAdministration(todoTask);
        }
        else {
            bindDefaultTask(todoTask);
            if (todoTask.getTaskType() == MedicationEvent.TaskCategory.FLOWSHEET && todoTask.getDefinition().hasProgress()) {
                bindProgress(todoTask);
            }
        }

        // The permission is computed once here and used for both buttons in bindTaskActions.
        boolean canAccessOrderTask = ToDoHelper.canViewOrderTask(todoTask.getDefinition(), patientContext);
        bindTaskActions(todoTask, canAccessOrderTask);

        // show or hide the status indicator
        bindStatus(todoTask);

        // Watermark tint follows the outcome: unfinished gives the light tint, finished and
        // skipped gives the dark tint, and finished without skipping gives the green tint.
        int backgroundColor = R.color.wp_todo_watermark_lighttintcolor;
        if (todoTask.isFinished()) {
            if (todoTask.isSkipped()) {
                backgroundColor = R.color.wp_todo_watermark_darktintcolor;
            }
            else {
                backgroundColor = R.color.wp_todo_watermark_greentintcolor;
            }
        }
        // The watermark image comes from the task type; a resource of 0 would clear the watermark
        // instead of tinting it.
        setWatermark(backgroundColor, TodoTask.watermarkResource(todoTask.getTaskType()));
    }

    /**
     * Set up task action buttons
     * @param todoTask
     */
    public final void bindTaskActions(TodoTask todoTask, boolean canViewOrderTask) {
        // Each button needs both its task flag and canViewOrderTask; for example, when
        // canViewOrderTask is false both buttons are hidden whatever the task state.
        boolean bindCancel = todoTask.isCompletable() && canViewOrderTask;
        boolean bindConfirm = todoTask.isUndoable() && canViewOrderTask;
        // confirm action button
        if (bindConfirm) {
            // The first button uses the task type's icon, the task title as text and a tint chosen
            // from the status by incompleteColor.
            setActionButton(firstActionButton, TodoTask.iconResource(todoTask.getTaskType()), todoTask.getTitle(itemView.getContext()), TodoTask.incompleteColor(todoTask.getStatus()));

            if (firstActionButton != null) {
                // The content description names the task so screen readers announce what would be
                // confirmed.
                firstActionButton.setContentDescription(itemView.getContext().getString(R.string.wp_generic_confirm_task, ToDoHelper.getItemTitle(todoTask, itemView.getContext(), patientContext)));
            }
        }
        else {
            hide(firstActionButton);
        }

        // cancel action button
        if (bindCancel) {
            // The second button's icon depends on actionability, status and type, with the
            // definition name as text and a tint from undoIconColor.
            setActionButton(secondActionButton, TodoTask.actionIconResource(todoTask.isActionable(), todoTask.getStatus(), todoTask.getTaskType()), todoTask.getDefinitionName(), TodoTask.undoIconColor(todoTask.getStatus()));

            if (secondActionButton != null) {
                secondActionButton.setContentDescription(itemView.getContext().getString(R.string.wp_generic_cancel_task, ToDoHelper.getItemTitle(todoTask, itemView.getContext(), patientContext)));
            }
        }
        else {
            hide(secondActionButton);
        }

        // Action labels are not shown for tasks
        hide(firstActionLabel);
        hide(secondActionLabel);
    }

    /**
     * Update the watermark image on the background of the cell.
     * This may include tinting the image based on the task status.
     *
     * @param backgroundColor
     * @param drawable
     */
    public final void setWatermark(@ColorRes final int backgroundColor, @DrawableRes final int drawable) {
        // Cells without a watermark view ignore this call; a drawable of 0 clears the image, and
        // any other resource is tinted with the resolved color before it is set.
        if (watermarkImageView != null) {
            if (drawable == 0) {
                watermarkImageView.setImageDrawable(null);
            }
            else {
                Drawable tintedDrawable = ToDoHelper.DrawableTinter.tintDrawable(itemView.getContext().getDrawable(drawable), itemView.getContext().getResources().getColor(backgroundColor));
                watermarkImageView.setImageDrawable(tintedDrawable);
            }
        }
    }

    /**
     * Set and display the appropriate status indicator
     *
     * @param icon The icon to be displayed
     * @param iconColor the color resource of the icon being displayed, 0 to keep the icon's own colors
     * @param text The text to be displayed
     * @param textColor The color resource of the text
     * @param backgroundColor The color resource of the view background
     * @param showSpinner True when a spinner should be displayed
     */
    public final void setStatusIndicator(@DrawableRes int icon, @ColorRes int iconColor, String text, @ColorRes int textColor, @ColorRes int backgroundColor, boolean showSpinner) {
        // The container becomes visible even when the icon and text below end up hidden.
        if (statusViewContainer != null) {
            statusViewContainer.setVisibility(View.VISIBLE);
        }

        // A background color of 0 keeps the row's current background.
        if (backgroundColor != 0) {
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(backgroundColor));
        }

        // An icon of 0 leaves the image as it was; an iconColor of 0 shows the resource with its
        // own colors, and any other color is applied through colorifyDrawable.
        if (statusImage != null && icon != 0) {
            if(iconColor == 0) {
                statusImage.setImageResource(icon);
            } else {
                Drawable drawable = itemView.getContext().getDrawable(icon);
                UiHelpers.colorifyDrawable(drawable, itemView.getContext().getResources().getColor(iconColor));
                statusImage.setImageDrawable(drawable);
            }

            // Only the done and not-done icons get a spoken description.
            if(icon == R.drawable.wp_icon_completed_task){
                statusImage.setContentDescription(itemView.getContext().getString(R.string.wp_todo_task_done));
            } else if( icon == R.drawable.wp_icon_not_done){
                statusImage.setContentDescription(itemView.getContext().getString(R.string.wp_todo_task_not_done));
            }
            // The image and spinner swap with showSpinner, so only one of them is visible at a
            // time.
            statusImage.setVisibility(showSpinner ? View.GONE : View.VISIBLE);
        }

        if (statusImageSpinner != null) {
            statusImageSpinner.setVisibility(showSpinner ? View.VISIBLE : View.GONE);
        }

        // Blank text hides statusText; a textColor of 0 keeps the text's current color.
        if (statusText != null && !StringUtils2.isNullOrWhiteSpace(text)) {
            statusText.setText(text);
            if (textColor != 0) {
                statusText.setTextColor(itemView.getContext().getResources().getColor(textColor));
            }
            statusText.setVisibility(View.VISIBLE);
        }
        else {
            hide(statusText);
        }
    }

    /**
     * Set the details on the command buttons, including icon, text, and tint color
     *
     * @param actionButton The button to be modified
     * @param icon Drawable resource for the icon to be used
     * @param text Displayed text
     * @param tintColor Color resource used to tint the icon, 0 to use the organization's tint color
     */
    public final void setActionButton(Button actionButton, @DrawableRes int icon, String text, @ColorRes int tintColor) {
        if (actionButton != null) {
            // The organization theme is looked up from the session on each call.
            IPETheme theme = SessionManager.getThemeForCurrentOrganization();
            // After this step tintColor holds a color value rather than a resource id: 0 with a
            // theme gives the branded tint color, and any other value is resolved, e.g.
            // R.color.wp_button_positive becomes its ARGB color.
            if (tintColor == 0 && theme != null) {
                tintColor = theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.TINT_COLOR);
            }
            else {
                tintColor = itemView.getContext().getResources().getColor(tintColor);
            }

            // An icon of 0 keeps the button's current background.
            if (icon != 0) {
                actionButton.setBackground(ToDoHelper.DrawableTinter.tintDrawable(itemView.getContext().getDrawable(icon), tintColor));
            }

            // The health advisory binders pass null text, which TextView shows as empty, so those
            // buttons carry only their icon.
            actionButton.setText(text);
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set the text for the second line, adding an icon if necessary, and controlling the common formatting
     *
     * @param text The String to be displayed
     * @param highlight Should accent color be used
     * @param addIcon Should an icon be displayed along with the accent color
     * @param useDarkText Should the default dark text color be used regardless of the other options
     */
    public final void setSecondText(CharSequence text, boolean highlight, boolean addIcon, boolean useDarkText) {
        // Blank text only hides the view; the old text stays in it.
        if (StringUtils2.isNullOrWhiteSpace(text)) {
            secondText.setVisibility(View.GONE);
        }
        else {
            secondText.setText(text);
            secondText.setVisibility(View.VISIBLE);
            // Padding is in pixels and is reapplied on every visible bind.
            secondText.setPadding(0,5,20,5);
            secondText.setGravity(Gravity.CENTER);
            // useDarkText wins over highlight; for example, a health advisory with a scheduled
            // appointment shows dark text even when it is past due.
            if (useDarkText) {
                secondText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_general_dark_text_color));
            }
            else {
                if (highlight) {
                    secondText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_HealthAdvisory_Overdue));
                    // Highlight with icon uses the overdue color, a tinted background and a
                    // leading advisory icon, and returns early so the resets below do not undo
                    // them.
                    if (addIcon) {
                        secondText.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.wp_HealthAdvisory_Background));
                        Drawable icon = itemView.getContext().getDrawable(R.drawable.wp_icon_todo_healthadvisories);
                        secondText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                        return;
                    }
                }
                else {
                    secondText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_general_dark_text_color));
                }
                // Other highlighted or plain cases drop any background and icon a previous
                // advisory binding left on this recycled view.
                secondText.setBackground(null);
                secondText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

        }
    }

    /**
     * Bind third text, including color of text and icon
     *
     * @param text The String to be displayed
     * @param setPastDue should past due color be used
     * @param setSpecial should special TimeOfDay color be used
     */
    public final void setThirdText(CharSequence text, boolean setPastDue, boolean setSpecial) {
        if (StringUtils2.isNullOrWhiteSpace(text)) {
            thirdText.setVisibility(View.GONE);
        }
        else {
            thirdText.setText(text);
            thirdText.setVisibility(View.VISIBLE);
        }
        // The color is applied even while the view is hidden; past due wins over special, so
        // (false, true) gives dark text and (false, false) gives the tertiary color.
        thirdText.setTextColor(setPastDue ?
                itemView.getContext().getResources().getColor(R.color.wp_HealthAdvisory_Overdue) :
                setSpecial ? itemView.getContext().getResources().getColor(R.color.wp_general_dark_text_color) : itemView.getContext().getResources().getColor(R.color.wp_text_tertiary));
        // fourthText is hidden on every call, so setDescription must run after setThirdText;
        // bindMedicationOrder and bindMedicationAdministration keep that order, and fourthText is
        // dereferenced without a null check.
        fourthText.setVisibility(View.GONE);
    }

    /**
     * Set and display the time slot icon indicator based on the passed ReminderGroup
     *
     * @param timeSlot The time slot to be used to display the icon
     * @param useThirdText If true use the third text image else use the second text image
     */
    public final void setTimeSlotIcon(ReminderGroup timeSlot, boolean useThirdText) {
        // pick the image view to use
        ImageView iconToUse = useThirdText ? thirdTextImage : secondTextImage;
        // When the chosen image view does not exist, both icons are left as they were.
        if (iconToUse == null) {
            return;
        }

        // always reset and hide the icons
        if (secondTextImage != null) {
            secondTextImage.setVisibility(View.GONE);
        }

        if (thirdTextImage != null) {
            thirdTextImage.setVisibility(View.GONE);
        }

        // A null slot or an id of 0 means no time of day, so both icons stay hidden.
        if (timeSlot == null || timeSlot.getId() == 0) {
            return;
        }

        // set the icon
        iconToUse.setVisibility(View.VISIBLE);
        // The slot is matched by id against the TimeOfDay constants, and each match sets its own
        // icon.
        if (ReminderGroup.TimeOfDay.MORNING.getId() == timeSlot.getId()) {
            iconToUse.setImageDrawable(itemView.getContext().getDrawable(R.drawable.wp_icon_time_morning));
        } else if (ReminderGroup.TimeOfDay.MIDDAY.getId() == timeSlot.getId()) {
            iconToUse.setImageDrawable(itemView.getContext().getDrawable(R.drawable.wp_icon_time_midday));
        } else if (ReminderGroup.TimeOfDay.EVENING.getId() == timeSlot.getId()) {
            iconToUse.setImageDrawable(itemView.getContext().getDrawable(R.drawable.wp_icon_time_evening));
        } else if (ReminderGroup.TimeOfDay.BEDTIME.getId() == timeSlot.getId()) {
            iconToUse.setImageDrawable(itemView.getContext().getDrawable(R.drawable.wp_icon_time_bedtime));
        } else if (ReminderGroup.TimeOfDay.ANYTIME.getId() == timeSlot.getId()) {
            iconToUse.setImageDrawable(itemView.getContext().getDrawable(R.drawable.wp_icon_time_byendofday));
        }
    }

    /**
     * Binds the data from the given footer item to the views in the layout of this ViewHolder.
     *
     * @param taskItem The footer item for this row.
     */
    public final void bindFooter(@NonNull TaskItem taskItem) {
        // The footer text color follows the current time of day, the same way as the header.
        footerText.setText(taskItem.getTitle());
        footerText.setTextColor(ToDoThemeHelper.getHeaderTextColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
    }

    /**
     * Binds the data from the given header to the views in the layout of this ViewHolder.
     *
     * @param header The header for this row.
     */
    public final void bindHeader(@NonNull DueDateHeader header) {
        // The header does not call setHighlighted; its background comes from the time-of-day theme
        // instead.
        itemView.setBackgroundColor(ToDoThemeHelper.getBackgroundColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        headerText.setText(DueDateHeader.formatDueLabel(itemView.getContext(), header.getDueDate()));
        headerText.setTextColor(ToDoThemeHelper.getHeaderTextColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
    }

    /**
     * Fill the datasource and display options for a TodoTopic
     * @param topic
     */
    public final void bindHealthAdvisory(final TodoTopic topic) {
        setHighlighted(false);
        int drawable = R.drawable.health_advisory_task_watermark;
        int tintColor = R.color.wp_todo_watermark_lighttintcolor;

        // The tint is green when the topic is PENDING or has a scheduled appointment, and light
        // otherwise; e.g. a DUE topic without an appointment gets the light tint.
        if (topic.getTopicStatus() != TodoTopic.TopicStatus.PENDING && !topic.hasSchedAppointment()) {
            tintColor = R.color.wp_todo_watermark_lighttintcolor;
        }
        else {
            tintColor = R.color.wp_todo_watermark_greentintcolor;
        }

        setWatermark(tintColor, drawable);

        // figure out what is displayed/required for each line of the health advisory
        mainText.setText(ToDoHelper.getItemTitle(topic, itemView.getContext(), patientContext));
        // If no branch below applies, the empty string hides the second line.
        CharSequence secondTextString = "";
        if (topic.hasSchedAppointment()) {
            secondTextString = itemView.getContext().getString(R.string.wp_todo_healthAdvisory_scheduled_appointment_for, DateUtil.getDateString(topic.getSchedAppointmentDate(), DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR));
        }
        else if (topic.getTopicStatus() == TodoTopic.TopicStatus.PENDING){
            secondTextString = itemView.getContext().getString(R.string.wp_todo_healthAdvisory_pending_update);
        }
        else if (topic.getTopicStatus() == TodoTopic.TopicStatus.DUE_SOON || topic.getTopicStatus() == TodoTopic.TopicStatus.DUE || topic.getTopicStatus() == TodoTopic.TopicStatus.OVERDUE || topic.getTopicStatus() == TodoTopic.TopicStatus.POSTPONED) {
            StringBuilder headerText = new StringBuilder();
            StringBuilder statusText = new StringBuilder();
            MutableInt statusColor = new MutableInt(R.color.wp_HealthAdvisory_Unknown);
            // Only the header text is used here; the status text, the color and the last builder
            // are filled by the helper but not read afterwards.
            ToDoHelper.setHealthAdvisoryDisplay(topic, itemView.getContext(), headerText, statusText, statusColor, new StringBuilder());
            secondTextString = headerText.toString();
        }

        // If the Health Advisory is overdue, mark it as such
        boolean isPastDue = topic.getTopicStatus() == TodoTopic.TopicStatus.OVERDUE || DateUtil.isDateInPast(topic.getPostponedDate() != null ? topic.getPostponedDate() : topic.getDueDate()) || topic.getTopicStatus() == TodoTopic.TopicStatus.DUE_SOON;
        // For example, a DUE_SOON topic counts as past due, and so does any topic whose postponed
        // date (or due date when none is postponed) lies in the past, unless its update
        // information says it was recently updated.
        if (isPastDue && topic.getUpdateInformation() != null && topic.getUpdateInformation().isRecentlyUpdated()) {
            isPastDue = false;
        }
        // A past-due topic gets the overdue color with the advisory icon, and a scheduled
        // appointment forces dark text over that highlight.
        setSecondText(secondTextString, isPastDue, true, topic.hasSchedAppointment());

        CharSequence thirdTextString = "";
        if (topic.getTopicStatus() == TodoTopic.TopicStatus.PENDING) {
            DateUtil.DateFormatStyle dateStyle = DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR;
            // For PENDING topics the update information is dereferenced without a null check, so
            // it must be present for that status.
            thirdTextString = itemView.getContext().getString(R.string.wp_todo_healthAdvisory_last_submitted, DateUtil.getDateString(topic.getUpdateInformation().getLastSubmittedDate(), dateStyle));
        }
        else {
            // When there is no last-done text the third line stays empty and is hidden.
            CharSequence healthAdvisoryLastDone = ToDoHelper.getHealthAdvisoryLastDone(topic, itemView.getContext());
            if (healthAdvisoryLastDone != null) {
                thirdTextString = healthAdvisoryLastDone;
            }
        }
        setThirdText(thirdTextString, false, false);

        // If the Health Advisory is pending and waiting for an update, or scheduled, then the row should be marked as completed
        if (topic.getTopicStatus() == TodoTopic.TopicStatus.PENDING || topic.hasSchedAppointment()) {
            // Pending or scheduled topics reuse the GENERIC completed icon, label and colors, so
            // they look like finished tasks.
            MedicationEvent.TaskCategory taskType = MedicationEvent.TaskCategory.GENERIC;
            MedicationEvent.TaskStatus status = MedicationEvent.TaskStatus.COMPLETED;
            setStatusIndicator(TodoTask.statusIconResource(taskType, status), R.color.wp_Clear, TodoTask.getStatusLabel(itemView.getContext(), taskType, status), TodoTask.textColor(status), TodoTask.backgroundColor(status), false);
        }

        // These flags record which button slots are taken, so the unused ones can be hidden at the
        // end.
        boolean displaySecondaryAction = false;
        boolean displayPrimaryAction = false;
        // Add action buttons, and appropriate labels when required
        // attempt to schedule appointment for the topic if it is hm schedulable topic
        if (topic.isHmSchedulable(patientContext)) {
            // The schedule action always takes the second slot, with its label shown under the
            // icon-only button.
            setActionButton(secondActionButton, R.drawable.wp_icon_hm_schedule_appointment, null, R.color.wp_button_hm_appointment);
            secondActionLabel.setVisibility(View.VISIBLE);
            secondActionLabel.setText(itemView.getContext().getString(R.string.wp_todo_healthAdvisory_schedule_button_title));
            secondActionLabel.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_button_hm_appointment));
            // secondActionButton and secondActionLabel are used without null checks, so
            // schedulable topics need a cell type that looks up the second button.
            secondActionButton.setContentDescription(itemView.getContext().getString(R.string.wp_todo_hm_schedule_appt_accessibility));
            displaySecondaryAction = true;
        }

        // Marking complete requires update information that allows patient updates, a status other
        // than PENDING, a topic actionable now, the permission to mark it complete, and no
        // scheduled appointment.
        if (topic.getUpdateInformation() != null && topic.getUpdateInformation().canPatientUpdate() && topic.getTopicStatus() != TodoTopic.TopicStatus.PENDING && topic.isActionableNow() && ToDoHelper.canMarkHealthMaintenanceComplete(patientContext) && !topic.hasSchedAppointment()) {
            // The mark-complete action takes the second slot when it is free and the first slot
            // otherwise; e.g. a schedulable and completable topic shows schedule in the second
            // slot and mark-complete in the first.
            if (!displaySecondaryAction) {
                setActionButton(secondActionButton, TodoTask.iconResource(MedicationEvent.TaskCategory.GENERIC), null, R.color.wp_button_positive);
                secondActionLabel.setVisibility(View.VISIBLE);
                secondActionLabel.setText(itemView.getContext().getString(R.string.wp_todo_healthAdvisory_mark_as_complete_button_title));
                secondActionLabel.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_button_positive));
                secondActionButton.setContentDescription(itemView.getContext().getString(R.string.wp_generic_confirm_task, ToDoHelper.getItemTitle(topic, itemView.getContext(), patientContext)));
                displaySecondaryAction = true;
            }
            else {
                setActionButton(firstActionButton, TodoTask.iconResource(MedicationEvent.TaskCategory.GENERIC), null, R.color.wp_button_positive);
                firstActionLabel.setVisibility(View.VISIBLE);
                firstActionLabel.setText(itemView.getContext().getString(R.string.wp_todo_healthAdvisory_mark_as_complete_button_title));
                firstActionLabel.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_button_positive));
                firstActionButton.setContentDescription(itemView.getContext().getString(R.string.wp_generic_confirm_task, ToDoHelper.getItemTitle(topic, itemView.getContext(), patientContext)));
                displayPrimaryAction = true;
            }
        }

        // if the action button is not visible hide the button and its label
        if (!displaySecondaryAction) {
            hide(secondActionButton);
            hide(secondActionLabel);
        }

        if(!displayPrimaryAction){
            hide(firstActionButton);
            hide(firstActionLabel);
        }
    }

    /**
     * Configure a View element for a MedicationTask object
     * @param todoTask
     */
    public final void bindMedication(MedicationTask todoTask) {
        setHighlighted(false);
        // For example, a finished task marked not done gets the dark tint, any other finished task
        // the green tint, and an unfinished one the light tint.
        int statusColor = todoTask.isFinished() ?
                (todoTask.isMarkedNotDone() ? R.color.wp_todo_watermark_darktintcolor : R.color.wp_todo_watermark_greentintcolor) :
                R.color.wp_todo_watermark_lighttintcolor;

        setWatermark(statusColor, TodoTask.watermarkResource(MedicationEvent.TaskCategory.MAR));

        mainText.setText(ToDoHelper.getItemTitle(todoTask, itemView.getContext(), patientContext));
        // The reminder group name goes on the second line, with its time-of-day icon next to that
        // line.
        setSecondText(ToDoHelper.getReminderGroupName(todoTask.getReminderGroup(), itemView.getContext()), false, false, false);
        setTimeSlotIcon(todoTask.getReminderGroup(), false);
        CharSequence description = todoTask.getDescription(itemView.getContext());
        // The description goes on the third line; setThirdText also hides the fourth line.
        setThirdText(description, false, false);

        // by default, hide the verbose status indicator
        statusViewContainer.setVisibility(View.GONE);

        // If the task is finished, show the finish indicator. Color and content label depend on the task status
        if (todoTask.isFinished()) {
            // The status views are fetched from the row here because medication bucket cells do
            // not look them up at construction; the fields keep these references afterwards.
            statusImage = (ImageView)itemView.findViewById(R.id.statusImage);
            statusText = (TextView)itemView.findViewById(R.id.statusText);
            setStatusIndicator(todoTask.getStatusIcon(), R.color.wp_Clear, todoTask.getStatusLabel(itemView.getContext()), TodoTask.textColor(todoTask.getStatus()), TodoTask.backgroundColor(todoTask.getStatus()), false);
            statusViewContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void bindMedicationOrder(CompositeItem order) {
        // reset the background so this row isn't highlighted
        setHighlighted(false);
        int statusColor;
        // The tint follows the same rule as bindMedication: dark when finished and not done, green
        // when finished otherwise, light when unfinished.
        if (order.isFinished()) {
            statusColor = order.isMarkedNotDone() ? R.color.wp_todo_watermark_darktintcolor : R.color.wp_todo_watermark_greentintcolor;
        }
        else {
            statusColor = R.color.wp_todo_watermark_lighttintcolor;
        }

        setWatermark(statusColor, TodoTask.watermarkResource(MedicationEvent.TaskCategory.MAR));

        mainText.setText(ToDoHelper.getItemTitle(order, itemView.getContext(), patientContext));

        CharSequence timeText = null;
        ReminderGroup timeOfDay = null;
        String secondaryText = order.getSecondaryText(itemView.getContext());
        // Only items that are neither discontinued nor skipped show a time
        if (!order.isDiscontinued() && !order.isSkipped()) {
            // An order without a reminder group, or with group id 0, shows its scheduled time in
            // short hours-and-minutes style; otherwise it shows the group name.
            if (order.getReminderGroup() == null || order.getReminderGroup().getId() == 0) {
                timeText = DateUtil.getDateString(order.getScheduledDate(), DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES);
            }
            else {
                timeText = ToDoHelper.getReminderGroupName(order.getReminderGroup(), itemView.getContext());
            }

            // Only actionable orders keep a time of day, so only they get a time-slot icon.
            if (order.isActionable()) {
                timeOfDay = order.getReminderGroup();
            }
        }

        // The time slot icon is only shown for actionable items that have a time
        setTimeSlotIcon(timeOfDay, true);
        setSecondText(secondaryText, false, false, false);
        // This overrides the dark color that setSecondText just applied, so it must stay after
        // that call.
        secondText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_text_tertiary));
        // Special formatting makes the time line dark instead of tertiary.
        setThirdText(timeText, false, true);

        // The description is displayed on the fourth line when present
        setDescription(order.getDescription(itemView.getContext()));

        // If the order is finished, show the finish indicator. Color and content label depend on the task status
        if (order.isFinished()) {
            statusImage = (ImageView)itemView.findViewById(R.id.statusImage);
            statusText = (TextView)itemView.findViewById(R.id.statusText);
            setStatusIndicator(order.getStatusIcon(), R.color.wp_Clear, order.getStatusLabel(itemView.getContext()), TodoTask.textColor(order.getStatus()), TodoTask.backgroundColor(order.getStatus()), false);
            statusViewContainer.setVisibility(View.VISIBLE);
        }

        TodoTask fakeTask = new TodoTask();
        fakeTask.setActionable(order.isActionable());
        fakeTask.setTaskType(order.getTaskType());
        fakeTask.setDefinition(order.getDefinition());
        fakeTask.setStatus(order.getStatus());

        boolean canAccessOrderTask = ToDoHelper.canViewOrderTask(fakeTask.getDefinition(), patientContext);
        bindTaskActions(fakeTask, canAccessOrderTask);
        bindStatus(fakeTask);

        // Gray out all labels if the order is not actionable
        boolean textActionable = order.isActionable();
        // Graying runs last so it overrides every color set above.
        if (!textActionable) {
            mainText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_todo_unactionable_text));
            secondText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_todo_unactionable_text));
            thirdText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_todo_unactionable_text));
            fourthText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_todo_unactionable_text));
        }
    }

    /**
     * Fill the datasource and display options for a medication administration task
     */
    public final void bindMedicationAdministration(final TodoTask task) {
        MedicationDetails details = task.getDefinition().getDetails();
        // Without medication details, the task is shown with the default task lines instead.
        if (details == null) {
            bindDefaultTask(task);
            return;
        }

        mainText.setText(ToDoHelper.getItemTitle(task, itemView.getContext(), patientContext));
        String secondTextString = ToDoHelper.MedicationDisplay.getMedicationSecondaryName(details, itemView.getContext(), patientContext);
        String thirdTextString = null;
        ReminderGroup timeOfDay = null;

        // Skipped tasks show no time and no time-slot icon.
        if (!task.isSkipped()) {
            // A task with no bucket, or bucket id 0, shows its display date in short
            // hours-and-minutes style; otherwise it shows the bucket's reminder group name.
            if (task.getBucket() == null || task.getBucket().getId() == 0) {
                thirdTextString = DateUtil.getDateString(task.getDisplayDate(), DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES);
            }
            else {
                thirdTextString = ToDoHelper.getReminderGroupName(task.getBucket(), itemView.getContext());
            }


            if (task.isActionable()) {
                timeOfDay = task.getBucket();
            }
        }

        // The icon sits beside the third line, where the time is shown.
        setTimeSlotIcon(timeOfDay, true);
        setSecondText(secondTextString, false, false, false);
        // Tertiary color overrides the dark color set by setSecondText just before.
        secondText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_text_tertiary));
        setThirdText(thirdTextString, false, true);
        CharSequence description = ToDoHelper.MedicationDisplay.getMedicationDescription(details, itemView.getContext(), patientContext);
        // The description goes on the fourth line after setThirdText, which would otherwise hide
        // it.
        setDescription(description);

        // If this row is overdue, then add additional detail to the row
        if (task.isPastDue()) {
            // fifthText is dereferenced without a null check; bind hides it on every pass, so it
            // shows only while the bound task is past due.
            fifthText.setVisibility(View.VISIBLE);
            fifthText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_ErrorTextColor));
            fifthText.setText(itemView.getContext().getString(R.string.wp_past_medication_instructions));
        }

        // Gray out all labels if this is not an actionable item
        if (!task.isActionable()) {
            // The spoken title is prefixed with the not-actionable text, and all four lines are
            // grayed.
            mainText.setContentDescription(itemView.getContext().getString(R.string.wp_generic_not_actionable_accessibility) + " " + ToDoHelper.getItemTitle(task, itemView.getContext(), patientContext));
            mainText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_todo_unactionable_text));
            secondText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_todo_unactionable_text));
            thirdText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_todo_unactionable_text));
            fourthText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_todo_unactionable_text));
        }
    }

    /**
     * Fill the datasource and display options for a TodoTask that is not a medication administration
     *
     * @param task The task to be bound to the viewholder
     */
    public final void bindDefaultTask(TodoTask task) {
        mainText.setText(ToDoHelper.getItemTitle(task, itemView.getContext(), patientContext));
        mainText.setVisibility(View.VISIBLE);

        String secondTextString;
        String reminderTimeOfDay;
        // The assignment inside the condition keeps the group name; it is used only when the
        // bucket exists and its name is not blank, otherwise the display date is shown in short
        // hours-and-minutes style.
        if (task.getBucket() != null && !StringUtils2.isNullOrWhiteSpace(reminderTimeOfDay = ToDoHelper.getReminderGroupName(task.getBucket(), itemView.getContext()))) {
            secondTextString = reminderTimeOfDay;
        }
        else {
            secondTextString = DateUtil.getDateString(task.getDisplayDate(), DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES);
        }
        setSecondText(secondTextString, false, false, false);
        CharSequence description = task.getDetail(itemView.getContext());
        setThirdText(description, false, false);

        // Actionable tasks show their bucket's time icon; non-actionable ones hide both icons, get
        // the spoken prefix and are grayed.
        if (task.isActionable()) {
            setTimeSlotIcon(task.getBucket(), false);
        }
        else {
            setTimeSlotIcon(null, false);
            mainText.setContentDescription(itemView.getContext().getString(R.string.wp_generic_not_actionable_accessibility) + " " + ToDoHelper.getItemTitle(task, itemView.getContext(), patientContext));

            // Show non-actionable tasks in disabled color
            mainText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_todo_unactionable_text));
            secondText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_todo_unactionable_text));
            thirdText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_todo_unactionable_text));
        }
    }

    /**
     * Call this to fully hide the view in cases where it is not needed on this item
     * @param view
     */
    public final void hide(View view) {
        // Null-tolerant, so it can be called for views that the cell type never looked up.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Choose the correct icon and color to indicate the status of a task
     *
     * @param todoTask The task that needs to have its status bound
     */
    public final void bindStatus(TodoTask todoTask) {
        // Unfinished tasks hide the status image, spinner and text.
        if (!todoTask.isFinished()) {
            hide(statusImage);
            hide(statusImageSpinner);
            hide(statusText);
            return;
        }

        // Get the correct icon/bgcolor, status text, and label color for this cell
        @DrawableRes int status = TodoTask.statusIconResource(todoTask.getTaskType(), todoTask.getStatus(), todoTask.getTaskMode());
        // The status background color is passed to setStatusIndicator as the icon tint.
        @ColorRes int statusColor = TodoTask.statusBackgroundColor(todoTask.getTaskType(), todoTask.getStatus(), todoTask.getTaskMode());
        String statusString = TodoTask.getStatusLabel(itemView.getContext(), todoTask.getTaskType(), todoTask.getStatus());
        @ColorRes int statusLabelColor = TodoTask.textColor(todoTask.getStatus());
        @ColorRes int backgroundColor = TodoTask.backgroundColor(todoTask.getStatus());

        // A checked task shows the spinner in place of the status icon.
        setStatusIndicator(status, statusColor, statusString, statusLabelColor, backgroundColor, todoTask.isChecked());
    }

    /**
     * Fill in the text and fraction
     *
     * @param todoTask
     */
    public final void bindProgress(TodoTask todoTask) {
        if (progressText == null || unitText == null) { return; }

        // Only the first flowsheet row's threshold and unit are shown; with no rows, the progress
        // views keep their previous content.
        List<FlowsheetRow> rows = todoTask.getDefinition().getFlowsheetRows();
        if (rows != null && !rows.isEmpty()) {
            FlowsheetRow row = rows.get(0);
            // BufferType.SPANNABLE keeps the style spans from buildFractionSpannable on the text.
            progressText.setText(buildFractionSpannable(todoTask.getProgressValue(), row.getThreshold()), TextView.BufferType.SPANNABLE);
            progressText.setContentDescription(getThresholdAccessibilityText(todoTask.getProgressValue(), row.getThreshold()));
            unitText.setText(row.getUnit());
        }
    }

    public final String getThresholdAccessibilityText(String progressValue, String threshold) {
        String nilText = itemView.getContext().getString(R.string.wp_todo_task_flowsheet_nil_threshold_accessibility);
        // A null or empty value is spoken as the nil text; e.g. progress "" and threshold "8" fill
        // the template with the nil text and "8".
        return String.format(itemView.getContext().getString(R.string.wp_todo_task_flowsheet_threshold_accessibility), (progressValue == null || progressValue.isEmpty()) ? nilText : progressValue, (threshold == null || threshold.isEmpty()) ? nilText : threshold);
    }

    /**
     * Display the description on the fourth line
     *
     * @param description The description to be displayed
     */
    public final void setDescription(CharSequence description) {
        // Blank descriptions hide the fourth line.
        if (!StringUtils2.isNullOrWhiteSpace(description)) {
            fourthText.setText(description);
            fourthText.setVisibility(View.VISIBLE);
        }
        else {
            fourthText.setVisibility(View.GONE);
        }
    }

    // Task categories whose cells support the tap-to-details interaction
    public final boolean isActionableCategory (MedicationEvent.TaskCategory category) {
        // For example, EDUCATION returns true and FLOWSHEET returns false; bind handles clickable
        // flowsheets through a separate feature check.
        if (category == MedicationEvent.TaskCategory.EDUCATION) {
            return true;
        }
        else if (category == MedicationEvent.TaskCategory.QUESTIONNAIRE){
            return true;
        }
        else if (category == MedicationEvent.TaskCategory.APPOINTMENT) {
            return true;
        }
        else if (category == MedicationEvent.TaskCategory.LINK) {
            return true;
        }

        return false;
    }

    /**
     * Build a properly formatted spannable for display on the progress index
     *
     * @param currentValue Current status value of the task
     * @param threshold threshold required to complete the task
     * @return the formatted fraction
     */
    public final Spannable buildFractionSpannable(String currentValue, String threshold) {
        // Nulls become empty strings so that the concatenation and length below never fail.
        if (currentValue == null) {
            currentValue = "";
        }

        if (threshold == null) {
            threshold = "";
        }

        // A space is appended to the current value and prepended to the threshold before
        // StringUtils2 builds the fraction text.
        String fractionString = StringUtils2.getFractionString(currentValue + " ", " " + threshold);
        SpannableString spannable = new SpannableString(fractionString);

        // Set formatting
        spannable.setSpan(new TextAppearanceSpan(itemView.getContext(), R.style.WP_Text_Title3), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The Subhead span starts at currentValue.length(), e.g. index 2 for "12", so that prefix
        // keeps only Title3 and the rest gets Subhead over it.
        spannable.setSpan(new TextAppearanceSpan(itemView.getContext(), R.style.WP_Text_Subhead), currentValue.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Adds a click listener to a View, but only if the View exists
     *
     * @param view the View to be modified
     */
    public final void attachClickListener(View view) {
        // The holder itself becomes the listener, so every click goes through onClick.
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Callbacks receive the row's adapter position at click time; onClick never passes
     * NO_POSITION.
     */
    public interface TaskActionListener {
        void onFirstActionClick(int position);
        void onSecondActionClick(int position);
        void onItemClick(int position);
    }
}
