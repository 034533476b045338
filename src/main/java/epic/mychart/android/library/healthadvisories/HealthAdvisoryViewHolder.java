/*
 * Shows one advisory row: a title, status text in a given color, an optional last-done line and an
 * optional mark-complete control. bind stores the text values in fields as well as on the views.
 * The inner MarkCompleteClickListener reads those fields when clicked, so a tap opens the
 * mark-complete screen with whatever the holder was last bound to. The control is shown, themed
 * and made clickable only for MARK_COMPLETE_AVAILABLE.
 */
package epic.mychart.android.library.healthadvisories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.TextHelper;

public class HealthAdvisoryViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private TextView lastDoneView;
    private TextView statusView;
    private LinearLayout markCompleteRoot;
    private TextView markCompleteButton;
    private ImageView markCompleteIcon;
    private View separator;

    /**
     * A non-static inner class, so it reads the holder's title, status, lastDone and detail fields
     * at click time rather than when it is created.
     */
    public class MarkCompleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The enter and exit calls bracket the handler, and the finally block runs exit even
            // if starting the activity throws.
            Callback.onClick_enter(v);
            try {
                Context context = v.getContext();

                // The view's context is cast to Activity to call startActivityForResult with
                // request code 1, so the row must be hosted inside an Activity.
                Intent intent = HealthAdvisoryMarkCompleteActivity.makeIntent(context, title, status, lastDone, detail);
                ((Activity) context).startActivityForResult(intent, 1);
            } finally {
                Callback.onClick_exit();
            }
        }
    }

    /**
     * The last bound values, read by MarkCompleteClickListener; they are overwritten on every bind
     * as the holder is reused for other rows.
     */
    private String title, status, lastDone, detail;

    public HealthAdvisoryViewHolder(View view) {
        super(view);
        titleView = (TextView)view.findViewById(R.id.wp_title_view);
        lastDoneView = (TextView)view.findViewById(R.id.wp_lastdone_view);
        statusView = (TextView)view.findViewById(R.id.wp_status_view);
        markCompleteRoot = (LinearLayout)view.findViewById(R.id.wp_advisory_mark_complete_root);
        markCompleteButton = (TextView)view.findViewById(R.id.wp_advisory_mark_complete_button);
        markCompleteIcon = (ImageView)view.findViewById(R.id.wp_advisory_mark_complete_icon);
        separator = view.findViewById(R.id.wp_advisory_separator);
    }

    public void bind(final String title, final String lastDone, final String status, final int color, final String details, final HealthAdvisoryUtils.HealthAdvisoryActions actionFlags) {
        this.title = title;
        this.status = status;
        this.lastDone = lastDone;
        this.detail = details;

        titleView.setText(title);
        statusView.setTextColor(color);
        statusView.setText(status);

        // An empty last-done string hides the line with GONE so it takes no space, and also clears
        // old text from a reused view.
        if (!TextHelper.isEmpty(this.lastDone)) {
            lastDoneView.setText(lastDone);
            lastDoneView.setVisibility(View.VISIBLE);
        } else {
            lastDoneView.setText("");
            lastDoneView.setVisibility(View.GONE);
        }

        if (actionFlags != null) {
            switch (actionFlags) {
                case MARK_COMPLETE_AVAILABLE:
                    separator.setVisibility(View.VISIBLE);
                    markCompleteRoot.setVisibility(View.VISIBLE);
                    markCompleteIcon.setVisibility(View.VISIBLE);
                    markCompleteButton.setVisibility(View.VISIBLE);
                    // A new listener is set on each bind, but it reads the holder's fields, so it
                    // always reflects the current row.
                    markCompleteRoot.setOnClickListener(new MarkCompleteClickListener());
                    markCompleteRoot.setClickable(true);

                    IPETheme theme = SessionManager.getThemeForCurrentOrganization();

                    // With no theme for the current organization, the icon and button keep their
                    // layout colors.
                    if (theme != null) {
                        UiHelpers.colorifyDrawable(itemView.getContext(), markCompleteIcon.getDrawable());
                        markCompleteButton.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.TINT_COLOR));
                    }

                    break;
                // Every other action value hides the separator and the mark-complete root.
                default:
                    separator.setVisibility(View.GONE);
                    markCompleteRoot.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
