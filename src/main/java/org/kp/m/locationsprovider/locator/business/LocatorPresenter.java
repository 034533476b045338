/*
 * Holds the department search state for a locator screen and turns user input into lists handed to
 * a LocatorView. findDepartments loads departments through LocatorDataAccess, sets distances from
 * currentLocation, drops ones without a full address and caches them in rawDepartments. The
 * filters then derive departmentResult from that cache. A zip code search is asynchronous:
 * LocationsHelper resolves it and calls back addressReceived, which filters against the resolved
 * point and shows the list on the view stored by fetchDepartmentsBySearchTerm.
 */
package org.kp.m.locationsprovider.locator.business;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.models.business.StoreOverrideInformation;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.facility.FacilityIdentifiers;
import org.kp.m.locationsprovider.locator.provider.ProviderConstants;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Implementation class which uses the MVP design pattern of separating concern
 * between view and logic implementation.
 * 
 * @see LocatorView for MVP view interface.
 */
public class LocatorPresenter implements LocationAddressListener, DepartmentLocator {
    /**
     * Null until setCurrentLocation; while null, distances are cleared and lists are not sorted by
     * distance.
     */
    public Location currentLocation;
    /**
     * Cache of address-complete departments; findDepartments reuses it whenever it is non-empty,
     * so it must be cleared before loading another search or region.
     */
    public List rawDepartments;
    /**
     * The current filtered list; filterDepartments searches it in preference to rawDepartments
     * when it is non-empty.
     */
    public List departmentResult;
    public Context context;
    public final DefaultPharmacyStorage pharmacyHelper;
    public LocatorView view;
    public KaiserDeviceLog deviceLog;
    /**
     * Last point resolved from a zip code, used by getNearestDepartment during zip searches.
     */
    public LocationSearchResult addressRequest;

    @Override
    public void setCurrentLocation(Location location) {
        currentLocation = location;
    }

    public LocatorPresenter(KaiserDeviceLog logger) {
        this(null, new DefaultPickupPharmacyManager(logger), logger);
    }

    public LocatorPresenter(Context context, KaiserDeviceLog logger) {
        this(context, new DefaultPickupPharmacyManager(logger), logger);
    }

    public LocatorPresenter(Context context, DefaultPharmacyStorage helper, KaiserDeviceLog logger) {
        this.context = context;
        pharmacyHelper = helper;
        deviceLog = logger;
    }

    public List<FacilityDetails> filterDepartments(Context context, String search) {
        this.context = context;
        return filterDepartments(search);
    }

    /**
     * Searches departmentResult, or rawDepartments when that is null or empty, and returns a new
     * list; a blank search or no list gives an empty list. A department is kept on a
     * case-insensitive substring match of address, facility name, city, state or zip, or during a
     * zip search when it lies within ProviderConstants.pageSize of addressRequest. Zip results
     * sort by distance, the rest by facility name.
     */
    public List<FacilityDetails> filterDepartments(String search) {
        List<FacilityDetails> list = this.departmentResult;
        if (departmentResult == null || departmentResult.isEmpty()) {
            list = this.rawDepartments;
        }

        if (TextUtils2.isKpBlank(search) || list == null) {
            return new ArrayList<>();
        }

        List<FacilityDetails> detailsList = new ArrayList<>();
        boolean isZipCodeSearch = StringUtil2.isValidZipCode(search);

        for (FacilityDetails department : list) {
            boolean isAddressContainsSearchQuery = containsIgnoreCase(department.getAddressLine(), search);

            boolean isFacilityNameContainsSearchQuery = containsIgnoreCase(department.getFacilityName(), search);

            boolean isTitleContainsSearchQuery = containsIgnoreCase(department.getCity(), search);
            boolean isStateContainsSearchQuery = containsIgnoreCase(department.getState(), search);
            boolean isZipCodeContainsSearchQuery = containsIgnoreCase(department.getZip(), search);

            if (isZipCodeSearch) {
                // Only a distance measured against the resolved address counts for a zip match.
                department.setDistance(null);
            }
            // getNearestDepartment sets a distance only when in range, so non-null here means in
            // range. An out-of-range department in a zip search can still be added by the text
            // match below, with a null distance.
            if (isZipCodeSearch
                    && getNearestDepartment(department, this.addressRequest).getDistance() != null) {
                detailsList.add(getNearestDepartment(department, this.addressRequest));
            } else if (isAddressContainsSearchQuery || isFacilityNameContainsSearchQuery || isTitleContainsSearchQuery
                    || isStateContainsSearchQuery || isZipCodeContainsSearchQuery) {
                // The distance is cleared on the shared object, and filterDepartmentByDistance
                // keeps any department with a null distance whatever its limit.
                department.setDistance(null);
                detailsList.add(department);
            }
        }

        if (detailsList.isEmpty()) {
            return detailsList;
        } else if (isZipCodeSearch) {
            Collections.sort(detailsList, distanceComparator());
        } else {
            sortByFacilityName(detailsList);
        }
        return detailsList;
    }

