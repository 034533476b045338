/*
 * Generic base for sections that show a titled, expandable list of row view models for an
 * appointment. The section state is a RowViewState held in the rowState observable; subclasses
 * build it in loadForAppointment. reset clears the current state back to an expanded, empty list
 * with no subtitle, keeping the title.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;

import java.util.ArrayList;
import java.util.List;

public abstract class RowListViewModel<RowViewModelType> {
    /**
     * RowViewState is a collection of datums that represents the data presented in a RowListViewModel subclass.
     */
    public static final class RowViewState<RowViewModelType> {
        @Nullable private DisplayText title;
        @Nullable private DisplayText subtitle;
        @NonNull private List<RowViewModelType> rows;
        private boolean expanded;

        /**
         * Title and subtitle are resolved with the given context on each call; an unset value
         * yields null.
         */
        @Nullable
        public String getSubtitle(@NonNull Context context) {
            return subtitle == null ? null : subtitle.getString(context);
        }

        @Nullable
        public String getTitle(@NonNull Context context) {
            return title == null ? null : title.getString(context);
        }

        public void setSubtitle(@Nullable DisplayText theSubtitle) {
            subtitle = theSubtitle;
        }

        public void setTitle(@Nullable DisplayText aTitle) {
            title = aTitle;
        }

        public RowViewState() {
            rows = new ArrayList<>();
        }

        @NonNull
        public List<RowViewModelType> getRows() {
            return rows;
        }

        /**
         * The list is stored as given, so the caller's list becomes the state's row list.
         */
        public void setRows(@NonNull List<RowViewModelType> theRows) {
            rows = theRows;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean isExpanded) {
            expanded = isExpanded;
        }
    }

    @NonNull public final ObservableValue rowState;

    public RowListViewModel() {
        // rowState starts as null until a subclass publishes a state; reset does nothing before
        // then.
        rowState = new ObservableValue(null);
    }

    public abstract void loadForAppointment(@NonNull Appointment appointment);

    public void reset() {
        RowViewState<RowViewModelType> viewState = (RowViewState<RowViewModelType>)rowState.getValue();
        if (viewState == null) {
            return;
        }

        // reset changes the existing state object in place, keeps its title, and then publishes
        // the same object again through setValue.
        viewState.setExpanded(true);
        viewState.setSubtitle((DisplayText) null);
        viewState.setRows(new ArrayList<RowViewModelType>());
        rowState.setValue(viewState);
    }
}
