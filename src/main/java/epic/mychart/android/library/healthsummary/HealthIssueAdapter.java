/*
 * Adapts health issues to the shared health summary row. The title is the issue name or empty, and
 * the noted label carries the formatted date noted. Issues marked external get an expandable row
 * with a from-organizations header and their organization list. The combined text joins the
 * non-blank pieces with line breaks. When the hosting context is both a ComponentHost and a
 * FragmentActivity, each bind also attaches inline education for the issue.
 */
package epic.mychart.android.library.healthsummary;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.DateUtil;

import java.util.List;

public class HealthIssueAdapter extends BaseHealthSummaryAdapter<HealthIssue> {

    public HealthIssueAdapter(Context context, List<HealthIssue> items) {
        super(context, items);
    }

    @Override
    public String getHeaderText(HealthIssue healthIssue) {
        // Non-external issues get an empty header, which also keeps the header out of the combined
        // text.
        if (healthIssue.isExternal()) {
            String orgNames = "";
            // Exactly one organization shows its name. Any other count, zero included, is
            // formatted into the multiple-organizations string: three organizations give that
            // string with "3", which is then wrapped in the from string.
            if (healthIssue.getOrganizations().size() == 1) {
                orgNames = healthIssue.getOrganizations().get(0).getOrganizationName();
            } else {
                int count = healthIssue.getOrganizations().size();
                orgNames = String.format(context.getString(R.string.wp_community_datasource_multiple_organization), String.valueOf(count));
            }
            return String.format(context.getString(R.string.wp_community_datasource_from), orgNames);
        }
        return "";
    }

    @Override
    public List<OrganizationInfo> getOrganizations(HealthIssue healthIssue) { return healthIssue.getOrganizations(); }

    @Override
    public boolean isExpandable(HealthIssue healthIssue) {
        return healthIssue.isExternal();
    }

    @Override
    public String getNotedLabel(HealthIssue healthIssue) {
        // No date noted yields an empty label rather than a formatted placeholder.
        if (healthIssue.getDateNoted() != null) {
            Object[] arg1 = {DateUtil.formatDate(context, healthIssue.getDateNoted())};
            return context.getResources().getString(R.string.wp_healthissues_notedlabel, arg1);
        }
        return "";
    }

    @Override
    public String getTitle(HealthIssue healthIssue) {
        return healthIssue.getName() == null ? "" : healthIssue.getName();
    }

    @Override
    public String getCombinedText(HealthIssue healthIssue) {
        // Example: name "Asthma", no date noted and not external gives just "Asthma"; with a date,
        // the noted label follows on a second line.
        String text = getTitle(healthIssue);
        String notedLabel = getNotedLabel(healthIssue);
        String community = getHeaderText(healthIssue);
        if (!StringUtils2.isNullOrWhiteSpace(notedLabel)) {
            text += "\n" + notedLabel;
        }
        if (!StringUtils2.isNullOrWhiteSpace(community)) {
            text += "\n" + community;
        }
        return text;
    }

    @Override
    public void onBindItemExtras(HealthIssue item, HealthSummaryViewHolder holder) {
        // Both checks are needed because the context is passed on as both types; otherwise no
        // education is bound.
        if (getContext() instanceof ComponentHost && getContext() instanceof FragmentActivity) {
            // Runs on every bind, before the education source is read from the item.
            item.selectPrimaryCode();
            holder.bindInlineEducation(item.getInlineEducationSource(), getPatientContext(),
                    (ComponentHost)getContext(), (FragmentActivity) getContext());
        }
    }
}
