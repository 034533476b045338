/*
 * View callbacks to open a department's detail by list position or refresh the list.
 */
package org.kp.m.locator.presentation;

public interface LocatorDepartmentListView {

    void loadDepartmentDetail(int position);

    void updateDepartmentList();
}
