/*
 * Builds a read-only list dialog from organizations stored as fragment arguments, so they survive
 * the fragment being recreated. Each newInstance overload ends in the three-argument one, which
 * puts the list, the title and the refresh-date flag into a Bundle. onCreateDialog reads them back
 * and turns each organization into one row: its name and, when asked for and known, a formatted
 * refresh date. Rows have no click handler, and OK only closes the dialog.
 */
package epic.mychart.android.library.sharedcontrol;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import epic.mychart.android.library.sharedmodel.OrganizationInfo;

/**
 * Dialog that names the organizations a piece of shown data comes from (health summary rows, section
 * headers, appointments), under the title the caller gives; with showRefreshDates each name is
 * followed by the date that organization's data was last refreshed. Written from its callers.
 */
public class OrganizationInfoDialog extends DialogFragment {
    private static final String KEY_ORGANIZATIONS = "organizations";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SHOW_REFRESH_DATES = "showRefreshDates";

    /**
     * Names only: this two-argument form never shows refresh dates.
     */
    public static OrganizationInfoDialog newInstance(List<? extends OrganizationInfo> organizations, String title) {
        return newInstance(organizations, title, false);
    }

    /**
     * Single-organization form, wrapped in a one-element list.
     */
    public static OrganizationInfoDialog newInstance(OrganizationInfo organization, String title, boolean showRefreshDates) {
        return newInstance(Collections.singletonList(organization), title, showRefreshDates);
    }

    public static OrganizationInfoDialog newInstance(List<? extends OrganizationInfo> organizations, String title, boolean showRefreshDates) {
        Bundle args = new Bundle();
        // A null list becomes empty, so the dialog then shows only its title and OK. The copy into
        // an ArrayList is needed because putParcelableArrayList takes that type.
        args.putParcelableArrayList(KEY_ORGANIZATIONS, organizations == null ? new ArrayList<>() : new ArrayList<OrganizationInfo>(organizations));
        args.putString(KEY_TITLE, title);
        args.putBoolean(KEY_SHOW_REFRESH_DATES, showRefreshDates);
        OrganizationInfoDialog dialog = new OrganizationInfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // No null check is needed when the dialog was made by newInstance, which always stores a
        // list. Without arguments, requireArguments throws.
        List<OrganizationInfo> organizations = args.getParcelableArrayList(KEY_ORGANIZATIONS);
        boolean showRefreshDates = args.getBoolean(KEY_SHOW_REFRESH_DATES);
        List<String> rows = new ArrayList<>();
        for (OrganizationInfo organization : organizations) {
            String row = organization.getOrganizationName();
            Date refreshed = organization.getLastRefreshDate();
            // An organization with no refresh date keeps just its name, even when dates are
            // requested.
            if (showRefreshDates && refreshed != null) {
                // The date is formatted at medium length and the time at short length in the
                // device locale, on a second line under the name.
                row += "\n" + DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(refreshed);
            }
            rows.add(row);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(KEY_TITLE))
                .setItems(rows.toArray(new String[0]), null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
