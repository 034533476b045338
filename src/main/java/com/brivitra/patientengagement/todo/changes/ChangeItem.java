package com.brivitra.patientengagement.todo.changes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

/**
 * A class that can bind a generic Object to view items;
 * Some additional methods are necessary to bind a particular instance.
 */
public abstract class ChangeItem {
    /**
     * These views are set once in the constructor, and bind writes into them again on each call.
     */
    public View rootView;
    public TextView titleView;
    public TextView detailsView;
    public ImageView iconView;

    public ChangeItem(Context context) {
        // The row is inflated without a parent, so the caller must add getView() to a container
        // for it to appear.
        rootView = LayoutInflater.from(context).inflate(R.layout.wp_todo_change_action_item, null, false);
        titleView = rootView.findViewById(R.id.wp_todo_change_name);
        detailsView = rootView.findViewById(R.id.wp_todo_change_details);
        iconView = rootView.findViewById(R.id.wp_todo_change_icon);
    }

    public View getView() {
        return rootView;
    }

    /**
     * Should use subclass-specific helper functions to generate Strings and Drawables
     * @param context For accessing a resource string.
     * @param item The object to bind.
     * @return The title
     */
    public abstract String getTitle(Context context, Object item);
    public abstract String getDetailText(Context context, Object item);
    public abstract Drawable getIcon(Context context, Object item);

    /**
     * Sets the title, then the details, then the themed icon, using the three subclass hooks for
     * the same item.
     */
    public void bind(Object item) {
        titleView.setText(getTitle(titleView.getContext(), item));

        String details = getDetailText(detailsView.getContext(), item);
        // Null or whitespace-only details hide the view. VISIBLE is set again explicitly so a row
        // that was hidden earlier shows on a later bind.
        if (StringUtils2.isNullOrWhiteSpace(details)) {
            detailsView.setVisibility(View.GONE);
        } else {
            detailsView.setVisibility(View.VISIBLE);
            detailsView.setText(details);
        }

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // Without a theme, getIcon is never called and the icon keeps whatever the layout
        // supplies.
        if (theme != null) {
            int iconColor = theme.getBrandedColor(iconView.getContext(), IPETheme.BrandedColor.TINT_COLOR);
            iconView.setImageDrawable(ToDoHelper.DrawableTinter.tintDrawable(getIcon(iconView.getContext(), item), iconColor));
        }
    }
}
