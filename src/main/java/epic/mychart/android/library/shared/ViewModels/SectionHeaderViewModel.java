/*
 * Backs a section header. The title and the has-organizations flag are published through
 * ObservableValue fields that a bound view watches, while the organization list and name are kept
 * as plain fields for getOrganizationInfo. The constructor derives the flag from the list, so it
 * is true only for a non-null, non-empty list.
 */
package epic.mychart.android.library.shared.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;

import java.util.List;

public class SectionHeaderViewModel implements AppointmentBannerListener {
    /**
     * Created holding null and then set by the constructor, so by the time a view can bind it
     * already holds the title.
     */
    @NonNull
    private final ObservableValue titleData = new ObservableValue(null);
    @NonNull
    private final ObservableValue hasOrganizationsData = new ObservableValue(null);
    @Nullable
    private DisplayText organizationName;
    @Nullable
    private List<OrganizationInfo> organizations;

    // region Public Properties
    public void setTitle(@NonNull DisplayText value)
    {
        titleData.setValue(value);
    }

    public void setHasOrganizations(Boolean value)
    {
        hasOrganizationsData.setValue(value);
    }

    public @NonNull ObservableValue getTitleData(){
        return titleData;
    }

    public @NonNull ObservableValue getHasOrganizationsData(){
        return hasOrganizationsData;
    }

    /**
     * Returns null unless the list is non-empty and a name is set. For example, a one-item list
     * with a null name gives null even though hasOrganizations is true.
     */
    public OrganizationInfoData getOrganizationInfo(){
        if(organizations == null || organizations.size() == 0 || organizationName == null) return null;
        return new OrganizationInfoData(organizationName, organizations);
    }

    // region Constructor
    public SectionHeaderViewModel(@NonNull DisplayText title)
    {
        // Delegates with no organizations and no name, so hasOrganizations becomes false and
        // getOrganizationInfo returns null.
        this(title, null, null);
    }

    public SectionHeaderViewModel(@NonNull DisplayText title, @Nullable List<OrganizationInfo> organizations, @Nullable DisplayText organizationName)
    {
        this.organizations = organizations;
        this.organizationName = organizationName;
        setTitle(title);
        setHasOrganizations(organizations != null && organizations.size() > 0);
    }

    /**
     * Pairs the organization name text with its list for the dialog SectionHeaderView opens; the
     * name becomes a string only when a Context is given.
     */
    public static class OrganizationInfoData{
        @NonNull
        private DisplayText displayName;
        @NonNull
        private List<OrganizationInfo> organizations;

        public @Nullable String getDisplayName(Context context) {return displayName.getString(context); }
        public @NonNull List<OrganizationInfo> getOrganizations(){return organizations;}

        public OrganizationInfoData(@NonNull DisplayText displayName, @NonNull List<OrganizationInfo> organizations){
            this.displayName = displayName;
            this.organizations = organizations;
        }
    }
}
