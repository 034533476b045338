package org.kp.m.commons.model;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import org.kp.m.commons.usecase.model.ExceptionHours;
import org.kp.m.commons.usecase.model.FacilityOperatingHours;
import org.kp.m.commons.usecase.model.UrgentCareHours;

/**
 * In-memory lookup store for department and facility data. The maps are raw-typed, so the casts in
 * the getters throw ClassCastException if a caller stores a different value type under a key.
 */
public class DepartmentCache {

    /**
     * Department name to category id, filled by addColoradoDefinitionToHash.
     */
    public HashMap coloradoDefinitions = null;

    /**
     * Facility id to the ArrayList of Department2 rows for that facility.
     */
    public SparseArray coloradoSelectedData = null;

    /**
     * Uses LinkedHashMap so that getColoradoSelectedFilters returns names in the order they were
     * set.
     */
    public Map coloradoSelectedFilters = null;
    public ArrayList coloradoSelectedFiltersForAnalytics;

    public Map coloradoSwitchSelected = null;

    public HashMap coloradoFacilityHours = null;

    public HashMap byApptDeptHours = null;
    public HashMap urgentCareDeptHours = null;
    public HashMap emergencyServicesDeptHours = null;
    public HashMap pharmacyDeptHours = null ;
    public List<UrgentCareHours> urgentCareHours;

    // Maps holding the facility operating hours and exception hours
    public Map facilityOperatingHours;
    public Map departmentExceptionHours;
    public Map exceptionHours;
    public HashMap afterHoursDepartments;
    /**
     * While true, isColoradoFaciltiyAllowed accepts every facility without looking at any data.
     */
    public boolean allColoradoSelected = true;
    public boolean allColoradoSwitchSelected = true;
    public boolean coloradoOpenSwitchSelected = false;

    public List<Pair<Integer, String>> selectedHealthPlanList;
    public List<String> facilityTypeList, healthPlanList;
    public Map departmentNameTemporarilyClosed;
    public Map temporarilyClosedDepartments;


    /**
     * Every collection starts empty rather than null. coloradoSelectedFiltersForAnalytics is the
     * exception: it stays null until setColoradoSelectedFilters runs.
     */
    public DepartmentCache() {

        coloradoDefinitions = new HashMap();
        coloradoSelectedData = new SparseArray();
        coloradoSelectedFilters = new LinkedHashMap();
        coloradoSwitchSelected = new LinkedHashMap();
        coloradoFacilityHours = new HashMap();
        byApptDeptHours = new HashMap();
        urgentCareDeptHours = new HashMap();
        emergencyServicesDeptHours = new HashMap();
        urgentCareHours = new ArrayList<>();
        facilityOperatingHours = new HashMap();
        departmentExceptionHours = new HashMap();
        exceptionHours = new HashMap();
        selectedHealthPlanList = new ArrayList<>();
        facilityTypeList = new ArrayList<>();
        healthPlanList = new ArrayList<>();
        departmentNameTemporarilyClosed = new HashMap<Integer, String>();
        temporarilyClosedDepartments = new HashMap<Integer, String>();
        pharmacyDeptHours = new HashMap();
        afterHoursDepartments = new HashMap();
    }

    /**
     * return afterHours department info
     * @param categoryId category Id
     *
     * @return returns afterHours department Info
     */
    public DepartmentHours getAfterHoursDept(int categoryId) {
        // Returns null when nothing is stored for categoryId. The int is boxed to Integer, which
        // matches the key used by addAfterHoursDeptToHash.
        return (DepartmentHours) afterHoursDepartments.get(categoryId);
    }
    
    public void addAfterHoursDeptToHash(int categoryId, DepartmentHours deptHours) {
        // The first entry for a category wins, and later calls for the same category are ignored.
        afterHoursDepartments.putIfAbsent(categoryId,deptHours);
    }

    /**
     * Sets Health Plan List
     */

    public void addSelectedHealthPlanIntoList(List<Pair<Integer, String>> selectedHealthPlan) {
        // Stores the caller's list itself, so later changes the caller makes show through the
        // getter. Passing null makes the getter return null.
        selectedHealthPlanList = selectedHealthPlan;
    }

    /**
     * Returns Health Plan list
     */
    public List<Pair<Integer, String>> getSelectedHealthPlanList() {
        return selectedHealthPlanList;
    }

    /**
     * Sets facility type List
     */
    public void addFacilityTypeIntoList(List<String> facilityType) {
        facilityTypeList = facilityType;
    }

