/*
 * Shows a section header string in the change list, tinting it with the organization's header text
 * color when the patient context carries a theme.
 */
package com.brivitra.patientengagement.todo.changes;

import android.view.View;
import android.widget.TextView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.todo.R;

public class HeaderViewHolder extends BaseChangeViewHolder {

    public TextView headerText;
    public PatientContext patientContext;

    public HeaderViewHolder(View itemView, PatientContext patientContext){
        super(itemView);
        this.patientContext = patientContext;
        headerText = (TextView) itemView.findViewById(R.id.wp_header_text);
    }

    @Override public void bind(Object item){
        // The bound item must be a String; anything else fails the cast.
        setHeaderText((String)item);
    }

    //////////////////////
    //      Setters
    /////////////////////

    public void setHeaderText(String text){
        headerText.setText(text);

        // Unlike the list row, this holder takes the theme from the stored patient context rather
        // than the session's current organization; without one, the layout's text color stays.
        if(patientContext != null && patientContext.getOrganization() != null && patientContext.getOrganization().getTheme() != null){
            headerText.setTextColor(patientContext.getOrganization().getTheme().getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }
    }
}
