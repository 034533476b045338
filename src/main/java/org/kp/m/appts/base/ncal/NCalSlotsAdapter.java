package org.kp.m.appts.base.ncal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.kp.m.appts.R;
import org.kp.m.commons.util.DateFormatters;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The SlotAdapter is a {@see BaseAdapter} wrapper around an array of  {@see NCalAppointmentSlot}
 * objects. It is basically meant to polymorphically represent two different sections of views in an
 * appointment list. The first section is a sectional header containing the title for the section. The
 * second section is the content itself for each row containing an available slot.
 */
public class NCalSlotsAdapter extends BaseAdapter {

    public Context context;
    public KaiserDeviceLog log;

    /**
     * The SlotGroup wrapper is meant to house only those appointment slots that fall on the same day.
     * <p/>
     * That section is represented in the ListView by a title view in the list itself. The adapter can return
     * the section's date via getDate() and return content via the get(int position) method in the wrapper as well.
     */

    public static class SlotGroup {


        /**
         * Day of the first slot in UTC. A later slot joins the group only if its UTC day, month
         * and year match.
         */
        public Calendar date;
        public List slots;

        public SlotGroup(NCalAppointmentSlot slot) {
            // Capacity 4 matches the adapter's limit of four slots.
            slots = new ArrayList(4);
            slots.add(slot);
            date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            date.setTime(slot.getTime());
        }

        /**
         * Returns false without adding when the slot falls on another UTC day, so the caller can
         * start a new group.
         */
        public boolean addSlot(NCalAppointmentSlot slot) {
            if (shouldContainSlot(slot)) {
                slots.add(slot);
                return true;
            }
            return false;
        }

        public NCalAppointmentSlot get(int pos) {
            if (pos > slots.size())
                throw new ArrayIndexOutOfBoundsException("Position " + pos + " is greater than number of slots " + slots.size());
            return (NCalAppointmentSlot) slots.get(pos);
        }

        public Calendar getDate() {
            return date;
        }

        /**
         * Compares calendar fields in UTC, so two slots on the same local day can fall into
         * different groups near midnight.
         */
        public boolean shouldContainSlot(NCalAppointmentSlot slot) {

            Calendar slotDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            slotDate.setTime(slot.getTime());

            return ((slotDate.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH)) &&
                    (slotDate.get(Calendar.MONTH) == date.get(Calendar.MONTH)) &&
                    (slotDate.get(Calendar.YEAR) == date.get(Calendar.YEAR)));
        }

