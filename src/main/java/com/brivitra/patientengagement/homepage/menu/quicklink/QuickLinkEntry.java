/*
 * Pairs a menu item with the tone color and icon color used to draw it as a quick link; the
 * constructor sets all three public fields and the getters return them unchanged.
 */
package com.brivitra.patientengagement.homepage.menu.quicklink;

import com.brivitra.patientengagement.homepage.menu.MenuItem2;

public class QuickLinkEntry {
    public MenuItem2 menuItem;
    public int toneColor;
    public int iconColor;

    public QuickLinkEntry(MenuItem2 menuItem, int toneColor, int iconColor) {
        this.menuItem = menuItem;
        this.toneColor = toneColor;
        this.iconColor = iconColor;
    }

    public int getToneColor() {
        return toneColor;
    }

    public MenuItem2 getMenuItem() {
        return menuItem;
    }

    public int getIconColor() {
        return iconColor;
    }
}