    /**
     * Returns facility List
     */

    public List<String> getFacilityTypeList() {
        return facilityTypeList;
    }

    /**
     * Sets HealthPlan List
     */
    public void addHealthPlanIntoList(List<String> healthPlan) {
        healthPlanList = healthPlan;
    }

    /**
     * Returns healthplan List
     */
    public List<String> getHealthPlanList() {
        return healthPlanList;
    }


    /*
     * Hashtable Accesors
     *
     *
     * The following are simple wrappers around a hashtable.
     */

    public void addDepartmentNameTemporarilyClosed(int departmentId, String departmentName) {
        // A later call with the same departmentId replaces the stored name.
        departmentNameTemporarilyClosed.put(departmentId, departmentName);
    }

    public String getDepartmentNameTemporarilyClosed(int departmentId) {
        return (String) departmentNameTemporarilyClosed.get(departmentId);
    }

    public boolean isDepartmentNameTemporarilyClosed() {
        return departmentNameTemporarilyClosed.isEmpty();
    }

    public void clearDepartmentNameTemporarilyClosed() {
        departmentNameTemporarilyClosed.clear();
    }

    /*
     * Hashtable Accesors for coloradoDefinitions collection
     *
     * The following are simple wrappers around a hashtable.
     */

    public void addColoradoDefinitionToHash(String deptName,
            int deptCategoryId) {
        coloradoDefinitions.put(deptName, deptCategoryId);
    }

    public Integer getColoradoDefinitionCategoryIdForDepartmentName(String deptName) {
        // Returns null for a name that was never defined. Callers that unbox the result, such as
        // getDepartmentIdForFacility, throw NullPointerException for such a name.
        return (Integer) coloradoDefinitions.get(deptName);
    }

    public ArrayList<String> getColoradoDefinitionDepartmentNames() {
        // Order follows HashMap iteration, not the order in which definitions were added.
        ArrayList<String> names = new ArrayList<String>();

        Set<String> deptNames = coloradoDefinitions.keySet();
        for( String deptName : deptNames) {
            names.add(deptName);
        }

        return names;
    }

    public void clearColoradoDefinitions() {
        coloradoDefinitions.clear();
    }


    /*
     * Hashtable Accesors for coloradoSelectedData collection
     *
     * The following are simple wrappers around a hashtable.
     */

    @SuppressWarnings("unchecked")
    public ArrayList<Department2> getColoradoSelectedData(int facilityKey) {
        // Returns null when no list is stored for facilityKey.
        return (ArrayList<Department2>) ( coloradoSelectedData.get(facilityKey) );
    }

    public void addColoradoSelectedDataToHash(int facilityKey,
                                              ArrayList<Department2> departments) {
        // Replaces any list already stored for the facility, and keeps the caller's list rather
        // than a copy.
        coloradoSelectedData.put(facilityKey, departments);
    }

    public boolean isColoradoSelectedDataEmpty() {
        return coloradoSelectedData.size() == 0;
    }

    public void clearColoradoSelectedData() {
        coloradoSelectedData.clear();
    }


    /*
     * Hashtable Accesors for coloradoSelectedFilters collection
     *
     * The following are simple wrappers around a hashtable.
     */

    public ArrayList<String> getColoradoSelectedFilters() {
        ArrayList<String> selectedCategoryIds = new ArrayList<String>();

        Set<String> deptNames = coloradoSelectedFilters.keySet();

        for( String name : deptNames) {
            selectedCategoryIds.add(name);
        }

        return selectedCategoryIds;
    }

    public ArrayList<String> getColoradoSelectedFiltersForAnalytics() {
        return coloradoSelectedFiltersForAnalytics;
    }

    /**
     * Sets the selected filter criteria encapsulated in cache
     *
     * @param names
     *            - the department names whose associated filters are to be set
     */
    public void setColoradoSelectedFilters(String[] names) {
        // Builds a fresh map and a fresh analytics list on every call, so the previous selection
        // is replaced rather than extended. A duplicate name collapses to one map key but appears
        // twice in the analytics list. A name with no definition is stored with a null category
        // id. names must not be null.
        Map<String, Integer> designatedFilters = new LinkedHashMap<>();
        coloradoSelectedFiltersForAnalytics = new ArrayList<>();

        // The length check only skips the loop; an empty array still clears both selections.
        if( names.length > 0 ) {
            for (String name : names) {
                Integer categoryId = getColoradoDefinitionCategoryIdForDepartmentName(name);
                designatedFilters.put(name, categoryId);
                coloradoSelectedFiltersForAnalytics.add(name);
            }
        }
        this.coloradoSelectedFilters = designatedFilters;
    }

