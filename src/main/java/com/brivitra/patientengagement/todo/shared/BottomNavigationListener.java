package com.brivitra.patientengagement.todo.shared;

/**
 * Told which tab of the to-do bottom navigation was chosen.
 */
public interface BottomNavigationListener {
    void onItemSelected(int tabId);
}
