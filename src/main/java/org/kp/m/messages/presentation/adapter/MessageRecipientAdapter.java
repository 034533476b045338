/*
 * Draws a single-choice list of message recipients. Each row shows the recipient's name as a
 * checkable item, with an out-of-office line underneath when an end date exists. The selection
 * lives only in checkedPosition, which setCheckedItem sets and getView reads while binding each
 * row. Rows are recycled through a ViewHolder stored in the view tag.
 */
package org.kp.m.messages.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.core.time.datetimeformats.DateTimeFormats;
import org.kp.app.messages.R;
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipient;
import org.kp.m.messages.utils.MessageDateUtils;

/**
 * Adapter to display message recipient list
 */
public class MessageRecipientAdapter extends ArrayAdapter {

    public List items;
    public Context context;
    /**
     * A value of -1 means no row is checked, since no list position matches it.
     */
    public int checkedPosition = -1;

    public MessageRecipientAdapter(Context context, int resource, ArrayList<?> items) {
        super(context, resource, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        // All rows use the same layout, so any recycled view can be rebound to any position.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        MessageRecipient item = (MessageRecipient) items.get(position);
        // New rows are inflated once and their two text views cached in the tag, so recycled rows
        // skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.msgs_to_dialog_row, parent, false);
            holder = new ViewHolder();
            holder.checkedTextView = convertView.findViewById(android.R.id.text1);
            holder.detailTextView = convertView.findViewById(android.R.id.text2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches are needed because a recycled row may still carry the checked state of the
        // position it showed before.
        if (checkedPosition == position) {
            holder.checkedTextView.setChecked(true);
        } else {
            holder.checkedTextView.setChecked(false);
        }

        holder.checkedTextView.setText(item.getName());

        if (item.getOutOfContactEndDate() != null) {
            // The end date is formatted in the month/day/year slash pattern and placed into the
            // out-of-office string resource.
            holder.detailTextView.setText(context.getResources().getString(R.string.message_recipient_out_of_office, MessageDateUtils.INSTANCE.getOutOfOfficeDateString(item.getOutOfContactEndDate(), DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH.getText())));
        } else {
            // Cleared explicitly so a recycled row does not keep an earlier recipient's
            // out-of-office text.
            holder.detailTextView.setText("");
        }

        return convertView;
    }

    public static class ViewHolder {
        public AppCompatCheckedTextView checkedTextView;
        public TextView detailTextView;
    }

    public void setCheckedItem(int checkedPosition) {
        // Only stores the index; a row shows the new state the next time getView binds it.
        this.checkedPosition = checkedPosition;
    }
}
