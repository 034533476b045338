package com.brivitra.patientengagement.todo.changes;

import android.view.View;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.MessageSentChange;
import com.brivitra.patientengagement.todo.models.TasksAddedChange;
import com.brivitra.patientengagement.todo.models.ToDoChange;

import java.util.List;

public class ChangeListViewHolder extends BaseChangeViewHolder {
    public LinearLayout container;
    public View unreadView;
    public PatientContext patientContext;

    public ChangeListViewHolder(View itemView, PatientContext patientContext) {
        super(itemView);
        container = itemView.findViewById(R.id.wp_todo_change_container);
        unreadView = itemView.findViewById(R.id.wp_unread_view);
        this.patientContext = patientContext;
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        container.setOnClickListener(listener);
    }

    public void bindChanges(ToDoChange change) {
        // Clearing first matters because the holder can be bound again to another change; without
        // it, the earlier change's items would remain.
        container.removeAllViews();

        List<TasksAddedChange> taskChanges = change.getChangeItemsOfType(TasksAddedChange.class);
        List<MessageSentChange> sentChanges = change.getChangeItemsOfType(MessageSentChange.class);

        // All TasksAddedChange items share one view whose details list every task. For example,
        // two task changes with one task each yield one item with two detail lines.
        if (taskChanges.size() > 0) {
            ChangeItem changeItem = new TaskAddedChangeItem(container.getContext());
            changeItem.bind(taskChanges);
            container.addView(changeItem.getView());
        }
        for (MessageSentChange sent : sentChanges) {
            ChangeItem changeItem = new MessageSentChangeItem(container.getContext());
            changeItem.bind(sent);
            container.addView(changeItem.getView());
        }

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            unreadView.setBackgroundColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.UNREAD_INDICATOR_COLOR));
        }

        // INVISIBLE rather than GONE keeps the indicator's space, so the row's layout does not
        // shift between viewed and unviewed changes.
        unreadView.setVisibility(change.isViewed()? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void bind(Object item) {
        bindChanges((ToDoChange)item);
    }
}
