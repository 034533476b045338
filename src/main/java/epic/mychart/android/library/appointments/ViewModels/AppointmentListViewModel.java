/*
 * Supplies the shared observable state and default behaviour for appointment list sections: a
 * section header and an observable list of row items. Subclasses fill items. The nested abstract
 * types fix the loading entry points for appointment sections and for wait-list sections.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.mvvmObserver.PEListObservable;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for all lists of appointments.
 */
public abstract class AppointmentListViewModel {
    @NonNull
    public final ObservableValue<SectionHeaderViewModel> sectionHeader;

    @NonNull
    public final PEListObservable items;

    public AppointmentListViewModel() {
        // The header starts null, so hasSelection is false until a subclass sets one.
        sectionHeader = new ObservableValue<>(null);
        items = new PEListObservable(new ArrayList<>());
    }

    /**
     * Clears (or empties) the appointment list.
     */
    public void clearList() {
        items.removeAll();
    }

    /**
     * Behaves the same as clearList here; subclasses can override the two separately.
     */
    public void reset() {
        items.removeAll();
    }

    /**
     * Default ignores the delegate; subclasses that need one override this.
     */
    public <DelegateType extends ViewModelDelegate> void setDelegate(DelegateType delegateType) {
        // NOOP
    }

    /**
     * Defaults to true, so hasItems here reduces to a non-empty check unless a subclass reports
     * its data as still loading.
     */
    public boolean hasLoadedData() {
        return true;
    }

    public boolean hasItems() {
        return hasLoadedData() && items.size() > 0;
    }

    /**
     * True only when a header exists and its title data holds a non-null value. A missing header
     * and a header with a null title both give false.
     */
    public boolean hasSelection() {
        SectionHeaderViewModel section = sectionHeader.getValue();
        if (section == null) {
            return false;
        }

        return section.getTitleData().getValue() != null;
    }

    public abstract static class AppointmentSectionViewModel extends AppointmentListViewModel {

        public abstract void loadTopAppointments(List<Appointment> appointments, boolean showSchedMsgBar, @NonNull List<OrganizationInfo> topAdminMsgOrgs);
        public abstract void loadBottomAppointments(List<Appointment> appointments, boolean showSchedMsgBar, @NonNull List<OrganizationInfo> bottomAdminMsgOrgs);
    }

    public abstract static class WaitListSectionViewModel extends AppointmentListViewModel {
        public abstract void loadWaitList(@NonNull List<Appointment> scheduledAppointments, @NonNull List<Appointment> compositeAppointments, @NonNull List<WaitListEntry> waitListEntries, @NonNull List<OrganizationInfo> adminMessageOrgs, @NonNull List<Appointment> surgicalAppointments);
    }
}
