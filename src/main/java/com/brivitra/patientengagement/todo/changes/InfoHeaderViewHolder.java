/*
 * Holds a single text view and sets it from a String item, with no theming.
 */
package com.brivitra.patientengagement.todo.changes;

import android.view.View;
import android.widget.TextView;

import com.brivitra.patientengagement.todo.R;

public class InfoHeaderViewHolder extends BaseChangeViewHolder {
    public TextView infoHeaderText;

    public InfoHeaderViewHolder(View itemView) {
        super(itemView);
        infoHeaderText = (TextView) itemView.findViewById(R.id.wp_todo_changes_info_header);
    }

    @Override
    public void bind(Object item) {
        // A non-String item throws ClassCastException here.
        String text = (String) item;
        setInfoHeaderText(text);
    }

    public void setInfoHeaderText(String text) {
        infoHeaderText.setText(text);
    }
}
