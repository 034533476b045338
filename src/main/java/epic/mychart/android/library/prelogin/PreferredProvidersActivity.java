package epic.mychart.android.library.prelogin;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.login.activities.LoginActivity;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.PreLoginMyChartActivity;
import epic.mychart.android.library.custominterfaces.ReorderListener;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.prelogin.phonebook.PhonebookCache;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.ThisDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity to show, add, and remove preferred providers.
 */
public class PreferredProvidersActivity extends PreLoginMyChartActivity implements ReorderListener
{
    private final ArrayList<WebServer> preferredServers = new ArrayList<>();
    private PreferredProvidersAdapter adapter;
    private ReorderableOrganizationListView listView;
    private View loadingView;
    //position the list scrolls to when it is shown
    private int scrollPosition = 0;
    //keep track of which thing was checked
    private int checkedPosition = -1; //nothing was checked
    private boolean editMode = false;
    private boolean resetPending;
    private BroadcastReceiver preferencesReceiver;
    private MenuItem editMenuItem;
    //true until the content has been loaded for the first time
    private boolean firstLoad = true;

    @Override
    public void restoreCustomState(Bundle savedInstanceState)
    {
        // These keys must match the ones in saveCustomState. A missing list leaves the current
        // entries as they are.
        ArrayList<WebServer> servers = savedInstanceState.getParcelableArrayList("PreferredProvidersActivity#preferredList");

        if(servers != null)
        {
            preferredServers.clear();
            preferredServers.addAll(servers);
        }
        // The default of true treats a bundle without the flag as a first load.
        firstLoad = savedInstanceState.getBoolean("PreferredProvidersActivity#isFirstLoad", true);
    }

    @Override
    public void saveCustomState(Bundle outState)
    {
        outState.putParcelableArrayList("PreferredProvidersActivity#preferredList", preferredServers);
        outState.putBoolean("PreferredProvidersActivity#isFirstLoad", firstLoad);
    }

    @Override
    public void onItemMoved(int position)
    {
        // The move goes from the last tracked position to the new one, and then tracking moves
        // along. This keeps each step relative. Reporting the same position does nothing.
        if (position != checkedPosition) {
            adapter.reorder(checkedPosition, position);
            checkedPosition = position;
        }
    }

    @Override
    public void onItemReordered(int oldPosition, int newPosition)
    {
        adapter.reorder();
    }

    /**
     * Finishes right away when {@link #isCustomServerUnavailable()} is true.
     */
    @Override
    public void onStart()
    {
        // finish() does not stop this method, so super.onStart() still runs, as the Android
        // lifecycle requires.
        if (isCustomServerUnavailable())
        {
            finish();
        }

        super.onStart();
    }

    @SuppressLint("NewApi")
    @Override
    public void onContentAvailable()
    {
        listView.setEditMode(editMode);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onServerClick);
        loadingView.setVisibility(View.GONE);
        listView.setOnDragListener(this);
        // scrollPosition is set by addServer, so the list shows the org that was added or found.
        // The 10 is the pixel offset from the top.
        listView.setSelectionFromTop(scrollPosition, 10);

