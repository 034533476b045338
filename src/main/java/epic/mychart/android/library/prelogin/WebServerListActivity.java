/*
 * Shows the phonebook's organizations as a plain list of names and hands the tapped one back to
 * the calling screen. servers and the adapter's names are filled together in the phonebook
 * callback, so a list position indexes both. Picking a row sets RESULT_OK with the WebServer as an
 * extra and finishes the screen. A phonebook error shows its message as a toast and closes the
 * screen without setting a result.
 */
package epic.mychart.android.library.prelogin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.prelogin.phonebook.PhonebookCache;

/**
 * The organizations of the phonebook to add one from (written from its caller, the preferred
 * organizations screen): picking one returns it to that screen under its add-organization extra.
 */
public class WebServerListActivity extends AppCompatActivity {
    /**
     * Kept in the same order as the adapter's names so the click position can pick the matching
     * server.
     */
    private final List<WebServer> servers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListView listView = new ListView(this);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        setContentView(listView);
        // The extra key spells out the receiving screen's class and extra name, so it must match
        // the key that screen reads.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("epic.mychart.android.library.prelogin.PreferredProvidersActivity.Extra_addorgid", servers.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
        PhonebookCache.loadPhonebook(this, new PhonebookCache.PhonebookListener() {
            @Override
            public void onPhonebookLoaded(ObjectListContainer<WebServer> webServerList, boolean refreshListOnNotifyComplete) {
                // Both lists are cleared first, so a second callback replaces the entries rather
                // than appending to them.
                servers.clear();
                servers.addAll(webServerList.getObjectList());
                adapter.clear();
                for (WebServer server : servers) {
                    adapter.add(server.getOrganizationName());
                }
            }

            @Override
            public void onPhonebookError(ServiceError error) {
                Toast.makeText(WebServerListActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
