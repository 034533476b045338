package epic.mychart.android.library.healthsummary;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;

import java.util.List;

/**
 * The Object overrides cast to Allergy, so every item handed to this adapter must be an Allergy.
 */
public class AllergyAdapter extends BaseHealthSummaryAdapter {

    /**
     * @return true if the allergy comes from an external source
     */
    public boolean hasDetails(Allergy item) {
        return item.isExternalOrg();
    }

    @Override
    public String getCombinedText(Object item){
        return buildDescription((Allergy)item);
    }

    /**
     * @return the allergy's reactions joined by the primary list separator
     */
    public String getReactionsText(Allergy allergy) {
        String reactionsText = "";
        // The separator goes between entries only. For example, "Hives" and "Rash" give "Hives" +
        // separator + "Rash" with nothing trailing. An empty list gives "".
        if (allergy.getReactions().size() > 0) {
            StringBuilder reactions = new StringBuilder();
            for (int i = 0; i < allergy.getReactions().size(); i++) {
                reactions.append(allergy.getReactions().get(i));
                if (i < allergy.getReactions().size() - 1) {
                    reactions.append(CustomStrings.getString(context, CustomStrings.StringType.LIST_SEPARATOR_PRIMARY));
                }
            }
            reactionsText = reactions.toString();
        }
        return reactionsText;
    }

    /**
     * @return the correct icon resource for the given allergy
     */
    public int getIconResource(Allergy item) {
        return item.getUpdateStatus().iconResource();
    }

    /**
     * @return the allergy's name, or an empty string if it has none
     */
    public String getAllergenName(Allergy item) {
        return item.getName() == null ? "" : item.getName();
    }

    /**
     * Build a description for the given allergy item
     * @param allergy the allergy to generate the description from
     * @return the description for the allergy
     */
    public String buildDescription(Allergy allergy){
        String allergenName = getAllergenName(allergy);
        String displayName = getReactionsText(allergy);
        String accessibilityName = getAccessibilityLabel(allergy);
        String dataSourceName = getDataSourceText(allergy);

        // Lines are added in a fixed order: name, status label, reactions, data source. Blank
        // parts are skipped, so no empty lines appear.
        if (!StringUtils2.isNullOrWhiteSpace(accessibilityName)) {
            allergenName += "\n" + accessibilityName;
        }

        if (!StringUtils2.isNullOrWhiteSpace(displayName)) {
            allergenName += "\n" + context.getString(R.string.wp_allergies_reactions_ax_label, displayName);
        }

        if (!StringUtils2.isNullOrWhiteSpace(dataSourceName)) {
            allergenName += "\n" + dataSourceName;
        }

        return allergenName;
    }

    /**
     * @return the correct accessibility label for the given allergy
     */
    public String getAccessibilityLabel(Allergy allergy) {
        int label = allergy.getUpdateStatus().accessibilityLabel();
        // A label of 0 means no string resource, since 0 is never a valid resource ID.
        return label == 0 ? "" : context.getString(label);
    }

    /**
     * @return the correct data source string for the given allergy
     */
    public String getDataSourceText(Allergy allergy) {
        if (allergy.isExternalOrg()) {
            // Exactly one organization shows its own name. Any other count, including zero, shows
            // the count instead, e.g. 3 organizations put "3" into the multiple-organization
            // string.
            String organizationName = allergy.getOrgInfo().size() == 1 ?
                    allergy.getOrgInfo().get(0).getOrganizationName()
                    : String.format(context.getString(R.string.wp_community_datasource_multiple_organization), String.valueOf(allergy.getOrgInfo().size()));
            return String.format(context.getString(R.string.wp_community_datasource_from), organizationName);
        } else {
            return "";
        }
    }

    @Override
    public String getHeaderText(Object item){
        // The section header uses the same data source line that ends the description.
        return getDataSourceText((Allergy)item);
    }

    @Override
    public List getOrganizations(Object item){
        // The cast selects the Allergy overload below, so this does not call itself.
        return getOrganizations((Allergy)item);
    }

    /**
     * @return the allergy's organization info objects
     */
    public List<OrganizationInfo> getOrganizations(Allergy allergy){
        return allergy.getOrgInfo();
    }

    /**
     * @return the correct icon resource for the given allergy
     */
    @Override
    public int getIconResId(Object item) {
        return getIconResource((Allergy)item);
    }

    /**
     * @return true if the given allergy comes from an external source, otherwise false
     */
    @Override
    public boolean isExpandable(Object item) {
        return hasDetails((Allergy)item);
    }

    @Override
    public String getNotedLabel(Object item){
        return getReactionsText((Allergy)item);
    }

    /**
     * @return the allergy's name, or an empty string if it has none
     */
    @Override
    public String getTitle(Object item) {
        return getAllergenName((Allergy)item);
    }

    /**
     * Binds the allergy's inline education to the holder, if the host supports it
     * @param itemToOpen the allergy to display
     */
    public void openDetails(Allergy itemToOpen, HealthSummaryViewHolder holder) {
        // Inline education needs the context to be both a ComponentHost and a FragmentActivity.
        // Otherwise nothing is bound.
        if (getContext() instanceof ComponentHost && getContext() instanceof FragmentActivity) {
            holder.bindInlineEducation(itemToOpen.getInlineEducationSource(), getPatientContext(),
                    (ComponentHost) getContext(), (FragmentActivity) getContext());
        }
    }

    @Override
    public void onBindItemExtras(Object item, HealthSummaryViewHolder holder) {
        openDetails((Allergy)item, holder);
    }

    public AllergyAdapter(Context context, List items){
        super(context, items);
    }
}