    /**
     * Case-sensitive String order, so "Zeta" sorts before "alpha".
     */
    public static int compareByFacilityName(FacilityDetails f1, FacilityDetails f2) {
        return f1.getFacilityName().compareTo(f2.getFacilityName());
    }

    @Override
    public void addressReceived(LocationSearchResult result) {
        List<FacilityDetails> departmentList;
        this.addressRequest = result;
        if (result != null) {
            departmentList = filterDepartments(result.getSearchTerm());
        } else {
            departmentList = new ArrayList<>();
        }
        view.hideProgressViewAndShowDepartment(departmentList);
    }

    /**
     * Returns the first cached department that the pickup manager reports as default and that
     * isRefillAvailable accepts, or null when none does.
     */
    public final FacilityDetails findDefaultPickUpPharmacy() {
        FacilityDetails departmentDetails = null;
        DefaultPickupPharmacyManager defaultPickupPharmacyHelper = new DefaultPickupPharmacyManager(deviceLog);
        for (FacilityDetails department : this.getRawDepartmentList()) {
            if (department != null && defaultPickupPharmacyHelper.checkForDefaultPickUpPharmacy(context, department)
                    && isRefillAvailable(department)) {
                departmentDetails = department;
                break;
            }
        }

        return departmentDetails;
    }

    /**
     * Ascending by distance, so 2.5 against 7.0 gives -1; a pair with either distance null
     * compares as equal.
     */
    public final Comparator<FacilityDetails> distanceComparator() {
        return new Comparator<FacilityDetails>() {
            @Override
            public int compare(FacilityDetails lhs, FacilityDetails rhs) {
                if (lhs.getDistance() != null && rhs.getDistance() != null) {
                    if (lhs.getDistance().equals(rhs.getDistance())) {
                        return 0;
                    } else if (lhs.getDistance() < rhs.getDistance()) {
                        return -1;
                    }
                    return 1;
                } else {
                    return 0;
                }
            }
        };
    }

    public void clearDepartmentResult() {
        this.departmentResult = null;
    }

    /**
     * Both flags are read from string fields through TextUtils2.convertToBoolean.
     */
    public final boolean isRefillAvailable(FacilityDetails department) {
        boolean isTempClosed = TextUtils2.convertToBoolean(department.getTemporarilyClosed());
        boolean isPharmacyRefillable = TextUtils2.convertToBoolean(department.getRefillableOnline());

        return !isTempClosed && isPharmacyRefillable;
    }

    public final boolean containsIgnoreCase(String haystack, String needle) {
        return haystack.toLowerCase().contains(needle.toLowerCase());
    }

