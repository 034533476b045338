package com.brivitra.patientengagement.core.ui;

/**
 * Listener interface to wait for a navigation item to be clicked by the user.
 */
public interface NavItemClickListener {
    /**
     * Triggered whenever one of the navigation items is clicked.
     * @param pos The position of the navigation item clicked.
     */
    void onNavItemClicked(int pos);
}
