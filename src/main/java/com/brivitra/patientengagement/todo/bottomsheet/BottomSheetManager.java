/*
 * Builds a Material bottom sheet dialog whose rows come from a private copy of an action list, and
 * maps a tapped row to one call on BottomSheetListener. The dialog is created on the first show(),
 * which also wires dismiss forwarding and builds the rows; refresh() and update() rebuild rows
 * only once a dialog exists. A tap closes the dialog and then performs the action. onStop() closes
 * a sheet that is still showing.
 */
package com.brivitra.patientengagement.todo.bottomsheet;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.brivitra.patientengagement.todo.models.Questionnaire;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The to-do actions sheet: one row per action (show finished tasks, create or manage the
 * patient's own tasks, manage reminders, answer a questionnaire, record a symptom). A tap closes
 * the sheet and tells the listener.
 */
public class BottomSheetManager {

    /** What the sheet's rows do. */
    public interface BottomSheetListener {
        boolean isShowingFinishedTasks();

        void setShowFinishedTasks(boolean showFinished);

        void openCreateTask();

        void openManageCreatedTasks();

        void openManageReminders();

        void onQuestionnaireTypeSelected(Questionnaire.Type type);
    }

    /** Told when the sheet closes. */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * A copy of the caller's list, so addAction never changes the caller's list; rows follow this
     * order.
     */
    private final List<BottomSheetItem.Action> actions;
    private final Context context;
    private final BottomSheetListener listener;
    /**
     * Null until the first show(); refresh() does nothing while it is null.
     */
    private BottomSheetDialog dialog;
    /**
     * The dialog reads this field when it closes, so a listener set after show() is still used.
     */
    private OnDismissListener dismissListener;
    /**
     * Applied to every row on each rebuild; rows start tappable.
     */
    private boolean enabled = true;

    public BottomSheetManager(List<BottomSheetItem.Action> actions, Context context, FragmentManager fragmentManager,
                              BottomSheetListener listener) {
        this.actions = new ArrayList<>(actions);
        this.context = context;
        this.listener = listener;
    }

    /** Adds the action (once). */
    public void addAction(BottomSheetItem.Action action) {
        // An action added after the rows are built appears only after the next refresh().
        if (!actions.contains(action)) {
            actions.add(action);
        }
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /** The screen the sheet belongs to. */
    public void attach(View view) {
    }

    public void onStart() {
    }

    /** Closes the sheet when the screen stops. */
    public void onStop() {
        // Does nothing if the sheet was never shown or is already closed.
        dismiss();
    }

    /** Whether the rows can be tapped. */
    public void update(boolean enabled) {
        this.enabled = enabled;
        refresh();
    }

    /** Builds the rows again (the finished-tasks row shows whether finished tasks are shown). */
    public void refresh() {
        // Before the first show() there is nothing to rebuild; show() calls refresh() itself when
        // it creates the dialog, so an enabled flag set earlier still takes effect.
        if (dialog == null) {
            return;
        }
        // A new container replaces the dialog's whole content, so rows from an earlier build never
        // pile up.
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (final BottomSheetItem.Action action : actions) {
            CheckedTextView row = new CheckedTextView(context);
            row.setText(action.getLabel());
            row.setEnabled(enabled);
            // The check reflects the listener's state at build time; a later change shows only
            // after refresh().
            if (action == BottomSheetItem.Action.SHOW_FINISHED_TASKS) {
                row.setChecked(listener.isShowingFinishedTasks());
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sheet closes before the action runs, so an action that opens another
                    // screen does not leave the sheet on top.
                    dismiss();
                    perform(action);
                }
            });
            rows.addView(row);
        }
        dialog.setContentView(rows);
    }

    public void show() {
        // The dialog is made once and reused; later calls show the rows already built.
        if (dialog == null) {
            dialog = new BottomSheetDialog(context);
            dialog.setOnDismissListener(d -> {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            });
            refresh();
        }
        dialog.show();
    }

    public boolean isShowing() {
        // False before the first show().
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void perform(BottomSheetItem.Action action) {
        switch (action) {
            case SHOW_FINISHED_TASKS:
                // A toggle: shown finished tasks become hidden, and hidden become shown.
                listener.setShowFinishedTasks(!listener.isShowingFinishedTasks());
                break;
            case CREATE_TASK:
                listener.openCreateTask();
                break;
            case MANAGE_CREATED_TASKS:
                listener.openManageCreatedTasks();
                break;
            case MANAGE_REMINDERS:
                listener.openManageReminders();
                break;
            case ANSWER_QUESTIONNAIRE:
                // Both questionnaire rows use the same callback and differ only in the type
                // passed.
                listener.onQuestionnaireTypeSelected(Questionnaire.Type.GENERAL);
                break;
            case RECORD_SYMPTOM:
                listener.onQuestionnaireTypeSelected(Questionnaire.Type.SYMPTOM_CHECK_IN);
                break;
            default:
                break;
        }
    }
}
