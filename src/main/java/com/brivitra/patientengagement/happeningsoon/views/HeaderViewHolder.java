/*
 * Puts the event header into a RecyclerView row. The constructor creates a HappeningSoonHeaderView
 * and adds it to the item layout's container. bind paints the whole row with the organization's
 * background color, then binds the header with that same theme.
 */
package com.brivitra.patientengagement.happeningsoon.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.interfaces.HappeningSoonEventItem;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HappeningSoonHeaderView header;
    public View headerContainer;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.headerContainer = itemView;

        // The item layout must contain this container; otherwise addView is called on null.
        LinearLayout headerLayout = itemView.findViewById(R.id.event_details_header_view_holder);
        header = new HappeningSoonHeaderView(itemView.getContext());
        headerLayout.addView(header);
    }

    public void bind(HappeningSoonEventItem item) {
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            headerContainer.setBackgroundColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        header.bindWithTheme(item, theme);
    }

}
