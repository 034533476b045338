package epic.mychart.android.library.prelogin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The preferred organizations (written from its caller, the preferred organizations screen): one
 * row per organization, by name, over the screen's own list, so a reorder moves the entries of that
 * list; the row picked up for a drag is shown activated until the drop.
 */
public class PreferredProvidersAdapter extends ArrayAdapter<WebServer> {
    private final List<WebServer> servers;
    private boolean editMode;
    private int selectedPosition = -1;

    public PreferredProvidersAdapter(Context context, List<WebServer> servers, boolean editMode) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1, servers);
        this.servers = servers;
        this.editMode = editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /** Marks the row picked up for a drag. */
    public void select(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /** Moves the entry at from to position to; the picked-up row moves with it. */
    public void reorder(int from, int to) {
        if (from < 0 || from >= servers.size() || to < 0 || to >= servers.size()) {
            return;
        }
        servers.add(to, servers.remove(from));
        selectedPosition = to;
        notifyDataSetChanged();
    }

    /** The drag ended: no row is picked up any more. */
    public void reorder() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(servers.get(position).getOrganizationName());
        view.setActivated(editMode && position == selectedPosition);
        return view;
    }
}
