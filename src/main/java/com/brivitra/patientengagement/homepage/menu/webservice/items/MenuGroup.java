package com.brivitra.patientengagement.homepage.menu.webservice.items;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.homepage.MenuItems;
import com.brivitra.patientengagement.homepage.menu.views.MenuHeaderView;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of menu items deserialized by Gson from the web response. filterMenuItems narrows the
 * items array in place.
 */
public class MenuGroup implements MenuHeaderView.DisplayTextSource {
    @SerializedName("Id")
    private String _id;

    @SerializedName("Name")
    private String _displayText;

    @SerializedName("Items")
    private MenuItem[] _items;

    /**
     * Filters out menu items from this group that are not supported by the currently available web service applications
     * @param apps   Application names currently available on the web service
     */
    public void filterMenuItems(@NonNull List<String> apps) {
        // Replaces the group's own array, so the unfiltered items are gone after this call.
        _items = filterMenuItems(apps, _items);
    }

    /**
     * Filters out a list of menu items that are not supported the currently available web service applications
     * @param apps   Application names currently available on the web service
     * @param menuItems   Array of menu items to filter
     *
     * @return  Array of valid menu items
     */
    public static MenuItem[] filterMenuItems(@NonNull List<String> apps, @NonNull MenuItem[] menuItems) {
        // Null entries are dropped, and so are items whose applications match none of apps. Items
        // that stay keep their original order. An empty result is a zero-length array, not null.
        List<MenuItem> itemList = new ArrayList<>();
        for (MenuItem menuItem : menuItems) {
            if (menuItem != null && menuItem.isValidApp(apps)) {
                itemList.add(menuItem);
            }
        }
        MenuItem[] validItems = new MenuItem[itemList.size()];
        for (int i = 0; i < itemList.size(); i++) {
            validItems[i] = itemList.get(i);
        }
        return validItems;
    }

    /**
     * Builds a fixed group locally instead of from the response. Its items get their application
     * list from the MenuItem copy constructor.
     */
    public static MenuGroup getMenuForInternalBuilds() {
        MenuGroup group = new MenuGroup();
        group._id = "internal";
        group._displayText = "Acme Internal Tools";
        group._items = new MenuItem[]{
                new MenuItem(MenuItems.getTestAppointmentItem()),
                new MenuItem(MenuItems.getButtonSandboxItem())
        };
        return group;
    }

    @Override
    public CharSequence getDisplayText() {
        return _displayText;
    }

    public MenuItem[] getMenuItems() {
        return _items;
    }
}
