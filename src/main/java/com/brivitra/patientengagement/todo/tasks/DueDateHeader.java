/*
 * Represents a due-date separator in the to-do list and turns a date into a short label for it.
 * formatDueLabel checks today first, then tomorrow, and otherwise formats the date as medium
 * month, day and year. isSameTask reports no match for any item, this header included.
 */
package com.brivitra.patientengagement.todo.tasks;

import android.content.Context;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.ToDoItem;

import java.util.Date;

public class DueDateHeader implements ToDoItem {
    public final Date dueDate;

    public static DueDateHeader of(Date dueDate) {
        return new DueDateHeader(dueDate);
    }

    public static String formatDueLabel(Context context, Date dueDate) {
        if (DateUtil.isToday(dueDate)) {
            return context.getString(R.string.wp_today);
        } else if (DateUtil.isTomorrow(dueDate)) {
            return context.getString(R.string.wp_tomorrow);
        } else {
            return DateUtil.getDateString(dueDate, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR);
        }
    }

    public DueDateHeader(Date date) {
        dueDate = date;
    }

    @Override
    public boolean isSameTask(ToDoItem other) {
        return false;
    }

    public Date getDueDate() {
        return dueDate;
    }
}
