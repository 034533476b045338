/*
 * Holds three containers, all created empty when the object is built, plus an enabled flag. Only
 * selectedData has helpers, which clear it and test whether it is empty.
 */
package org.kp.m.commons.model;

import android.util.SparseArray;

import java.util.HashMap;

public class SelectedDataCache {

    public HashMap mappedData = null;

    public SparseArray selectedData = null;

    public HashMap indexedData = null;

    public boolean enabled = true;

    public SelectedDataCache() {

        mappedData = new HashMap();
        selectedData = new SparseArray();
        indexedData = new HashMap();
    }



    /*
     * Public helper/utility methods
     *
     */


    public void clearSelectedData() {
        selectedData.clear();
    }

    public boolean isSelectedDataEmpty() {
        return selectedData.size() == 0;
    }

}