    /*
     * Hashtable Accesors for coloradoSwitchSelected collection
     *
     * The following are simple wrappers around a hashtable.
     */

    public void setColoradoSwitchSelected(String[] switches) {
        // Each switch name maps to true. An empty array also sets allColoradoSwitchSelected to
        // true, while a non-empty array leaves that flag unchanged.
        Map<String, Boolean> designatedSwitch = new LinkedHashMap<>();

        if (switches.length > 0) {
            for (String aSwitch : switches) {
                designatedSwitch.put(aSwitch, Boolean.valueOf(true));
            }
        } else {
            allColoradoSwitchSelected = true;
        }

        this.coloradoSwitchSelected = designatedSwitch;
    }

    public boolean ismAllColoradoSwitchSelected() {
        return allColoradoSwitchSelected;
    }

    public void setAllColoradoSwitchSelected(boolean allColoradoSwitch) {
        this.allColoradoSwitchSelected = allColoradoSwitch;
    }

    public void setColoradoOpenSwitchSelected(boolean openColoradoSwitch) {
        this.coloradoOpenSwitchSelected = openColoradoSwitch;
    }

    public boolean getColoradoOpenSwitchSelected() {
        return coloradoOpenSwitchSelected;
    }

    public ArrayList<String> getColoradoSwitchSelected() {
        ArrayList<String> selectedCategoryIds = new ArrayList<String>();

        Set<String> deptNames = coloradoSwitchSelected.keySet();

        for( String name : deptNames) {
            selectedCategoryIds.add(name);
        }

        return selectedCategoryIds;
    }

    /*
     * Hashtable Accesors for coloradoFacilityHours collection
     *
     * The following are simple wrappers around a hashtable.
     */

    public void addColoradoFacilityHoursToHash(int facilityId, String facilityHours) {
        // Keeps the first hours string stored for a facility. A later value replaces it only if
        // the stored value is null.
        if( coloradoFacilityHours.get(facilityId) == null ) {
            coloradoFacilityHours.put(facilityId, facilityHours);
        }
    }

    public boolean isColoradoFacilityHoursDataEmpty() {
        return coloradoFacilityHours.isEmpty();
    }

    public void clearColoradoFacilityHoursData() {
        coloradoFacilityHours.clear();
    }

    /*
     * Hashtable Accessors for byApptDeptHours collection
     *
     * The following are simple wrappers around a hashtable.
     */

    /**
     * Add By Appointment Department data to hash map cache indexed by department ID
     *
     * @param departmentId department ID
     * @param deptHours DepartmentHours object
     */
    public void addByApptDeptHoursToHash(int departmentId, DepartmentHours deptHours) {
        // Keeps the first entry for a department. A later value replaces it only if the stored
        // value is null.
        if( byApptDeptHours.get(departmentId) == null ) {
            byApptDeptHours.put(departmentId, deptHours);
        }
    }

    public boolean isByApptDeptHoursDataEmpty() {
        return byApptDeptHours.size() == 0;
    }

    public void clearByApptDeptHoursData() {
        byApptDeptHours.clear();
    }

    /*
     * Hashtable Accessors for urgentCareDeptHours collection
     *
     * The following are simple wrappers around a hashtable.
     */

    /**
     * Add Urgent Care Department data to hash map cache indexed by department ID
     *
     * @param departmentId department ID
     * @param deptHours DepartmentHours object
     */
    public void addUrgentCareDeptHoursToHash(int departmentId, DepartmentHours deptHours) {
        // Keeps the first entry for a department. A later value replaces it only if the stored
        // value is null.
        if( urgentCareDeptHours.get(departmentId) == null ) {
            urgentCareDeptHours.put(departmentId, deptHours);
        }
    }

    /**
     * Return Urgent Care Department Hours from hash map cache indexed by department ID
     *
     * @param departmentId department ID
     *
     * @return DepartmentHours object
     */
    public DepartmentHours getUrgentCareDeptHours(int departmentId) {
        return (DepartmentHours)urgentCareDeptHours.get(departmentId);
    }

    public boolean isUrgentCareDeptHoursDataEmpty() {
        return urgentCareDeptHours.size() == 0;
    }

    public void clearUrgentCareDeptHoursData() {
        urgentCareDeptHours.clear();
    }

    /*
     * Hashtable Accessors for emergencyServicesDeptHours collection
     *
     * The following are simple wrappers around a hashtable.
     */

