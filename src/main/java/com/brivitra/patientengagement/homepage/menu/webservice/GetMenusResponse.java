package com.brivitra.patientengagement.homepage.menu.webservice;

import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuGroup;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The home page menus the server answers (GetMenus), keyed by person: the menu groups, the quick
 * links and the menu titles, and the persons whose COVID quick access is hidden.
 */
public class GetMenusResponse {
    @SerializedName("Menus")
    private Map<String, MenuGroup[]> keyedMenus;

    @SerializedName("QuickLinkMenus")
    private Map<String, MenuItem[]> keyedQuickLinkMenus;

    @SerializedName("MenuTitles")
    private Map<String, String> keyedMenuTitles;

    @SerializedName("PersonsHideCovidQuickAccess")
    private List<String> personsHideCovidQuickAccess;

    public Map<String, MenuGroup[]> getKeyedMenus() {
        return keyedMenus;
    }

    public Map<String, MenuItem[]> getKeyedQuickLinkMenus() {
        return keyedQuickLinkMenus;
    }

    public Map<String, String> getKeyedMenuTitles() {
        return keyedMenuTitles;
    }

    public List<String> getPersonsHideCovidQuickAccess() {
        return personsHideCovidQuickAccess;
    }
}
