package com.brivitra.patientengagement.homepage.menu;

import com.brivitra.patientengagement.homepage.HomePageActionListener;

/**
 * The screen that shows the home page menu: handles the menu's selections and closes it.
 */
public interface HomePageMenuListener extends HomePageActionListener {
    void closeMenu();
}
