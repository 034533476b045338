package com.brivitra.patientengagement.todo.models;

import android.content.Context;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.todo.tasks.DayCompleteItem;
import com.brivitra.patientengagement.todo.tasks.DueDateHeader;
import com.brivitra.patientengagement.todo.tasks.TaskItem;
import com.brivitra.patientengagement.todo.tasks.TodayBucketItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * The patient's to-do list as the task screens show it: visits, health topics and tasks, each
 * due on some day. A list is read through five switches: finished entries too (showAll), the
 * overdue part, today's part (showCurrent, or showUpcoming for the main list), and the future
 * part. Each day
 * shown starts with a {@link DueDateHeader}; today's part can carry links to the overdue and
 * future parts ({@link TodayBucketItem}) and ends with a {@link DayCompleteItem} that sums today
 * up (finished out of all, and how many are overdue); footers ({@link TaskItem}) come last.
 */
public class ListItem {

    /**
     * An entry as the reminder screens see it: the item, when it is due and how it is shown.
     */
    public abstract static class ReminderOption {
        public abstract ToDoItem asItem();

        public abstract int getPriority();

        public abstract boolean isPinned();

        public abstract boolean isVisible();

        public abstract boolean isExpanded();

        public abstract boolean isEditable();

        public abstract boolean isHighlighted();

        public abstract boolean isSelected();

        public abstract Date getDueDate();
    }

    /** An entry of the list seen as a reminder option; it is shown while it is not finished. */
    private static final class EntryOption extends ReminderOption {
        private final ToDoItem item;

        EntryOption(ToDoItem item) {
            this.item = item;
        }

        @Override
        public ToDoItem asItem() {
            return item;
        }

        @Override
        public int getPriority() {
            return 0;
        }

        @Override
        public boolean isPinned() {
            return false;
        }

        @Override
        public boolean isVisible() {
            return !isFinished(item);
        }

        @Override
        public boolean isExpanded() {
            return false;
        }

        @Override
        public boolean isEditable() {
            return false;
        }

        @Override
        public boolean isHighlighted() {
            return false;
        }

        @Override
        public boolean isSelected() {
            return false;
        }

        @Override
        public Date getDueDate() {
            return dueDateOf(item);
        }
    }

    private static final int OVERDUE = 0;
    private static final int TODAY = 1;
    private static final int FUTURE = 2;

    private PatientContext patientContext;
    private ReminderSettings settings;
    private final List<ToDoItem> items = new ArrayList<>();
    private final List<TodayBucketItem> buckets = new ArrayList<>();
    private final List<TaskItem> footers = new ArrayList<>();

    private String builtKey;
    private List<ToDoItem> built = new ArrayList<>();
    private int builtSections;
    private int builtHeaders;

    /**
     * Fills the list: the visits, health topics and extra entries, the tasks, and the tasks of a
     * group shown one by one. Medication entries are not shown as rows. Replaces what was there.
     */
    public void loadItems(PatientContext patientContext, List<Appointment2> appointments, List<TodoTopic> topics,
                          List<Object> extraItems, List<TodoTask> tasks, List<TodoTask> groupTasks,
                          List<MedicationEntry> medicationEntries, ReminderSettings settings) {
        this.patientContext = patientContext;
        this.settings = settings;
        items.clear();
        if (appointments != null) {
            items.addAll(appointments);
        }
        if (topics != null) {
            items.addAll(topics);
        }
        if (extraItems != null) {
            for (Object extra : extraItems) {
                if (extra instanceof ToDoItem) {
                    items.add((ToDoItem) extra);
                }
            }
        }
        addTasks(tasks);
        addTasks(groupTasks);
        rebuildList();
    }

    private void addTasks(List<TodoTask> tasks) {
        if (tasks == null) {
            return;
        }
        for (TodoTask task : tasks) {
            if (patientContext != null) {
                task.setPatientContext(patientContext);
            }
            items.add(task);
        }
    }

    /** Adds a link shown at the top of today's part (to the overdue or the future part). */
    public void addBucket(Date date, TodayBucketItem bucket) {
        buckets.add(bucket);
        rebuildList();
    }

    /** Adds a row shown at the end of the list. */
    public void addFooter(Date date, TaskItem footer) {
        footers.add(footer);
        rebuildList();
    }

    /** Gives every task the patient context again (after the list was restored). */
    public void refresh(Context context, PatientContext patientContext) {
        this.patientContext = patientContext;
        for (ToDoItem item : items) {
            if (item instanceof TodoTask) {
                ((TodoTask) item).setPatientContext(patientContext);
            }
        }
        rebuildList();
    }