    /**
     * Find departments matching the search term. A zip code is first
     * resolved to a location; the result is delivered to the view.
     * 
     * 
     */
    public List<FacilityDetails> fetchDepartmentsBySearchTerm(String searchTerm, LocatorView view) {
        // Stored so the asynchronous zip callback can reach the view.
        this.view = view;
        this.view.showProgressView();
        // A zip code is resolved in the background against the logged-in user's region, and null
        // is returned; the list arrives through addressReceived.
        if (StringUtil2.isValidZipCode(searchTerm)) {
            LocationsHelper.getLatLongFromZipCode(searchTerm, KpSessionManager.getInstance().getLoggedInUserRegion()
                    .getKpRegionCode(), this.context, this, deviceLog);
        } else {
            // Other terms are filtered synchronously, shown and returned; a term failing
            // isValidSearch notifies the view and returns null.
            if (isValidSearch(searchTerm)) {
                List<FacilityDetails> departmentList = filterDepartments(context, searchTerm);
                view.hideProgressViewAndShowDepartment(departmentList);
                return departmentList;
            } else {
                this.view.onInvalidSearch();
            }
        }
        return null;
    }

    /**
     * Fiter a list of departent that within the arear which is provide by
     * distance.
     * 
     * @param maxDistance
     *            range of area within which departments need to be listed
     * @return List of departments within the range as per the distance
     * 
     */
    @NonNull
    public List<FacilityDetails> filterDepartmentByDistance(int maxDistance) {
        // A limit of 0 or no current location keeps everything. Otherwise departments without a
        // distance are kept, as are those at or under the limit; with a limit of 10, distances 4,
        // null and 12 keep the first two.
        if (maxDistance == 0 || currentLocation == null) {
            departmentResult = rawDepartments;
        } else {
            List<FacilityDetails> newList = new ArrayList<>();

            for (FacilityDetails department : (List<FacilityDetails>) rawDepartments) {
                FacilityDetails result = (department.getDistance() == null || department.getDistance() <= maxDistance) ? department
                        : null;

                if (result != null) {
                    newList.add(result);
                }
            }
            departmentResult = newList;
        }
        return departmentResult;
    }

    public List<FacilityDetails> filterDepartmentBySameDayPickUp(boolean isSamedayPickupSearch,
            List<FacilityDetails> departmentlist) {
        // Filters the given list, or rawDepartments when it is null or empty, to departments whose
        // same-day eligibility equals the flag. Each kept department is marked filtered, and the
        // stored default pharmacy goes first when refillable.
        FacilityIdentifiers defaultPharmacy = pharmacyHelper.retrieveDefaultPharmacyFromStorage(context);
        List<FacilityDetails> updatedList = new ArrayList<>();
        List subList = ((departmentlist == null || departmentlist.isEmpty()) ? rawDepartments : departmentlist);

        boolean hasDefaultPickupPharmacy = false;
        for (Iterator i = subList.iterator(); i.hasNext();) {
            FacilityDetails department = (FacilityDetails) i.next();
            // evaluate if department matches same day pick up
            if (department.isSameDayPickUpEligible() == isSamedayPickupSearch) {
                // if we will return the department in the list then it gets marked as filtered
                department.setIsFiltered(true);
               
                //look to see if we need to add default pickup to top (if available or if it's in this list)
                addPrioritizingDefault(updatedList, defaultPharmacy, department);
            }
        }

        // If no kept department is the default pickup pharmacy, the default is looked up in
        // rawDepartments and put on top unmarked, even though it did not match the filter.
        for (Iterator i = updatedList.iterator(); i.hasNext();) {
            FacilityDetails department = (FacilityDetails) i.next();
            if (pharmacyHelper.checkForDefaultPickUpPharmacy(context, department)) {
                hasDefaultPickupPharmacy = true;
                break;
            }
        }
        if (!hasDefaultPickupPharmacy){
            FacilityDetails defaultPharmacy1 = findDefaultPickUpPharmacy();
            if (defaultPharmacy1 != null){
                defaultPharmacy1.setIsFiltered(false);
                updatedList.add(0, defaultPharmacy1);
            }

        }

        departmentResult = updatedList;
        return updatedList;
    }