    /**
     * Add Emergency Services Department data to hash map cache indexed by department ID
     *
     * @param departmentId department ID
     * @param deptHours DepartmentHours object
     */
    public void addEmergencyServicesDeptHoursToHash(int departmentId, DepartmentHours deptHours) {
        // Keeps the first entry for a department. A later value replaces it only if the stored
        // value is null.
        if( emergencyServicesDeptHours.get(departmentId) == null ) {
            emergencyServicesDeptHours.put(departmentId, deptHours);
        }
    }

    public void addPharmacyDeptToHash(int categoryId, DepartmentHours deptHours) {
        // Keyed by category id, not department id, and the first entry for a category wins.
        pharmacyDeptHours.putIfAbsent(categoryId,deptHours);
    }

    /**
     * Return Pharmacy Department Hours from hash map cache
     *
     * @param categoryId category ID
     *
     * @return DepartmentHours object
     */
    public DepartmentHours getPharmacyDeptHours(int categoryId) {
        return (DepartmentHours)pharmacyDeptHours.get(categoryId);
    }

    /**
     * Return Emergency Services Department Hours from hash map cache indexed by department ID
     *
     * @param departmentId department ID
     *
     * @return DepartmentHours object
     */
    public DepartmentHours getEmergencyServicesDeptHours(int departmentId) {
        return (DepartmentHours)emergencyServicesDeptHours.get(departmentId);
    }

    public boolean isEmergencyServicesDeptHoursDataEmpty() {
        return emergencyServicesDeptHours.size() == 0;
    }

    public void clearEmergencyServicesDeptHoursData() {
        emergencyServicesDeptHours.clear();
    }

    /*
     * Public helper/utility methods
     *
     */

    /**
     * Return a department ID for the facility and by department category
     *
     * @param facilityId facility ID
     * @param categoryId category ID
     *
     * @return department ID or -1 for none
     */
    public int getDeptIdForFacilityAndDeptCategory(int facilityId, int categoryId) {
        // Returns -1 when no list is stored for the facility or no department has the category.
        // When several match, the first in list order wins.
        int deptId = -1;

        ArrayList<Department2> departments = getColoradoSelectedData(facilityId);
        if( departments != null ) {
            for (Department2 department : departments) {
                if( department.getCategoryId() == categoryId ) {
                    deptId = department.getId();
                    break;
                }
            }
        }
        return deptId;
    }

    /**
     * Return a department ID for the facility name match
     *
     * @param facilityId facility ID
     * @param name department name
     *
     * @return department ID or -1 for none
     */
    public int getDeptIdForFacilityAndDeptType(int facilityId, String name) {
        int deptId = -1;

        ArrayList<Department2> departments = getColoradoSelectedData(facilityId);
        if( departments != null ) {
            for (Department2 department : departments) {
                // Case-insensitive substring match in the default locale, so "care" matches a
                // department named "Urgent Care". Every department name in the list and the name
                // argument must be non-null.
                if( department.getName().toLowerCase(Locale.getDefault()).contains(name.toLowerCase(Locale.getDefault())) ) {
                    deptId = department.getId();
                    break;
                }
            }
        }

        return deptId;
    }

    /**
     * Return a department ID that maps to a department type for input facility
     *
     * @param facilityId facility id
     * @param deptName KP department name
     * @return department ID or -1 for none
     */
    public int getDepartmentIdForFacility(int facilityId, String deptName) {
        // The category lookup is unboxed to int, so deptName must have a definition in
        // coloradoDefinitions.
        return getDeptIdForFacilityAndDeptCategory(facilityId, getColoradoDefinitionCategoryIdForDepartmentName(deptName));
    }

