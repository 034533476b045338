/*
 * Supplies the shared RecyclerView adapter for health summary lists. Every row inflates the same
 * cell layout. Binding asks the subclass for the title, noted label, combined text, icon and
 * external-source data of the item at that position. Subclasses must implement the three text
 * getters and may override the rest, whose defaults give a non-expandable row with an empty
 * header, no organizations and icon id 0. The patient session context is looked up once in the
 * constructor and exposed for subclasses' extra binding.
 */
package epic.mychart.android.library.healthsummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.List;

public abstract class BaseHealthSummaryAdapter<T> extends RecyclerView.Adapter<HealthSummaryViewHolder> {
    protected Context context;
    /**
     * Held by reference, not copied, so getItemCount reads the size of the caller's list as it is
     * at that moment.
     */
    protected List<T> items;
    protected PatientContext patientContext;

    public Context getContext() {
        return context;
    }

    public PatientContext getPatientContext() {
        return patientContext;
    }

    public BaseHealthSummaryAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        // Resolved once from the current server, user and patient access, so a session change
        // after construction is not seen by this adapter.
        this.patientContext = SessionManager.get().getContext(SessionUtil.getServer(),
                SessionUtil.getUser(), SessionUtil.getCurrentPatientAccess());
    }

    public abstract String getTitle(T item);

    public abstract String getNotedLabel(T item);

    public abstract String getCombinedText(T item);

    public String getHeaderText(T item) {return ""; }

    public boolean isExpandable(T item) { return false; }

    public List<OrganizationInfo> getOrganizations(T item) {
        return null;
    }

    public int getIconResId(T item) {
        return 0;
    }

    public void onBindItemExtras(T item, HealthSummaryViewHolder holder) {
        // Subclasses may bind extra content here (ex inline education).
    }

    @NonNull
    @Override
    public HealthSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.wp_hsu_cell, parent, false);
        return new HealthSummaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HealthSummaryViewHolder holder, int position) {
        T item = items.get(position);
        // getTitle is evaluated twice per bind, once here and once for the external data below.
        holder.bind(getTitle(item), getNotedLabel(item), getCombinedText(item));
        holder.setIcon(getIconResId(item), getContext());
        holder.setExternalData(getHeaderText(item), isExpandable(item), getOrganizations(item), getTitle(item), context);
        // Runs last, after the standard fields are set, so subclasses add to an already-bound
        // holder.
        onBindItemExtras(item, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