    /**
     * Find list of departments and filter the list based on the
     * distance limit.
     * 
     * @param typedText
     *            entered by user
     * @return List of departments within {@link ProviderConstants#pageSize}
     * 
     */
    public List<FacilityDetails> findAndFilterDepartmentsByDistance(String typedText, String regionCode,
            boolean showAll) {
        // Clearing both caches makes findDepartments query the database rather than reuse the
        // previous load, and lets that load become departmentResult.
        setRawDepartmentList(null);
        clearDepartmentResult();
        if (TextUtils2.isKpBlank(regionCode)) {
            regionCode = KpSessionManager.getInstance().getUser().getRegion();
        }
        findDepartments(this.context, typedText, regionCode, showAll);
        return filterDepartmentByDistance(ProviderConstants.pageSize);
    }

    /**
     * Find the list of departments, using the cached raw list when present,
     * and set their distance from the current location. Departments without
     * a complete address are left out.
     * 
     * @return List of departments.
     * 
     */

    @Override
    @NonNull
    public List<FacilityDetails> findDepartments(Context context, String search, String region, boolean showAll) {
        // The search, region and showAll arguments are used only when rawDepartments is null or
        // empty. Every department gets a fresh distance from currentLocation, or null without one.
        // Only departments with non-empty street, city, state and zip are kept and cached.
        this.context = context;

        List<FacilityDetails> list;
        List<FacilityDetails> objectList = this.rawDepartments;
        if ((objectList != null) && (!objectList.isEmpty())) {
            list = this.rawDepartments;
        } else {
            list = getDepartments(context, search, region, showAll);
        }

        // Go through locations and set their distance
        List<FacilityDetails> departmentList = new ArrayList<>();
        for (FacilityDetails department : list) {
            if (currentLocation != null) {
                double distance = LocationsHelper.calculateDistanceBetweenLocations(currentLocation.getLatitude(),
                        currentLocation.getLongitude(), department.getLatitude(), department.getLongitude());
                department.setDistance(distance);
            } else {
                department.setDistance(null);
            }

            if ((department.getAddressLine() != null) && (department.getAddressLine().length() > 0)) { // Has Address Line
                if ((department.getCity() != null) && (department.getCity().length() > 0)) { // Has City
                    if ((department.getState() != null) && (department.getState().length() > 0)) { // Has State
                        if ((department.getZip() != null) && (department.getZip().length() > 0)) { // Has Zip
                            departmentList.add(department);
                        }
                    }
                }
            }
        }

        // departmentResult is set only when null, so an existing filter result survives a reload.
        this.rawDepartments = departmentList;

        if (departmentResult == null) {
            departmentResult = departmentList;
        }

        // Without a location the list keeps the database order of city, state, facility name and
        // id.
        if (currentLocation != null) {
            Collections.sort(departmentList, distanceComparator());
        }

        return departmentList;
    }

    /**
     * Adds the department to the list, putting it first when it is the
     * default pharmacy and available for refills.
     * 
     * @param updatedList
     *            The main location to be priortized
     * @param defaultPharmacy
     *            given information for the default pharmacy
     * @param department
     *            given department info
     * 
     */
    public final void addPrioritizingDefault(List updatedList, FacilityIdentifiers defaultPharmacy, FacilityDetails department){
        // A null department is ignored. A match on the default's department id that passes
        // isRefillAvailable goes to index 0, and all others are appended in order.
        if (department != null){
            if (defaultPharmacy != null && department.getId() == defaultPharmacy.getDepartmentId() &&
                    isRefillAvailable(department)) {
                updatedList.add(0, department);
            }
            else {
                updatedList.add(department);
            }
        }
    }