        // Every time content arrives, the list is saved, so the loaded order and any added custom
        // server are persisted.
        saveServerList();
    }

    @Override
    public boolean shouldHandleResult(Object context)
    {
        return false;
    }

    @Override
    public void onContentUnavailable()
    {
        List<String> preferredOrgIds = WebServerPreferences.getPreferredOrgIds();

        //if there are no preferred orgids on the first load, bring up the my orgs list
        if (preferredOrgIds.isEmpty() && firstLoad)
        {
            firstLoad = false;
            openServerList();
        }
        else
        {
            // open the my organizations list on the first load if the intent extra autoadd is true
            if (hasAutoAddExtra() && firstLoad)
            {
                openServerList();
            }
            // firstLoad is cleared here so that auto-add opens the picker only once, including
            // after a state restore.
            firstLoad = false;

            loadPhonebook(preferredOrgIds);
        }
    }

    @Override
    public void onFirstLoad()
    {
        listView = findViewById(R.id.PreferredProviders_List);
        loadingView = findViewById(R.id.PreferredProviders_Loading);

        View addServerItem = getLayoutInflater().inflate(R.layout.wp_add_organization_list_item, null, false);

        // The footer is selectable. Its positions are at or beyond adapter.getCount(), which the
        // click and context menu handlers rely on.
        listView.addFooterView(addServerItem, null, true);

        // The adapter is reused across reloads. It wraps preferredServers directly, so every
        // change to that list needs notifyDataSetChanged.
        if (adapter == null)
        {
            adapter = new PreferredProvidersAdapter(this, preferredServers, false);
        }

        setTitle(R.string.wp_prelogin_selected_organization_list_title);
    }

    @Override
    public boolean isReloadNeeded()
    {
        return false;
    }

    @Override
    public Object getRetainedState()
    {
        return null;
    }

    @Override
    public boolean hasCustomHeader()
    {
        return true;
    }

    @Override
    public boolean isDataPresent()
    {
        return !preferredServers.isEmpty();
    }

    @Override
    public int getPreferencesRequestCode()
    {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wp_preferred_providers);

        registerForContextMenu(findViewById(R.id.PreferredProviders_List));

        // If this returns early, no receiver exists, which is why onDestroy checks for null.
        if (getBaseContext() == null)
        {
            return;
        }

        final IntentFilter filter = new IntentFilter();
        filter.addAction("MyChart.Preferences.CustomServerStatusChanged");
        filter.addAction("MyChart.Preferences.InternalPhonebookChanged");

        preferencesReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                if (intent == null)
                {
                    return;
                }

                final String action = intent.getAction();

                if (action == null)
                {
                    return; // nothing to do here
                }
                else if (action.equals("MyChart.Preferences.CustomServerStatusChanged"))
                {
                    final WebServer.CustomServerType serverType = WebServer.getCustomServerType();
                    final boolean serverStatus = intent.getBooleanExtra("MyChart.Preferences.CustomServerStatus", true);
                    final WebServer webServer = WebServer.createCustomServer(PreferredProvidersActivity.this, "Custom Server", "Username", "Password");

                    // A status of true with a web server type inserts the custom server at the
                    // top. A status of false with no custom type removes it. Any other combination
                    // does nothing.
                    if (serverStatus && serverType == WebServer.CustomServerType.CUSTOM_SERVER_WEBSERVER)
                    {
                        addServerOnCustomChange(PreferredProvidersActivity.this, webServer, 0);
                    }
                    else if (!serverStatus && serverType == WebServer.CustomServerType.CUSTOM_SERVER_NONE)
                    {
                        removeServerOnCustomChange(PreferredProvidersActivity.this, webServer);
                    }
                }
                else if (action.equals("MyChart.Preferences.InternalPhonebookChanged"))
                {
                    // This only sets a flag. The list is cleared when the settings screen returns
                    // with request code 0.
                    setResetPending(PreferredProvidersActivity.this, true);
                }
            }
        };

        // The receiver is registered with the local broadcast manager, so only in-process
        // broadcasts reach it. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getBaseContext()).registerReceiver(preferencesReceiver, filter);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (getBaseContext() == null)
        {
            return;
        }

        //unregister the preferences receiver
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getBaseContext());
        if (preferencesReceiver != null)
        {
            localBroadcastManager.unregisterReceiver(preferencesReceiver);
        }
    }

    /**
     * Creates and opens the org picker. This is where users can select orgs (web servers) to add to their list.
     */
    public void openServerList()
    {
        // Request code 1 is handled by the first case of onActivityResult. Code 0 matches
        // getPreferencesRequestCode.
        startActivityForResult(new Intent(this, WebServerListActivity.class), 1);
    }

    /**
     * Creates an intent to launch this activity.
     *
     * @param context The context to launch from
     * @param autoAdd whether the org list is opened right away on the first load.
     * @return The intent
     */
    public static Intent createIntent(Context context, boolean autoAdd)
    {
        final Intent intent = new Intent(context, PreferredProvidersActivity.class);
        // SINGLE_TOP reuses an instance that is already on top instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("epic.mychart.android.library.prelogin.PreferredProvidersActivity.AutoAdd", autoAdd);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // This can run again on a menu that is already inflated. Inflating only when the edit item
        // is missing avoids duplicate items.
        final MenuItem editMenuItem = menu.findItem(R.id.myc_preferredprovidersmenu_edit);
        if(editMenuItem == null)
        {
            getMenuInflater().inflate(R.menu.wp_preferred_providers, menu);
            this.editMenuItem = menu.findItem(R.id.myc_preferredprovidersmenu_edit);
            MenuItemCompat.setContentDescription(this.editMenuItem, getString(R.string.wp_prelogin_edit_organization_accessibility_text));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        //in branded apps, remove the edit button if the only org in the list is missing or the branding org
        if(MyChartManager.isBrandedApp() && adapter.getCount() == 1 && listView.getCount() > 0)
        {
            final WebServer webServer = (WebServer)(listView.getItemAtPosition(0));
            if (webServer == null || webServer.getOrgId().equals(getString(R.string.Branding_OrganizationID)))
            {
                menu.removeItem(R.id.myc_preferredprovidersmenu_edit);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Onclick for edit mode for the delete button.
     *
     * @param buttonView The delete button.
     */
    public void onDeleteItem(View buttonView)
    {
        if(buttonView == null)
        {
            return;
        }

        final ViewParent parent = buttonView.getParent();

        if(parent instanceof View)
        {
            // The delete button sits inside a row view, so the row's list position identifies the
            // server.
            int position = listView.getPositionForView((View)parent);
            removeServerAt(position);

            // In branded apps, leave edit mode once a single org is left.
            if (MyChartManager.isBrandedApp() && adapter.getCount() == 1)
            {
                toggleEditMode(editMenuItem);
            }

            // If you remove the only org in the list, display the add org view
            if(preferredServers.size() == 0)
            {
                openServerList();
            }
        }
    }

    /**
     * Inflates a context menu to edit an item.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {

        if (v.getId() == R.id.PreferredProviders_List)
        {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

            //the menu should not be shown when the user right-clicks the "footer" or the add a server section
            if(info.position >= listView.getCount() - listView.getFooterViewsCount())
            {
                return;
            }

            WebServer org = adapter.getItem(info.position);
            menu.setHeaderTitle(org.getOrganizationName());

            // Org ids containing "custom" and the branding org in branded apps get no remove
            // entry. Item ids 1 and 2 must match the cases in onContextItemSelected.
            boolean isEmpty = org.getOrgId().contains("custom");

            boolean isBrandingOrg = MyChartManager.isBrandedApp() && org.getOrgId().equals(getResources().getString(R.string.Branding_OrganizationID));

            if(!isEmpty && !isBrandingOrg)
            {
                menu.add(0, 1, 1, R.string.wp_webserver_remove_from_defaults);
            }

            menu.add(0, 2, 2, R.string.wp_webserver_select);
        }
    }

    /**
     * Processes the android menu items.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        //Grab the menu info from the context menu
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        switch (item.getItemId())
        {
            case 2:

                selectServerForLogin(adapter.getItem(info.position), info.position);
                return true;
            case 1:
                removeServerAt(info.position);

                // In branded apps, leave edit mode once a single org is left.
                if(editMode && MyChartManager.isBrandedApp() && adapter.getCount() == 1)
                {
                    toggleEditMode(editMenuItem);
                }

                // If you remove the only org in the list, display the add org view
                if(preferredServers.size() == 0)
                {
                    openServerList();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Saves the preferred server list
     */
    private void saveServerList()
    {
        WebServerPreferences.savePreferredServers(preferredServers);
        // RESULT_CANCELED is the default result. Only selectServerForLogin replaces it with
        // RESULT_OK before finishing.
        setResult(RESULT_CANCELED, new Intent(this, LoginActivity.class));
    }

    /**
     * Adds the org chosen in the org selector, or handles a return from the settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 1:
            {
                if (resultCode == RESULT_OK)
                {
                    WebServer server = data.getParcelableExtra("epic.mychart.android.library.prelogin.PreferredProvidersActivity.Extra_addorgid");

                    addServer(server, null);
                    addServer(server, scrollPosition);

                    // We just finished adding an org
                    // Invalidate the options menu so prepareOptions menu can be called again to show the edit button
                    supportInvalidateOptionsMenu();
                }
                else
                {
                    //they didn't select anything so if there is nothing in their preferred orgs list, bring up webserver list
                    if (preferredServers != null && preferredServers.size() == 0)
                    {
                        openServerList();
                    }
                }
                break;
            }
            case 0:
            {
                if (resetPending)
                {
                    resetPending = false;
                    // The internal phonebook changed, so entries loaded from the old phonebook are
                    // dropped before reloading.
                    preferredServers.clear();

                    adapter.notifyDataSetChanged();

                    //open my organizations page otherwise, display list of saved servers
                    if (MyChartManager.isBrandedApp() || WebServer.getCustomServerType() != WebServer.CustomServerType.CUSTOM_SERVER_WEBSERVER)
                    {
                        openServerList();
                    }
                    else
                    {
                        // add the single custom server to the page
                        loadPhonebook(new ArrayList<>());
                    }
                }
                else if(preferredServers.size() == 0) //if there are no servers, bring up my org list (add a server flow)
                {
                    openServerList();
                }
            }
        }
    }

    /**
     * This method removes a server.
     *
     * @param removedServer The server that was removed.
     */
    private void removeServer(WebServer removedServer)
    {
        if (removedServer == null)
        {
            return;
        }

        final String orgId = removedServer.getOrgId();
        removedServer.deleteRememberUserSetting();
        removedServer.deleteSavedUsername();

        final IAuthenticationComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        if (api != null)
        {
            final String orgIdRaw = StringUtils2.getBaseOrgId(orgId);
            // This counts the favorited orgs that share this org's base id, compared without
            // regard to case. Stored device data and biometrics for the org id are cleared only
            // when at most one such org remains.
            final long numOrgsWithThisBaseOrgId = api.getFavoritedOrgs().stream().filter(favOrg -> matchesBaseOrgId(orgIdRaw, favOrg)).count();

            if (numOrgsWithThisBaseOrgId <= 1L)
            {
                ThisDevice.clearStoredData(this, orgId);
                ThisDevice.disableBiometrics(this, orgId);
            }

            //If you remove the org that currently has a covid restricted token, clear that token.
            if (api.hasRestrictedAccessToken(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus, removedServer.getOrgId()))
            {
                api.removeRestrictedAccessTokenFromDevice(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus);
            }
        }

        // Device data is cleared before the server leaves the list. The list is then saved and the
        // adapter refreshed because the adapter is backed by this same list.
        preferredServers.remove(removedServer);
        saveServerList();
        adapter.notifyDataSetChanged();

        // If the removed org was the remembered login org, the preference is blanked so it no
        // longer points at a removed org.
        if (PrefsStore.getString("PrefOrgId", "").equals(orgId))
        {
            PrefsStore.putString("PrefOrgId", "");
        }
    }

    private static boolean matchesBaseOrgId(String orgId, IAuthenticationComponentAPI.PhonebookEntry favOrg)
    {
        return StringUtils2.getBaseOrgId(favOrg.getOrgId()).equalsIgnoreCase(orgId);
    }

    public static void addServerOnCustomChange(PreferredProvidersActivity prefProvidersActivity, WebServer webServer, Integer webServerPosition)
    {
        prefProvidersActivity.addServer(webServer, webServerPosition);
    }

    public static void removeServerOnCustomChange(PreferredProvidersActivity prefProvidersActivity, WebServer webServer)
    {
        prefProvidersActivity.removeServer(webServer);
    }

    public static ArrayList<WebServer> getPreferredServers(PreferredProvidersActivity prefProvidersActivity)
    {
        return prefProvidersActivity.preferredServers;
    }

    public static void setResetPending(PreferredProvidersActivity prefProvidersActivity, boolean resetPending)
    {
        prefProvidersActivity.resetPending = resetPending;
    }

    /**
     * Loads the phonebook and fills the list with the servers of the given org ids, in their order.
     */
    private void loadPhonebook(final List<String> orgIds)
    {
        PhonebookCache.loadPhonebook(this, new PhonebookCache.PhonebookListener()
        {
            @Override
            public void onPhonebookLoaded(ObjectListContainer<WebServer> webServers, boolean fromCache)
            {
                // Once the list has entries, a cached result is ignored. A result that is not from
                // the cache is always processed.
                if (getPreferredServers(PreferredProvidersActivity.this).size() != 0 && fromCache)
                {
                    return; //cached results are skipped once the list has entries
                }

                //Re-order the servers
                int size = orgIds.size();
                WebServer[] orderedServers = new WebServer[size];

                for (WebServer server : webServers.getObjectList())
                {
                    // Each server goes into the slot of its org id's index, so the list follows
                    // the saved order and not the phonebook order. For example, ids [A, B, C] with
                    // the phonebook returning C and A give [A, null, C]. Null slots are skipped
                    // below. With a repeated id, indexOf returns the first index, so later copies
                    // of that id stay null.
                    int index = orgIds.indexOf(server.getOrgId());
                    if (index >= 0)
                    {
                        orderedServers[index] = server;
                    }
                }

                // These servers are added before the ordered loop, so they always sit at the top
                // of the list.
                if (MyChartManager.isEpicSubmittedApp())
                {
                    final WebServer loadedServer = WebServer.loadServer(PreferredProvidersActivity.this);
                    if (!getPreferredServers(PreferredProvidersActivity.this).contains(loadedServer))
                    {
                        getPreferredServers(PreferredProvidersActivity.this).add(loadedServer);
                    }
                }
                else if (!MyChartManager.isBrandedApp() && (WebServer.getCustomServerType() == WebServer.CustomServerType.CUSTOM_SERVER_WEBSERVER))
                {
                    //add the custom web server before the ordered servers
                    final WebServer customServer = WebServer.createCustomServer(PreferredProvidersActivity.this, "Custom Server", "Username", "Password");
                    if (!getPreferredServers(PreferredProvidersActivity.this).contains(customServer))
                    {
                        getPreferredServers(PreferredProvidersActivity.this).add(customServer);
                    }
                }

                for (int i = 0; i < size; i++)
                {
                    final WebServer server = orderedServers[i];

                    // The contains check keeps a server that was already added, such as the custom
                    // or loaded server above, from appearing twice.
                    if (server != null && !getPreferredServers(PreferredProvidersActivity.this).contains(server))
                    {
                        getPreferredServers(PreferredProvidersActivity.this).add(orderedServers[i]);
                    }
                }

                onContentAvailable();
            }

            @Override
            public void onPhonebookError(ServiceError error)
            {
                onServiceError(error, false);
            }
        });
    }

    /**
     * @return Returns true for branded apps whose custom server type is not the phonebook.
     */
    public static boolean isCustomServerUnavailable()
    {
        return MyChartManager.isBrandedApp() && WebServer.getCustomServerType() != WebServer.CustomServerType.CUSTOM_SERVER_PHONEBOOK;
    }

    private boolean hasAutoAddExtra()
    {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("epic.mychart.android.library.prelogin.PreferredProvidersActivity.AutoAdd"))
        {
            return intent.getBooleanExtra("epic.mychart.android.library.prelogin.PreferredProvidersActivity.AutoAdd", false);
        }

        return false;
    }

    private void selectServerForLogin(WebServer server, int position)
    {
        // The chosen org is stored as the preferred login org and returned to the login screen
        // with RESULT_OK.
        PrefsStore.putString("PrefOrgId", server.getOrgId());
        Intent intent = new Intent(PreferredProvidersActivity.this, LoginActivity.class);
        intent.putExtra("LoginFragment.Extras_Selected_Org_Id", server.getOrgId());

        PreferredProvidersActivity.this.setResult(RESULT_OK, intent);

        finish();
    }

    private void removeServerAt(int position)
    {
        // Out-of-range positions, such as the footer, are ignored.
        if (position >= 0 && position < preferredServers.size())
        {
            removeServer(preferredServers.get(position));
        }
    }

    /**
     * Fires when an item of the list is clicked.
     *
     * @param parent The list.
     * @param view The item clicked.
     * @param position  The position clicked in the list.
     * @param id The id.
     */
    private void onServerClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The footer (add organization) item was clicked
        if (position >= adapter.getCount()) {
            openServerList();
            return;
        }

        // In edit mode, taps on rows are ignored so that dragging and deleting don't select an
        // org.
        if (editMode) {
            return;
        }

        selectServerForLogin(adapter.getItem(position), position);

    }

    /**
     * Marks the item at the position as checked.
     */
    @Override
    public boolean selectPosition(int position)
    {
        // Branded apps keep the first item in place
        if (MyChartManager.isBrandedApp() && position == 0)
        {
            return false;
        }
        checkedPosition = position;
        adapter.select(position);
        return true;
    }

    /**
     * Adds a server to the list unless it is already there, then saves the list.
     *
     * @param server The server that was added.
     * @param position The position to add the server to the list.
     */
    private void addServer(WebServer server, @Nullable Integer position)
    {
        if (server == null)
        {
            return;
        }

        //if the org is already in the list, just move on
        boolean alreadyExists = false;
        // Duplicates are found by org id. An existing entry keeps its place and only becomes the
        // scroll target.
        for (int i = 0; i < preferredServers.size(); ++i)
        {
            if (preferredServers.get(i).getOrgId().equals(server.getOrgId()))
            {
                alreadyExists = true;
                //keep track of where it is so the list scrolls to it
                scrollPosition = i;
                break;
            }
        }

        if (!alreadyExists)
        {
            // This is set before the add, so for an appended server it equals its new index. For
            // example, three entries give 3.
            scrollPosition = preferredServers.size();
            if (position != null)
            {
                preferredServers.add(position, server);
            }
            else
            {
                preferredServers.add(server);
            }

            adapter.notifyDataSetChanged();
        }

        // The list is saved even when the server was already present.
        saveServerList();
    }

    @Override
    public void onPause()
    {
        // While editing, the list is saved on pause so that reordering is kept if the activity
        // does not come back.
        if(editMode) {
            saveServerList();
        }

        super.onPause();
    }

    @Override
    public void onStop()
    {
        // Leaving edit mode on stop also saves the list, because toggleEditMode saves when it
        // switches edit mode off.
        if (editMode)
        {
            toggleEditMode(editMenuItem);
        }
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int itemId = item.getItemId();

        if (itemId == R.id.myc_preferredprovidersmenu_add)
        {
            openServerList();
            return true;
        }
        else if (itemId == R.id.myc_preferredprovidersmenu_edit)
        {
            toggleEditMode(item);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles edit mode for this activity.
     *
     * @param item The menu item.
     */
    public void toggleEditMode(MenuItem item)
    {
        //set it to whatever it isn't
        editMode = !editMode;

        listView.setEditMode(editMode);

        adapter.setEditMode(editMode);
        //change the title and icon based on the state
        if (!editMode)
        {
            item.setTitle(R.string.wp_generic_button_title_edit);
            MenuItemCompat.setContentDescription(editMenuItem, getString(R.string.wp_prelogin_edit_organization_accessibility_text));
            item.setIcon(R.drawable.wp_icon_action_edit);
            // Reordering and removals are saved each time edit mode ends.
            saveServerList();
        }
        else
        {
            item.setTitle(R.string.wp_generic_button_title_done);
            MenuItemCompat.setContentDescription(editMenuItem, getString(R.string.wp_generic_button_title_done));
            item.setIcon(R.drawable.wp_icon_action_accept);
        }

        adapter.notifyDataSetChanged();
    }

}