        public int size() {
            return slots.size();
        }

    }

    public List<SlotGroup> sections;

    /**
     * Slots should be sorted by time, because only neighbouring slots are merged: days A, B, A
     * give three sections. A non-null array must hold at least one slot, since the first group is
     * built from slots[0].
     */
    public NCalSlotsAdapter(Context context, NCalAppointmentSlot[] slots, KaiserDeviceLog log) {
        // More than four slots throw before any field is set.
        if (slots != null && slots.length > 4) {
            throw new RuntimeException("This adapter currently only supports a maximum 4 appointment slots at once");
        }
        this.context = context;
        this.sections = new ArrayList<SlotGroup>(4);
        this.log = log;

        if (slots != null) {

            SlotGroup group = new SlotGroup(slots[0]);
            for (int i = 1; i < slots.length; i++) {
                if (!group.addSlot(slots[i])) {
                    sections.add(group);
                    group = new SlotGroup(slots[i]);
                }
            }
            sections.add(group);
        }


    }

    /**
     * Returning false makes the ListView ask isEnabled for each row, which keeps the headers
     * unclickable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * One row per slot plus one header per section. Example: groups of 2 and 1 slots give 3 + 2 =
     * 5 rows.
     */
    @Override
    public int getCount() {
        int count = 0;
        for (SlotGroup group : sections) {

            // first count the number of items in a section.
            count += group.size();
            // account for the header which takes up a row as well.
            count += 1;
        }
        return count;

    }

    /**
     * Since the underlying data structure is just a list of SlotGroups, but the ListView is a virtual list, getItem
     * will iterate over the slots in each group before returning the NcalAppointmentSlot defined in a selected
     * position.
     *
     * @param position position to return
     * @return returns an {@see NCalAppointmentSlot}, or null for a section header
     */
    @Override
    public NCalAppointmentSlot getItem(int position) {
        // Subtracts each section's rows (its slots plus one header) until the position falls
        // inside a section. Example with groups of 2 and 1: position 3 is the second header
        // (null). Position 4 becomes 1 and returns that group's first slot.
        for (SlotGroup group : sections) {
            if (position == 0) {
                return null;
            }
            if (position >= group.size() + 1) {
                position -= group.size() + 1;
            } else {
                return group.get(position - 1);
            }
        }
        // Past the last row, null is returned, the same as for a header.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Logic for this method is a combination of the logic used in getItem: It will, depending on the position,
     * return an appointment slot to be displayed on screen, or just a header. This way there can be multiple sections of
     * groups displayed in one list, handling the view types in the manner that getViewTypeCount is handling.
     * @param position The position of the item within the superadapter's dataset for which the view is needed	 *
     * @param convertView The old view to reuse, if possible. Note: You should check that this view is non-null
     *                    and of an appropriate type before using. If it is not possible to convert this view to display the correct data,
     *                    this method can create a new view
     * @param parent The parent that this view will eventually be attached to    	 *
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null item means a header row, so the position is mapped to a section title.
        NCalAppointmentSlot slot = getItem(position);
        if (slot == null)
            return getSectionView(position, convertView, parent);
        else
            return getSlotView(convertView, slot);

    }

    public final View getSectionView(int position, View convertView, ViewGroup parent) {

        // Returns the title view of the section that starts at the given position, or null if none does.
        SlotGroup section = null;
        // Matches only positions where a section starts. Any other position leaves section null,
        // and null is returned.
        for (SlotGroup group : sections) {
            if (position == 0) {
                section = group;
                break;
            }

            position -= group.size() + 1;

        }

        if (section != null) {

            // A header row is reused only when convertView is a LinearLayout. A recycled
            // NCalTimeSelectView is a RelativeLayout, so it is never bound as a header.
            if (!(convertView instanceof LinearLayout)) {
                LayoutInflater inflater = (LayoutInflater) context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.appts_list_view_section_title, parent, false);
            }

            TextView dayOfWeek = (TextView) convertView.findViewById(R.id.appointment_list_view_section_title_day);

            // The formatter is switched to UTC before formatting, so the header shows the same day
            // the slots were grouped by. Any later caller sharing this formatter also gets UTC.
            Object referenceForDate = DateFormatters.getEeeeMmmmDFormatter().get();
            ((SimpleDateFormat) referenceForDate).setTimeZone(TimeZone.getTimeZone("UTC"));

            String temp = ((SimpleDateFormat) DateFormatters.getEeeeMmmmDFormatter().get()).format(section.getDate().getTime()).toUpperCase(Locale.getDefault());

            dayOfWeek.setText(temp);

        } else return null;

        return convertView;
    }

    public final NCalTimeSelectView getSlotView(View convertView, NCalAppointmentSlot slot) {

        NCalTimeSelectView view;

        // Any view that is not an NCalTimeSelectView, such as a recycled header, is replaced by a
        // newly inflated row.
        if (!(convertView instanceof NCalTimeSelectView))
            view = new NCalTimeSelectView(context, log);
        else
            view = (NCalTimeSelectView) convertView;

        view.setFields(slot);

        // prevents the individual controls of the layout from intercepting focus and click events.
        view.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        return view;
    }

    /**
     * Only slot rows are enabled, because headers return null from getItem.
     */
    @Override
    public boolean isEnabled(int position) {
        return getItem(position) != null;
    }

    /**
     * 1 for slot header, one for the slot itself.
     *
     * @return the number of view types used
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