    /**
     * includeNonOnline is passed as showAll, so false keeps only online-refillable pharmacies; the
     * result is null when the query fails.
     */
    public List<FacilityDetails> getDepartments(Context context, String searchQuery, String regionCode,
            boolean includeNonOnline) {
        LocatorDataAccess dao = LocatorDataAccess.getInstance(deviceLog);

        return dao.findDepartments(context, searchQuery, regionCode, includeNonOnline);
    }

    /**
     * Returns the same department object. Its distance from the resolved point is set only when
     * within ProviderConstants.pageSize; otherwise the distance is left unchanged.
     */
    public FacilityDetails getNearestDepartment(FacilityDetails department, LocationSearchResult requestedLocation) {
        if (requestedLocation != null && department.getLatitude() != null && department.getLongitude() != null) {
            double distance = LocationsHelper.calculateDistanceBetweenLocations(requestedLocation.getGeoPoint()
                    .getLatitude(), requestedLocation.getGeoPoint().getLongitude(), department.getLatitude(), department
                    .getLongitude());

            if (distance <= ProviderConstants.pageSize) {
                department.setDistance(distance);
                return department;
            }
        }
        return department;
    }

    public List<FacilityDetails> getRawDepartmentList() {
        return rawDepartments;
    }

    /**
     * @param context
     *            used to read the stored default pharmacy
     * @param results
     *            List of departments from sqlite database query
     * @return filteredList List of departments showing the updated default pharmacy
     */
    public List<FacilityDetails> getUpdatedListWithDefaultPharmacy(Context context, List<FacilityDetails> results) {
        ArrayList<FacilityDetails> filteredList = new ArrayList<>();
                
        if (results == null) {
            return filteredList;
        }
        
        FacilityIdentifiers defaultPharmacy = pharmacyHelper.retrieveDefaultPharmacyFromStorage(context);

        for (FacilityDetails result : results) {
            addPrioritizingDefault(filteredList, defaultPharmacy, result);
        }

        return filteredList;
    }

    public final void sortByFacilityName(List<FacilityDetails> detailsList) {
        Collections.sort(detailsList, (f1, f2) -> compareByFacilityName(f1, f2));
    }

    /**
     * Checks that the search term is not blank and long enough to search.
     * @param searchTerm text entered by the user
     */
    public boolean isValidSearch(String searchTerm){
        // A blank term always fails; otherwise its length must reach
        // ProviderConstants.databaseVersion.
        return !TextUtils2.isKpBlank(searchTerm) && searchTerm.length() >= ProviderConstants.databaseVersion;
    }

    /**
     * departmentResult is seeded only when null; passing null leaves the cache empty, so the next
     * findDepartments queries the database.
     */
    public void setRawDepartmentList(List<FacilityDetails> departments) {
        this.rawDepartments = departments;
        if (departmentResult == null) {
            departmentResult = departments;
        }
    }

    /**
     *
     * @param storeDetails  List of stores having same day pickup
     * @return List of departments  which consits same daypickup eligibility
     */
    public List<FacilityDetails> updateDepartmentStoreDetails(List<StoreOverrideInformation> storeDetails) {
        // Returns null when nothing is cached. Each department whose pharmacy id equals a store
        // number is marked eligible. Departments are never reset to ineligible here, so flags from
        // earlier calls persist.
        if (rawDepartments == null || rawDepartments.size() == 0) {
            return null;
        }

        if (storeDetails != null && !storeDetails.isEmpty()) {
        for (StoreOverrideInformation item : storeDetails) {
            for (FacilityDetails department : (List<FacilityDetails>) rawDepartments) {

                     if (!StringUtil2.isKpNull(department.getPharmacyId())) {
                         if (department.getPharmacyId().equals(item.getStoreNumber())) {
                    department.setSameDayPickUpEligible(true);
                         }
                }

            }
        }
        }
        return rawDepartments;
    }
}