    /** Drops the rows built for the last switches, so the next read builds them again. */
    public void rebuildList() {
        builtKey = null;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public boolean hasNoItems() {
        return items.isEmpty() && footers.isEmpty();
    }

    public int getCount(boolean showAll, boolean showOverdue, boolean showCurrent, boolean showFuture, boolean showUpcoming) {
        return build(showAll, showOverdue, showCurrent, showFuture, showUpcoming).size();
    }

    /** The row at that position; null outside the list. */
    public ToDoItem getItem(boolean showAll, boolean showOverdue, boolean showCurrent, boolean showFuture, boolean showUpcoming, int position) {
        List<ToDoItem> rows = build(showAll, showOverdue, showCurrent, showFuture, showUpcoming);
        return position >= 0 && position < rows.size() ? rows.get(position) : null;
    }

    /** The position of the first row that is (or stands for the same task as) the item; -1 if none. */
    public int indexOf(boolean showAll, boolean showOverdue, boolean showCurrent, boolean showFuture, boolean showUpcoming, ToDoItem item) {
        List<ToDoItem> rows = build(showAll, showOverdue, showCurrent, showFuture, showUpcoming);
        for (int i = 0; i < rows.size(); i++) {
            ToDoItem row = rows.get(i);
            if (row == item || row.isSameTask(item) || item.isSameTask(row)) {
                return i;
            }
        }
        return -1;
    }

    public Date getDueDate(boolean showAll, boolean showOverdue, boolean showCurrent, boolean showFuture, boolean showUpcoming, ToDoItem item) {
        return dueDateOf(item);
    }

    /** The position of the header of that day; -1 when the day has no rows. */
    public int getDaySummaryIndex(boolean showAll, boolean showOverdue, boolean showCurrent, boolean showFuture, boolean showUpcoming, Date date) {
        if (date == null) {
            return -1;
        }
        List<ToDoItem> rows = build(showAll, showOverdue, showCurrent, showFuture, showUpcoming);
        for (int i = 0; i < rows.size(); i++) {
            ToDoItem row = rows.get(i);
            if (row instanceof DueDateHeader && sameDay(((DueDateHeader) row).getDueDate(), date)) {
                return i;
            }
        }
        return -1;
    }

    public int getSectionCount() {
        return builtSections;
    }

    public int getHeaderCount() {
        return builtHeaders;
    }

    public int getFooterCount() {
        return footers.size();
    }

    /**
     * Gives the task (or every task of the group) the status. Returns whether the entry is no
     * longer shown (it is finished now and finished entries are hidden).
     */
    public boolean updateStatus(ToDoItem item, boolean showAll, MedicationEvent.TaskStatus status) {
        if (item instanceof TodoTask) {
            ((TodoTask) item).setStatus(status);
        } else if (item instanceof GroupedItems) {
            for (TodoTask task : ((GroupedItems) item).getItems()) {
                task.setStatus(status);
            }
        }
        rebuildList();
        return !showAll && isFinished(item);
    }

    /** Puts the entry in place of the one that stands for the same task; adds it when none does. */
    public void updateTask(ToDoItem item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSameTask(item)) {
                items.set(i, item);
                rebuildList();
                return;
            }
        }
        items.add(item);
        rebuildList();
    }

    /** Every visit, topic and task as a reminder option. */
    public List<ReminderOption> getReminderOptions() {
        List<ReminderOption> options = new ArrayList<>();
        for (ToDoItem item : items) {
            options.add(new EntryOption(item));
        }
        return options;
    }

    /** How many open tasks there are of each kind. */
    public Hashtable<MedicationEvent.TaskCategory, Integer> getCategoryCounts() {
        Hashtable<MedicationEvent.TaskCategory, Integer> counts = new Hashtable<>();
        for (MedicationEvent.TaskCategory category : MedicationEvent.TaskCategory.values()) {
            counts.put(category, 0);
        }
        for (TodoTask task : allTasks()) {
            if (!task.isFinished() && task.getDefinition() != null) {
                MedicationEvent.TaskCategory category = task.getTaskType();
                counts.put(category, counts.get(category) + 1);
                counts.put(MedicationEvent.TaskCategory.OVERALL, counts.get(MedicationEvent.TaskCategory.OVERALL) + 1);
            }
        }
        return counts;
    }

    /** The share of today's tasks that are finished, 0 to 100; 0 when nothing is due today. */
    public float getCompletionPercent() {
        int total = 0;
        int finished = 0;
        for (TodoTask task : allTasks()) {
            if (partOf(task) == TODAY) {
                total++;
                if (task.isFinished()) {
                    finished++;
                }
            }
        }
        return total == 0 ? 0f : finished * 100f / total;
    }

    /** How many open entries are overdue. */
    public int getOverdueCount() {
        return countOpen(OVERDUE);
    }

    /** How many open entries are due after today. */
    public int getFutureCount() {
        return countOpen(FUTURE);
    }

    public boolean hasTodayItems() {
        for (ToDoItem item : items) {
            if (partOf(item) == TODAY) {
                return true;
            }
        }
        return false;
    }

    /** Whether the time zone the patient set should be compared with the device's. */
    public boolean shouldCheckTimeZone() {
        return settings != null && settings.isTimeZoneEnabled();
    }

    private int countOpen(int part) {
        int count = 0;
        for (ToDoItem item : items) {
            if (partOf(item) == part && !isFinished(item)) {
                count++;
            }
        }
        return count;
    }

    private List<TodoTask> allTasks() {
        List<TodoTask> tasks = new ArrayList<>();
        for (ToDoItem item : items) {
            if (item instanceof TodoTask) {
                tasks.add((TodoTask) item);
            } else if (item instanceof GroupedItems) {
                tasks.addAll(((GroupedItems) item).getItems());
            }
        }
        return tasks;
    }

    private List<ToDoItem> build(boolean showAll, boolean showOverdue, boolean showCurrent, boolean showFuture, boolean showUpcoming) {
        String key = "" + showAll + showOverdue + showCurrent + showFuture + showUpcoming;
        if (key.equals(builtKey)) {
            return built;
        }
        List<ToDoItem> rows = new ArrayList<>();
        int sections = 0;
        int headers = 0;
        int[] parts = {OVERDUE, TODAY, FUTURE};
        boolean[] shown = {showOverdue, showCurrent || showUpcoming, showFuture};
        for (int p = 0; p < parts.length; p++) {
            if (!shown[p]) {
                continue;
            }
            List<ToDoItem> partItems = new ArrayList<>();
            int total = 0;
            int finishedCount = 0;
            for (ToDoItem item : items) {
                if (partOf(item) != parts[p]) {
                    continue;
                }
                boolean finished = isFinished(item);
                total++;
                if (finished) {
                    finishedCount++;
                }
                if (showAll || !finished) {
                    partItems.add(item);
                }
            }
            Collections.sort(partItems, BY_DUE_DATE);
            int before = rows.size();
            if (parts[p] == TODAY) {
                rows.addAll(buckets);
            }
            Date day = null;
            for (ToDoItem item : partItems) {
                Date due = dueDateOf(item);
                if (due != null && (day == null || !sameDay(day, due))) {
                    day = due;
                    rows.add(DueDateHeader.of(due));
                    headers++;
                }
                rows.add(item);
            }
            if (parts[p] == TODAY && total > 0) {
                rows.add(new DayCompleteItem(total, finishedCount, getOverdueCount()));
            }
            if (rows.size() > before) {
                sections++;
            }
        }
        rows.addAll(footers);
        built = rows;
        builtKey = key;
        builtSections = sections;
        builtHeaders = headers;
        return rows;
    }

    private static final Comparator<ToDoItem> BY_DUE_DATE = new Comparator<ToDoItem>() {
        @Override
        public int compare(ToDoItem a, ToDoItem b) {
            Date da = dueDateOf(a);
            Date db = dueDateOf(b);
            if (da == null || db == null) {
                return da == null ? (db == null ? 0 : 1) : -1;
            }
            return da.compareTo(db);
        }
    };

    /** Overdue (before today), today, or future (after today, or with no date). */
    private static int partOf(ToDoItem item) {
        Date due = dueDateOf(item);
        if (due == null) {
            return FUTURE;
        }
        Date today = startOfDay(new Date());
        if (due.before(today)) {
            return OVERDUE;
        }
        return sameDay(due, today) ? TODAY : FUTURE;
    }

    private static Date dueDateOf(ToDoItem item) {
        if (item instanceof TodoTask) {
            return ((TodoTask) item).getDueDate();
        } else if (item instanceof Appointment2) {
            Appointment2 appointment = (Appointment2) item;
            return appointment.isUsingScheduledDate() ? appointment.getScheduledDate() : appointment.getStartDate();
        } else if (item instanceof TodoTopic) {
            return ((TodoTopic) item).getDueDate();
        } else if (item instanceof MedicationTask) {
            return ((MedicationTask) item).getDate();
        } else if (item instanceof CompositeItem) {
            return ((CompositeItem) item).getScheduledDate();
        } else if (item instanceof DueDateHeader) {
            return ((DueDateHeader) item).getDueDate();
        } else if (item instanceof TaskItem) {
            return ((TaskItem) item).getDueDate();
        }
        return null;
    }

    private static boolean isFinished(ToDoItem item) {
        if (item instanceof TodoTask) {
            return ((TodoTask) item).isFinished();
        } else if (item instanceof Appointment2) {
            return ((Appointment2) item).getStatus() == Appointment2.AppointmentStatus.COMPLETED;
        } else if (item instanceof MedicationTask) {
            return ((MedicationTask) item).isFinished();
        } else if (item instanceof CompositeItem) {
            return ((CompositeItem) item).isFinished();
        }
        return false;
    }

    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static boolean sameDay(Date a, Date b) {
        return startOfDay(a).equals(startOfDay(b));
    }
}
