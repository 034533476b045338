/*
 * Shows health issues grouped by update status, followed by a patient goals section built from a
 * personal note. loadItems starts the issue fetch and, unless goals are switched off, a
 * personal-notes fetch. The callbacks set shared flags and call applyIfReady, which updates the
 * view only once the issue result is in and the notes step has finished or been skipped. The
 * personal note sits in a static field, so every instance shares it and setGoalsInfo can set it
 * from outside.
 */
package epic.mychart.android.library.healthsummary;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThemeUtils;

import java.util.List;

public class HealthIssuesFragment extends HealthSummaryFragment<HealthIssue>{

    /**
     * Reset to null at the start of each load; a non-null value makes hasItems true even with no
     * issues.
     */
    private static PersonalNote personalNotes;
    /**
     * loadItems does not clear these flags, so on a later load they keep their values from the
     * previous one.
     */
    private boolean notesLoaded = false;
    private boolean goalsLoaded = false;
    private boolean needsRefresh = false;
    /**
     * Computed at construction. True means the notes fetch is skipped, and a notes error also sets
     * it to true.
     */
    private boolean goalsEnabled = isGoalsFeatureEnabled();

    /**
     * Called from every load callback. Waits until the issue load has finished and the notes step
     * has set needsRefresh. If notesLoaded is set, it shows the server
     * error snackbar instead of updating.
     */
    private void applyIfReady() {
        if (!goalsLoaded || !needsRefresh) {
            return;
        }

        if (notesLoaded) {
            View view = getView();
            if (view != null) {
                ThemeUtils.showServerErrorSnackbar(view);
            }

            return;
        }

        updateView();
    }

    @Override
    public int getEmptyMessageResId() {
        return R.string.wp_healthissues_empty;
    }

    @Override
    public boolean hasItems() {
        return super.hasItems() || personalNotes != null;
    }

    @Override
    public void loadItems() {
        personalNotes = null;
        HealthSummaryLoader.fetchHealthIssues(new HealthSummaryLoader.HealthIssuesCallback() {
            @Override
            public void onSuccess(List<HealthIssue> results, List<OrganizationInfo> orgInfos, boolean showError) {
                goalsLoaded = true;
                // Sorting fills the three status lists that createAdapter hands to the issue
                // adapters, so it must follow setItems.
                setItems(results);
                sortItemsByStatus();
                setShowBanner(showError);
                setOrganizationInfos(orgInfos);
                // Set before applyIfReady because updateView reads the item type for both banners.
                setItemType(HealthIssue.class);
                applyIfReady();
            }

            @Override
            public void onError(ServiceError error) {
                // An issue failure marks both flags, so once needsRefresh is set applyIfReady
                // shows the error snackbar instead of the list.
                goalsLoaded = true;
                notesLoaded = true;
                applyIfReady();
            }
        });

        // With goals off there is no notes callback, so needsRefresh is set here and the issue
        // callback alone triggers the update.
        if (goalsEnabled) {
            needsRefresh = true;
            return;
        }

        // Example: the issues arrive first and applyIfReady returns because needsRefresh is still
        // false; the note then arrives, sets needsRefresh, and the update runs.
        HealthSummaryLoader.fetchPersonalNotes(new HealthSummaryLoader.PersonalNoteCallback() {
            @Override
            public void onSuccess(PersonalNote result) {
                needsRefresh = true;
                setGoalsInfo(result);
                applyIfReady();
            }

            @Override
            public void onError(WebServiceException e) {
                needsRefresh = true;
                // A notes failure still lets the issue list show, and it sets goalsEnabled so
                // later adapters and loads treat goals as off.
                goalsEnabled = true;
                applyIfReady();
            }
        }, PersonalNoteType.PatientGoals);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        Context context = getContext();
        // Headers and adapters alternate in a fixed order. Each issue header gets its list's
        // isEmpty() value, and the goals header gets goalsEnabled in that same argument position.
        return new ConcatAdapter(
                new HealthSummaryHeaderAdapter(context, R.string.wp_healthissues_header_reconciled, reconciledItems.isEmpty()),
                new HealthIssueAdapter(context, reconciledItems),
                new HealthSummaryHeaderAdapter(context, R.string.wp_healthissues_header_added, addedItems.isEmpty()),
                new HealthIssueAdapter(context, addedItems),
                new HealthSummaryHeaderAdapter(context, R.string.wp_healthissues_header_removed, removedItems.isEmpty()),
                new HealthIssueAdapter(context, removedItems),
                new HealthSummaryHeaderAdapter(context, R.string.wp_patient_goals_header, goalsEnabled),
                new PatientGoalsAdapter(context, personalNotes));
    }

    private boolean isGoalsFeatureEnabled() {
        // Returns true when the personal-notes feature or the HEALTHGOALS account value is
        // missing, or in a proxy context without HEALTHGOALSPROXY; otherwise false.
        if (!SessionUtil.hasFeature2023(AuthenticateResponse.Available2023Features.PERSONAL_NOTES)
                || !SessionUtil.hasCurrentAccountValue("HEALTHGOALS")) {
            return true;
        }
        return  SessionUtil.isProxyContext()
                && !SessionUtil.hasCurrentAccountValue("HEALTHGOALSPROXY");
    }

    /**
     * Writes the static note shared by all instances; it is read when createAdapter next runs.
     */
    public static void setGoalsInfo(PersonalNote note) {
        personalNotes = note;
    }
}
