package com.brivitra.patientengagement.homepage.menu.quicklink;

import com.brivitra.patientengagement.homepage.menu.MenuEntry;

/**
 * Tone color fills the button only for "More" in bind. Icon color tints every icon.
 */
public class QuickLinkEntry {
    public MenuEntry menuItem;
    public int toneColor;
    public int iconColor;

    public QuickLinkEntry(MenuEntry menuItem, int toneColor, int iconColor) {
        this.menuItem = menuItem;
        this.toneColor = toneColor;
        this.iconColor = iconColor;
    }

    public int getToneColor() {
        return toneColor;
    }

    public MenuEntry getMenuItem() {
        return menuItem;
    }

    public int getIconColor() {
        return iconColor;
    }
}
