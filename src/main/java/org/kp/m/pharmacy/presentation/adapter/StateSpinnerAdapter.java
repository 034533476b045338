/*
 * Supplies the rows of a state-picker spinner from a list of strings. Each new row shows its list
 * string, swapped for a map key from PharmacyFieldValidator.stateList when the string matches that
 * key's value. The row is then styled as header, invalid region or normal. Position 0 is disabled
 * through isEnabled.
 */
package org.kp.m.pharmacy.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.utils.PharmacyFieldValidator;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Adapter for the state selection spinner. The first row is a header and cannot be selected.
 */

public class StateSpinnerAdapter extends ArrayAdapter<String> {

    public List<String> states;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Replaced by a fresh PharmacyFieldValidator.stateList result each time a row is constructed.
     */
    public Map<String, String> stateMap = new HashMap<>();
    public KaiserDeviceLog logger;

    public StateSpinnerAdapter(Context context, int resource, int textViewResourceId,
                               List<String> states, KaiserDeviceLog logger) {
        super(context, resource, textViewResourceId, states);
        this.context = context;
        this.states = states;
        inflater = LayoutInflater.from(context);
        this.logger = logger;
    }

    /**
     * All text and styling happen on the construction path; a supplied convertView is returned as
     * is.
     */
    public final View createItemView(int position, View convertView) {
        View view = convertView;

        /**
         * Construct the row only when there is no view to reuse
         */
        if (view == null) {
            logger.d("Pharmacy:PharmacyProxyAdapter", "Constructing view for Position# " + position);
            view = inflater.inflate(R.layout.state_spinner_item_layout, null);
            StateViewHolder holder = new StateViewHolder();

            holder.stateText = view.findViewById(R.id.state_row_item);
            holder.stateText.setText(states.get(position));

            stateMap = PharmacyFieldValidator.stateList();
            // Each entry whose value equals the row string, ignoring case, replaces the text with
            // its key; if several match, the last one iterated wins.
            for (Map.Entry<String, String> entry : stateMap.entrySet()) {
                if (states.get(position).equalsIgnoreCase(entry.getValue())) {
                    holder.stateText.setText(entry.getKey());
                }
            }

            // The check runs on the displayed text, so it sees the key when a map match replaced
            // the string.
            if (holder.stateText.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.state_header))) {
                holder.stateText.setTextAppearance(getContext(), org.kp.m.commons.R.style.body_large_book_dolphin);
            } else {
                // Non-header rows get the error style when isRegionValid rejects their displayed
                // text, and the tab header style otherwise.
                if (!PharmacyFieldValidator.isRegionValid(holder.stateText.getText().toString())) {
                    holder.stateText.setTextAppearance(getContext(), R.style.error_h6_input);
                } else {
                    holder.stateText.setTextAppearance(getContext(), org.kp.m.commons.R.style.tab_header_h6);
                }
            }

            view.setTag(holder);
        }
        return view;
    }

    public static class StateViewHolder {
        public TextView stateText;
    }


    @Override
    public String getItem(int position) {
        // Returns null only when states is null; an index outside the list throws as List.get
        // does.
        if (states != null)
            return states.get(position);
        else
            return null;
    }

    @Override
    public int getCount() {
        if (states != null) {
            return states.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView);
    }


    @Override
    public boolean isEnabled(int position) {
        return position > 0;
    }

}
