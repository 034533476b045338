/*
 * A debug screen that lists the appointments tracked by the arrival monitoring manager.
 * getLayoutResId supplies the layout that onPostInitialize searches for the list and empty-state
 * views. onPostInitialize then fills a RecyclerView with the monitored appointments through the
 * adapter. When the adapter reports no items, the empty-state view is shown. onFirstLoad sets the
 * screen title.
 */
package epic.mychart.android.library.location.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.AppointmentMonitoringAdapter;

/**
 * Debug activity which shows the monitored appointments
 */
public class AppointmentMonitoringDebugActivity extends TitledMyChartActivity {
    private ViewGroup emptyStateView;
    private RecyclerView recyclerView;
    private AppointmentMonitoringAdapter adapter;

    @Override
    public void saveCustomState(Bundle outState) { }

    @Override
    public boolean shouldHandleResult(Object result) {
        return false;
    }

    @Override
    public void onContentAvailable() { }

    @Override
    public void onContentUnavailable() { }

    @Override
    public boolean isReloadNeeded() {
        return false;
    }

    @Override
    public boolean isDataPresent() {
        return false;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void onFirstLoad() {
        setTitle("Monitored Appointments");
    }

    @Override
    public void restoreCustomState(Bundle savedInstanceState) { }

    @Override
    public int getLayoutResId() {
        return R.layout.wp_apt_monitoring_debug_activity;
    }

    @Override
    public void onPostInitialize() {
        emptyStateView = (ViewGroup)findViewById(R.id.wp_apt_monitoring_activity_emptystate);
        recyclerView = (RecyclerView)findViewById(R.id.wp_apt_monitoring_activity_recyclerview);
        // Fixed size tells RecyclerView that adapter changes do not resize the view itself, so it
        // skips relayout of the list container.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        // The monitored appointments are read at this point; onResume adds nothing to super, so
        // returning to the screen does not reload them.
        adapter = new AppointmentMonitoringAdapter(AppointmentArrivalMonitoringManager.getMonitoredAppointments(this));
        recyclerView.setAdapter(adapter);

        if (adapter.getItemCount() > 0) {
            // INVISIBLE hides the empty state but keeps its layout space, unlike GONE.
            emptyStateView.setVisibility(View.INVISIBLE);
        } else {
            emptyStateView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void onResume() {
        // Only the inherited resume behavior runs here; the list and empty state keep what
        // onPostInitialize set.
        super.onResume();
    }
}