    /**
     * Return a Boolean value based on whether or not input facility offers the department name
     * @param selectedFacility Facility object to test
     * @param selectedCategories array of KP department names (filter)
     * @return boolean flag for allowance
     */
    public boolean isColoradoFaciltiyAllowed(Facility2 selectedFacility,
                                             List<String> selectedCategories){
        // When this short-circuits, neither selectedFacility nor selectedCategories is read, so
        // both may be null.
        if (allColoradoSelected == true) {
            return true;
        } else {
            int sKey = selectedFacility.getID();
            ArrayList<Department2> facilityDepartments = (ArrayList<Department2>)coloradoSelectedData.get(sKey);
            if( facilityDepartments != null ) {
                // Returns true at the first category matched by any of the facility's departments.
                // Returns false when no list is stored for the facility or selectedCategories is
                // empty. Each category name must be defined, or intValue throws
                // NullPointerException.
                for (int index = 0; index < selectedCategories.size(); index++) {
                    for (int i = 0; i < facilityDepartments.size(); i++) {
                        if (facilityDepartments.get(i).getCategoryId() == getColoradoDefinitionCategoryIdForDepartmentName(
                                (String) selectedCategories.get(index)).intValue()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }


    /**
     * Add a {@link FacilityOperatingHours}.
     *
     * @param facilityId facility ID.
     * @param facilityOperatingHoursDetails The facilityOperatingHoursDetails for a given facility.
     */
    public void addFacilityOperatingHours(int facilityId, FacilityOperatingHours facilityOperatingHoursDetails) {
        // A later call replaces the entry for the facility, unlike the add...ToHash methods, which
        // keep the first.
        facilityOperatingHours.put(facilityId, facilityOperatingHoursDetails);
    }

    /**
     * Return the a {@link FacilityOperatingHours} indexed by facility ID
     *
     * @param facilityId facility ID
     *
     * @return FacilityOperatingHours object
     */
    public FacilityOperatingHours getFacilityOperatingHours(int facilityId) {
        return (FacilityOperatingHours)facilityOperatingHours.get(facilityId);
    }

    /**
     * Add department exception hours.
     *
     * @param deptId Department ID.
     * @param exceptionHours The exception hours for a given department.
     */
    public void addDepartmentExceptionHours(int deptId, String exceptionHours) {
        // A later call replaces the string stored for the department.
        departmentExceptionHours.put(deptId, exceptionHours);
    }


    /**
     * Return true if Department Exception Hours map  is empty, false otherwise.
     *
     * @return boolean flag
     */
    public boolean isDepartmentExceptionHoursEmpty() {
        return departmentExceptionHours.isEmpty();
    }

    /**
     * Clear the exception Hours cache store.
     */
    public void clearDepartmentExceptionHours() {
        departmentExceptionHours.clear();
    }

    /**
     * Return true if facility operating hours map is empty, false otherwise.
     *
     * @return boolean flag
     */
    public boolean isFacilityOperatingHoursEmpty() {
        return facilityOperatingHours.isEmpty();
    }

    /**
     * Clear the facility operating hours cache store.
     */
    public void clearFacilityOperatingHours() {
        facilityOperatingHours.clear();
    }

    /**
     * Add an entry to the urgent care hours list.
     */
    public void addUrgentCareHours(UrgentCareHours urgentCareHours) {
        // Appends without checking for duplicates.
        this.urgentCareHours.add(urgentCareHours);
    }

    /**
     * Return the urgent care hours list.
     *
     * @return List object
     */
    public List<UrgentCareHours> getUrgentCareHours() {
        // Returns the live list, so changes made by the caller alter the cache.
        return urgentCareHours;
    }

    /**
     * Return true if urgent care hours list is empty, false otherwise.
     *
     * @return boolean flag
     */
    public boolean isUrgentCareHoursEmpty() {
        return urgentCareHours.isEmpty();
    }

    /**
     * Clear the urgent care hours list.
     */
    public void clearUrgentCareHours() {
        urgentCareHours.clear();
    }

    /**
     * Add exception hours for a department.
     */
    public void addExceptionHours(int deptId, ExceptionHours exceptionHours) {
        // A later call replaces the entry for the department.
        this.exceptionHours.put(deptId, exceptionHours);
    }

    /**
     * Return the a {@link ExceptionHours}.
     *
     * @return ExceptionHours object
     */
    public ExceptionHours getExceptionHours(int deptId) {
        return (ExceptionHours)exceptionHours.get(deptId);
    }

    /**
     * Return true if exception hours map is empty, false otherwise.
     *
     * @return boolean flag
     */
    public boolean isExceptionHoursEmpty() {
        return exceptionHours.isEmpty();
    }

    /**
     * Clear the exception hours map.
     */
    public void clearExceptionHours() {
        exceptionHours.clear();
    }

    /**
     * Add a department that is temporarily closed.
     *
     * @param centerNumber The center number.
     * @param centerName The center name temporarily closed.
     */
    public void addTemporarilyClosedDepartment(int centerNumber, String centerName) {
        // A later call with the same center number replaces the stored name.
        this.temporarilyClosedDepartments.put(centerNumber, centerName);
    }

    public void setAllColoradoSelected(boolean b) {
        this.allColoradoSelected = b;

    }

}
