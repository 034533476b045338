/*
 * Holds the menu groups and quick-link items from the menus web service and exposes them as
 * LiveData maps keyed by string ids. getMenus and getQuickLinkMenus go through initMenus, which
 * registers a reload receiver once, refreshes the synonym additions, creates both LiveData holders
 * and starts a load only on the first request unless a reload is asked for. loadMenus fetches
 * through a data provider. On success setMenus and setQuickLinkMenus post-process the maps before
 * publishing them; on failure both publish empty maps. A local "MenuLiveModel.Reload_Menu"
 * broadcast reloads without calling the success or failure hooks, and onCleared unregisters the
 * receiver.
 */
package com.brivitra.patientengagement.homepage.menu.webservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.homepage.HomePageComponentAPI;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuGroup;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenusLiveModel extends LiveModel {
    /**
     * Keys are person identifiers, as getFeature shows; values are that person's menu groups in
     * display order.
     */
    private MutableLiveData<Map<String, MenuGroup[]>> _menus;
    /**
     * Looked up by getQuickLinks with a patientCSN key.
     */
    private MutableLiveData<Map<String, MenuItem[]>> _quickLinkMenus;
    /**
     * Maps an item id to one extra synonym; it is rebuilt from the context on each initMenus or
     * reloadMenus call that has a context.
     */
    private Map<String, String> _synonymsToAppend;

    /**
     * Null until the first successful load; replaced wholesale on each success.
     */
    private Map<String, String> _menuTitles;
    private List<String> _personsHideCovidQuickAccess;

    /**
     * The receiver and manager are created together on the first initMenus call with a context,
     * and cleared together in onCleared.
     */
    private BroadcastReceiver _broadcastReceiver;
    private LocalBroadcastManager _localBroadcastManager;

    private void loadMenus(@NonNull final UserContext userContext, @NonNull IMenuViewModelDataProvider menuDataProvider) {
        loadMenus(userContext, menuDataProvider, false);
    }

    /**
     * reloadingOnly true is used by broadcast reloads and skips the onMenuLoadSucceeded and
     * onMenuLoadFailed hooks.
     */
    private void loadMenus(@NonNull final UserContext userContext, @NonNull IMenuViewModelDataProvider menuDataProvider, final boolean reloadingOnly) {
        _loadingStatus = LoadingStatus.LOADING;
        menuDataProvider.loadData(userContext,
                new CompleteListener<GetMenusResponse>() {
                    @Override
                    public void onWebServiceComplete(final GetMenusResponse response) {

                        _loadingStatus = LoadingStatus.SUCCESS;

                        // Titles and the hide list are stored before setMenus publishes, so
                        // observers notified by setValue can already read them.
                        setMenuTitles(MenusLiveModel.this, response.getKeyedMenuTitles());
                        setPersonsHideCovidQuickAccess(MenusLiveModel.this, response.getPersonsHideCovidQuickAccess());

                        final Map<String, MenuGroup[]> responseKeyedMenus = response.getKeyedMenus();
                        setMenus(responseKeyedMenus);
                        final Map<String, MenuItem[]> responseKeyedQuickLinkMenus = response.getKeyedQuickLinkMenus();
                        setQuickLinkMenus(responseKeyedQuickLinkMenus);
                        if (!reloadingOnly) {
                            onMenuLoadSucceeded();
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException ex) {
                        // ex can be null: WebServiceMenuDataProvider reports an unavailable home
                        // page feature by passing null.
                        if (ex != null && ex.getSourceException() != null) {
                            ex.getSourceException().printStackTrace();
                        }
                        _loadingStatus = LoadingStatus.FAILURE;
                        // Empty maps are published so observers still receive a value; getFeature
                        // and getQuickLinks then return null for every key.
                        final Map<String, MenuGroup[]> emptyMenus = new HashMap<>();
                        setMenus(emptyMenus);
                        final Map<String, MenuItem[]> emptyQuickLinkMenus = new HashMap<>();
                        setQuickLinkMenus(emptyQuickLinkMenus);
                        if (!reloadingOnly) {
                            onMenuLoadFailed();
                        }
                    }
                });
    }

    @NonNull
    public LiveData<Map<String, MenuItem[]>> getQuickLinkMenus(@NonNull Context context, @NonNull UserContext userContext) {
        // With reload false only the first call fetches; later calls just return the existing
        // LiveData.
        initMenus(context, userContext, new WebServiceMenuDataProvider(), false);
        return _quickLinkMenus;
    }

    @NonNull
    public LiveData<Map<String, MenuItem[]>> getQuickLinkMenus(@NonNull Context context, @NonNull UserContext userContext, boolean reload) {
        initMenus(context, userContext, new WebServiceMenuDataProvider(), reload);
        return _quickLinkMenus;
    }

    public static void setMenuTitles(MenusLiveModel viewModel, Map<String, String> stringKeyedMenuTitles) {
        viewModel._menuTitles = stringKeyedMenuTitles;
    }

    /**
     * Only in internal builds, each non-null group array is replaced by a copy one longer, with
     * MenuGroup.getMenuForInternalBuilds last; three groups become four. Replacing the value of an
     * existing key is not a structural change to the map, so put is allowed while iterating
     * keySet.
     */
    public static void addExtraItemsForInternalBuilds(@NonNull Map<String, MenuGroup[]> stringKeyedMenus) {
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent != null && applicationComponent.isInternalBuild()) {
            for (String key : stringKeyedMenus.keySet()) {
                MenuGroup[] existingConfigurations = stringKeyedMenus.get(key);
                if (existingConfigurations == null) {
                    continue;
                }

                MenuGroup[] updatedConfigurations = new MenuGroup[existingConfigurations.length + 1];
                for (int i = 0; i < existingConfigurations.length; i++) {
                    updatedConfigurations[i] = existingConfigurations[i];
                }
                updatedConfigurations[updatedConfigurations.length - 1] = MenuGroup.getMenuForInternalBuilds();

                stringKeyedMenus.put(key, updatedConfigurations);
            }
        }
    }

    private void addSynonyms(@NonNull Map<String, MenuGroup[]> stringKeyedMenus) {
        // With no synonyms to add, the menus are left untouched.
        if (_synonymsToAppend == null || _synonymsToAppend.size() < 1) {
            return;
        }

        for (MenuGroup[] menuGroups : stringKeyedMenus.values()) {
            for (MenuGroup menuGroup : menuGroups) {
                MenuItem[] menuItems = menuGroup.getMenuItems();
                for (MenuItem menuItem : menuItems) {
                    if (_synonymsToAppend.containsKey(menuItem.getId())) {
                        // Arrays cannot grow, so the synonyms are copied into a list, extended and
                        // written back; ["a","b"] becomes ["a","b",extra].
                        ArrayList<String> newSynonyms = new ArrayList<String>(Arrays.asList(menuItem.getSynonyms()));
                        newSynonyms.add(_synonymsToAppend.get(menuItem.getId()));
                        String[] updatedSynonyms = new String[newSynonyms.size()];
                        newSynonyms.toArray(updatedSynonyms);
                        menuItem.setSynonyms(updatedSynonyms);
                    }
                }
            }
        }
    }

    public static void setPersonsHideCovidQuickAccess(MenusLiveModel viewModel, List<String> personsHideCovidQuickAccess) {
        viewModel._personsHideCovidQuickAccess = personsHideCovidQuickAccess;
    }

    public class WebServiceMenuDataProvider implements IMenuViewModelDataProvider {
        @Override
        public void loadData(@NonNull UserContext userContext, @NonNull CompleteListener<GetMenusResponse> completeListener, @NonNull ErrorListener errorListener) {
            // The request is sent only when an organization exists and offers HOME_PAGE; otherwise
            // the error path runs with a null exception and publishes empty menus.
            if (userContext.getOrganization() != null
                    && userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE)) {
                // Asks for 4 shortcut buttons and sends the application keys from the component
                // registry.
                GeneratedMenuWebServiceAPI.getApi()
                        .getMenus(userContext, 4, getApplicationKeys())
                        .setCompleteListener(completeListener)
                        .setErrorListener(errorListener)
                        .run();
            } else {
                errorListener.onWebServiceError(null);
            }
        }
    }

    public interface IMenuViewModelDataProvider {
        void loadData(@NonNull UserContext userContext, @NonNull CompleteListener<GetMenusResponse> completeListener, @NonNull ErrorListener errorListener);
    }

    /**
     * Static entry point used by the broadcast receiver to start a reload.
     */
    public static void reloadMenusOf(MenusLiveModel viewModel, Context context, UserContext userContext) {
        viewModel.reloadMenus(context, userContext);
    }

    /**
     * Holds at most one entry, added when the language picker is available; otherwise the map is
     * empty and addSynonyms does nothing.
     */
    private static Map<String, String> getSynonymsToAppend(Context context) {
        Map<String, String> synonymsToAppend = new HashMap<>();
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (myChartRefComponentAPI != null) {
            if (myChartRefComponentAPI.isLanguagePickerAvailable(context)) {
                synonymsToAppend.put("32804", context.getString(R.string.wp_language_picker_title));
            }
        }
        return synonymsToAppend;
    }

    private void initMenus(@Nullable Context context, @NonNull final UserContext userContext, @NonNull IMenuViewModelDataProvider menuViewModelDataProvider, boolean reloading) {
        // Registered only once per model and only when a context is given. The receiver captures
        // the userContext of that first call, so every broadcast reload uses it.
        if (context != null && _broadcastReceiver == null) {
            _broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    reloadMenusOf(MenusLiveModel.this, context, userContext);
                }
            };
            _localBroadcastManager = LocalBroadcastManager.getInstance(context);
            _localBroadcastManager.registerReceiver(_broadcastReceiver,
                    new IntentFilter("MenuLiveModel.Reload_Menu"));
        }
        if (context != null) {
            _synonymsToAppend = getSynonymsToAppend(context);
        }
        // A null _menus marks the first request, and both holders are created together. After
        // that, a call returns without fetching unless reloading is true.
        if (_menus == null) {
            // Have not loaded menus before.
            _menus = new MutableLiveData<Map<String, MenuGroup[]>>();
            _quickLinkMenus = new MutableLiveData<Map<String, MenuItem[]>>();
        } else if (!reloading) {
            // Menus for this view model have already been requested.
            return;
        }

        loadMenus(userContext, menuViewModelDataProvider);
    }

    private void reloadMenus(@Nullable Context context, @NonNull UserContext userContext) {
        if (context != null) {
            _synonymsToAppend = getSynonymsToAppend(context);
        }
        // A reload always fetches from the web service with reloadingOnly true. setMenus and
        // setQuickLinkMenus create the holders if initMenus never ran.
        loadMenus(userContext, new WebServiceMenuDataProvider(), true);
    }

    /**
     * Returns an empty list when the component is not registered; otherwise returns whatever the
     * component supplies.
     */
    public List<String> getApplicationKeys() {
        List<String> applicationKeys = new ArrayList<>();
        IMyChartRefComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (api != null) {
            applicationKeys = api.getApplicationKeys();
        }
        return applicationKeys;
    }

    @Nullable
    public Map<String, String> getMenuTitles() {
        return this._menuTitles;
    }

    /**
     * Same first-request-only loading as getQuickLinkMenus without reload; both share one fetch
     * and one receiver.
     */
    public LiveData<Map<String, MenuGroup[]>> getMenus(@NonNull Context context, @NonNull UserContext userContext) {
        initMenus(context, userContext, new WebServiceMenuDataProvider(), false);
        return _menus;
    }

    @Nullable
    public MenuItem2 getFeature(String featureID, Person person) {
        if (_menus == null || _menus.getValue() == null) {
            return null;
        }
        if (featureID == null || person == null) {
            return null;
        }
        if (!_menus.getValue().containsKey(person.getIdentifier())) {
            return null;
        }
        MenuGroup[] menuGroups = _menus.getValue().get(person.getIdentifier());
        for (MenuGroup menuGroup : menuGroups) {
            for (MenuItem menuItem : menuGroup.getMenuItems()) {
                if (menuItem.getId().equals(featureID)) {
                    return menuItem;
                }
            }
        }
        return null;
    }

    @Nullable
    public List<String> getPersonsHideCovidQuickAccess() {
        return this._personsHideCovidQuickAccess;
    }

    /**
     * Returns null until quick links are published, for a null key, or for a key absent from the
     * map.
     */
    public MenuItem[] getQuickLinks(String patientCSN) {
        if (_quickLinkMenus == null || _quickLinkMenus.getValue() == null) {
            return null;
        }
        if (patientCSN == null) {
            return null;
        }
        if (!_quickLinkMenus.getValue().containsKey(patientCSN)) {
            return null;
        }
        return _quickLinkMenus.getValue().get(patientCSN);
    }

    /**
     * Empty hook for subclasses, called only after the first load succeeds, never after a
     * broadcast reload.
     */
    public void onMenuLoadSucceeded() {
    }

    /**
     * Empty hook for subclasses, called only when a non-reload load fails.
     */
    public void onMenuLoadFailed() {
    }

    /**
     * Processing runs in this order: add the internal-build group, append synonyms, then filter
     * every group by application keys. The internal group is therefore filtered too, and the input
     * map is changed in place.
     */
    public void setMenus(@NonNull Map<String, MenuGroup[]> stringKeyedMenus) {
        if (_menus == null) {
            _menus = new MutableLiveData<Map<String, MenuGroup[]>>();
        }

        addExtraItemsForInternalBuilds(stringKeyedMenus);
        this.addSynonyms(stringKeyedMenus);

        for (String id : stringKeyedMenus.keySet()) {
            MenuGroup[] menuGroups = stringKeyedMenus.get(id);
            for (MenuGroup menuGroup : menuGroups) {
                menuGroup.filterMenuItems(getApplicationKeys());
            }
        }

        // The same map is handed to HomePageComponentAPI before LiveData observers are notified.
        HomePageComponentAPI.setStaticMenus(stringKeyedMenus);

        _menus.setValue(stringKeyedMenus);
    }

    public void setQuickLinkMenus(@NonNull Map<String, MenuItem[]> stringKeyedMenus) {
        if (_quickLinkMenus == null) {
            _quickLinkMenus = new MutableLiveData<Map<String, MenuItem[]>>();
        }

        // Builds a new map and drops keys whose value is null; {"a": items, "b": null} becomes
        // {"a": filtered items}.
        Map<String, MenuItem[]> filteredMenus = new HashMap<>();
        for (String key : stringKeyedMenus.keySet()) {
            if (stringKeyedMenus.get(key) != null) {
                filteredMenus.put(key, MenuGroup.filterMenuItems(getApplicationKeys(), stringKeyedMenus.get(key)));
            }
        }

        _quickLinkMenus.setValue(filteredMenus);
    }

    /**
     * Unregisters the menu reload receiver.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        // Both references are cleared after unregistering, so a second onCleared call does
        // nothing.
        if (_broadcastReceiver != null && _localBroadcastManager != null) {
            _localBroadcastManager.unregisterReceiver(_broadcastReceiver);
            _broadcastReceiver = null;
            _localBroadcastManager = null;
        }
    }
}
