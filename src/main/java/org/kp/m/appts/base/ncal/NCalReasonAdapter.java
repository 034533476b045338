/*
 * Shows appointment reasons in a list, one text row per reason filled with its script text. Two
 * view types are reported, split on whether a reason has a next level, while getView inflates a
 * single row layout for either type and sets only its text.
 */
package org.kp.m.appts.base.ncal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.kp.m.appts.R;
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentReason;

public class NCalReasonAdapter extends ArrayAdapter {

    public NCalReasonAdapter(Context context, List<NCalAppointmentReason> reasons) {
        super(context, 0, reasons);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        // Type 0 is a reason with a next level and type 1 is a leaf. The value must stay within
        // 0..1 to match getViewTypeCount of 2, or the list's view recycling fails.
        NCalAppointmentReason reason = (NCalAppointmentReason) getItem(position);
        return reason.hasNextLevel() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NCalAppointmentReason reason = (NCalAppointmentReason) getItem(position);

        // A recycled row is reused as it is; only a null convertView causes inflation. The parent
        // is passed so the row gets its layout params, but false keeps the inflater from adding it
        // to the parent.
        if (convertView == null) {

            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.appts_new_appointment_reason_bottom_level_row, parent, false);

        }

        TextView selectionTitle = (TextView) convertView.findViewById(R.id.new_appointment_reason_row_text);
        selectionTitle.setText(reason.getScriptText());

        return convertView;
    }
}
