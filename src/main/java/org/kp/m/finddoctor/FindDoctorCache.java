/*
 * Holds the find-a-doctor flow's shared state in one process-wide object: search results, filters,
 * paging, location, the chosen region and empanelment data. Callers reach it through getInstance
 * and then read or write its public fields or accessors. setSearchResults merges each incoming
 * results page into the stored lists and recomputes the consolidated doctors, while each clear
 * method nulls one group of fields so the next step starts empty. clear() drops the shared object
 * itself, so the next getInstance builds a fresh one with every field back at its declared
 * default.
 */
package org.kp.m.finddoctor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.finddoctor.doctorsearch.repository.remote.responsemodel.BinningStateToken;
import org.kp.m.finddoctor.doctorsearch.usecase.model.ConsolidatedDoctorDetails;
import org.kp.m.finddoctor.doctorsearch.usecase.model.DoctorDetailsMapperKt;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.SelectedDoctorAEMResponse;
import org.kp.m.finddoctor.model.BaseEntity;
import org.kp.m.finddoctor.model.BinRange;
import org.kp.m.finddoctor.model.BinningFilter;
import org.kp.m.finddoctor.model.DoctorSearchResults;
import org.kp.m.finddoctor.model.EmpanelmentAemContent;
import org.kp.m.finddoctor.model.EmpanelmentContent;
import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;
import org.kp.m.finddoctor.util.FindDoctorUtils;

public class FindDoctorCache {
    /**
     * The shared object: null until the first getInstance call, and set back to null by clear().
     */
    public static FindDoctorCache instance;
    public boolean arrowBackPressed;
    public List<BinningStateToken> binningStateTokens;
    public BinRange navigationDetails;
    public List<BinningFilter> filtersDetailsList;
    public DoctorSearchResults facetResults;
    public List<ConsolidatedDoctorDetails> consolidatedDoctorsList;
    public Map<String, String> currentFilters;
    public String totalResultsCount;
    public String selectedDistanceLabel;
    public boolean userJustLoggedIn = false;
    /**
     * Stays -1 until setCurrentViewingPage stores a page number.
     */
    public int currentViewingPage = -1;
    public ServiceRegion selectedRegion;
    public ProxyEmpanelmentForm proxyEmpanelmentInfo;
    public EmpanelmentDetails empanelmentDetails;
    public EmpanelmentContent empanelmentContent;
    public SelectedDoctorAEMResponse selectedDoctorAEMResponse;
    public EmpanelmentAemContent submitEmpanelmentDetails;
    public String latitude;
    public String longitude;
    public String totalConsolidatedDoctorCount;
    /**
     * Raw list that setSearchResults appends to on every results page, so it grows across pages
     * until clearDoctorSearchResults nulls it.
     */
    public List doctorsDetailsList;
    /**
     * Raw map keyed by provider id; getDoctorBFFInfo casts each value to BaseEntity, and
     * removeProviderFromCache deletes one entry.
     */
    public Map doctorBFFDetails;
    public boolean fromGMW = false;
    public boolean pcpForChild = false;
    public boolean singleDocSearchEnabled = true;

    /**
     * The static synchronized method already holds the FindDoctorCache.class lock, so the inner
     * block takes the same lock again, which Java allows. The object is created on first use and
     * the same one is returned until clear() nulls it.
     */
    public static synchronized FindDoctorCache getInstance() {
        FindDoctorCache findDoctorCache;
        synchronized (FindDoctorCache.class) {
            if (instance == null) {
                instance = new FindDoctorCache();
            }
            findDoctorCache = instance;
        }
        return findDoctorCache;
    }

    /**
     * The argument must not be null, since every branch calls a getter on it.
     */
    public void setSearchResults(DoctorSearchResults doctorSearchResults) {
        // Binning tokens are taken only while none are stored, so later pages keep the first
        // tokens until clearDoctorSearchResults resets the field. The new ArrayList is replaced at
        // once by the result's own list.
        if (doctorSearchResults.getBinningStateTokens() != null && this.binningStateTokens == null) {
            this.binningStateTokens = new ArrayList();
            this.binningStateTokens = doctorSearchResults.getBinningStateTokens();
        }
        // Filters, unlike tokens, are replaced on every call that carries them, after passing
        // through FindDoctorUtils.getFilteredData.
        if (doctorSearchResults.getFiltersDetailsList() != null) {
            if (this.filtersDetailsList == null) {
                this.filtersDetailsList = new ArrayList();
            }
            if (doctorSearchResults.getFiltersDetailsList() != null) {
                this.filtersDetailsList = FindDoctorUtils.INSTANCE.getFilteredData(doctorSearchResults.getFiltersDetailsList());
            }
        }
        if (doctorSearchResults.getDoctorsDetailsList() != null) {
            if (this.doctorsDetailsList == null) {
                this.doctorsDetailsList = new ArrayList();
            }
            // Doctors accumulate: a first page of 10 and a second page of 10 leave 20 entries
            // here.
            this.doctorsDetailsList.addAll(doctorSearchResults.getDoctorsDetailsList());
            if (!this.doctorsDetailsList.isEmpty()) {
                // The consolidated list is rebuilt from every accumulated doctor, not just the new
                // page, and the count string is set from that list's size. With 20 raw entries,
                // the count is whatever number of entries setConsolidatedDoctors returns.
                this.consolidatedDoctorsList = DoctorDetailsMapperKt.setConsolidatedDoctors(this.doctorsDetailsList);
                this.totalConsolidatedDoctorCount = String.valueOf(this.consolidatedDoctorsList.size());
            }
        }
        // Either branch overwrites the field, so a page without navigation details clears the
        // previous value.
        if (doctorSearchResults.getNavigationDetails() != null) {
            this.navigationDetails = doctorSearchResults.getNavigationDetails();
        } else {
            this.navigationDetails = null;
        }
        // Both values are overwritten on every call, null included.
        this.totalResultsCount = doctorSearchResults.getTotalResultsCount();
        this.selectedDistanceLabel = doctorSearchResults.getSelectedDistanceLabel();
    }

    public final void clearEmpanelmentDetails() {
        this.empanelmentDetails = null;
    }

    public final void clearSelectedDoctorAEMResponse() {
        this.selectedDoctorAEMResponse = null;
    }

    public final void clearSubmitEmpanelmentDetails() {
        this.submitEmpanelmentDetails = null;
    }

    /**
     * Only the static reference is nulled. This object keeps its field values, so any caller still
     * holding it sees the old data, while the next getInstance creates a new object.
     */
    public void clear() {
        instance = null;
    }

    public void clearCurrentFilters() {
        this.currentFilters = null;
    }

    public void clearDoctorBFFDetails() {
        this.doctorBFFDetails = null;
    }

    /**
     * Resets every field that setSearchResults writes, so the next call starts a fresh
     * accumulation and will accept new binning tokens. facetResults and currentFilters are left as
     * they are.
     */
    public void clearDoctorSearchResults() {
        this.filtersDetailsList = null;
        this.binningStateTokens = null;
        this.doctorsDetailsList = null;
        this.navigationDetails = null;
        this.totalResultsCount = null;
        this.selectedDistanceLabel = null;
        this.consolidatedDoctorsList = null;
        this.totalConsolidatedDoctorCount = null;
    }

    /**
     * Nulls the four empanelment-related fields; proxyEmpanelmentInfo and the search state are
     * kept.
     */
    public void clearDoctorSelectionRelatedData() {
        clearEmpanelmentDetails();
        clearEmpanelmentContent();
        clearSubmitEmpanelmentDetails();
        clearSelectedDoctorAEMResponse();
    }

    public void clearEmpanelmentContent() {
        this.empanelmentContent = null;
    }

    public void clearFacetResults() {
        this.facetResults = null;
    }

    public void clearLatLongValues() {
        this.latitude = null;
        this.longitude = null;
    }

    public List<BinningStateToken> getBinningStateTokens() {
        return this.binningStateTokens;
    }

    public List<ConsolidatedDoctorDetails> getConsolidatedDoctorsList() {
        return this.consolidatedDoctorsList;
    }

    public Map<String, String> getCurrentFilters() {
        return this.currentFilters;
    }

    /**
     * Returns the value stored under providerId, cast to BaseEntity. It returns null when the map
     * is null, empty or has no such key, and a stored value of another type would throw
     * ClassCastException.
     */
    public BaseEntity getDoctorBFFInfo(String providerId) {
        Map map = this.doctorBFFDetails;
        if (map != null && !map.isEmpty()) {
            // The cached entry is only handed to the helper; no entity is returned.
            return (BaseEntity) this.doctorBFFDetails.get(providerId);
        }
        return null;
    }

    public EmpanelmentContent getEmpanelmentContent() {
        return this.empanelmentContent;
    }

    public EmpanelmentDetails getEmpanelmentDetails() {
        return this.empanelmentDetails;
    }

    public DoctorSearchResults getFacetResults() {
        return this.facetResults;
    }

    public List<BinningFilter> getFiltersDetailsList() {
        return this.filtersDetailsList;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public BinRange getNavigationDetails() {
        return this.navigationDetails;
    }

    /**
     * Returns null when there is no consolidated list or it is empty. Otherwise index must lie in
     * 0 to size-1, or List.get throws IndexOutOfBoundsException.
     */
    public String getProviderIdForIndex(int index) {
        List<ConsolidatedDoctorDetails> list = this.consolidatedDoctorsList;
        if (list == null || list.isEmpty()) {
            return null;
        }
        return this.consolidatedDoctorsList.get(index).getResourceId();
    }

    public ProxyEmpanelmentForm getProxyEmpanelmentInfo() {
        return this.proxyEmpanelmentInfo;
    }

    public String getSelectedDistanceLabel() {
        return this.selectedDistanceLabel;
    }

    public SelectedDoctorAEMResponse getSelectedDoctorAEMResponse() {
        return this.selectedDoctorAEMResponse;
    }

    public ServiceRegion getSelectedRegion() {
        return this.selectedRegion;
    }

    public EmpanelmentAemContent getSubmitEmpanelmentDetails() {
        return this.submitEmpanelmentDetails;
    }

    public String getTotalConsolidatedDoctorCount() {
        return this.totalConsolidatedDoctorCount;
    }

    public String getTotalResultsCount() {
        return this.totalResultsCount;
    }

    public boolean isArrowBackPressed() {
        return this.arrowBackPressed;
    }

    public boolean isFromGMW() {
        return this.fromGMW;
    }

    public boolean isPcpForChild() {
        return this.pcpForChild;
    }

    /**
     * Reads the flag under FindDoctorModule's key, which FindDoctorModule.onKillSwitchTaskFinished
     * stores in KillSwitch.
     */
    public boolean isSelectDoctorEnabled() {
        return KillSwitch.INSTANCE.getFeatureEnabled(FindDoctorModule.getKillSwitchKeyFindDoctor());
    }

    public boolean isSingleDocSearchEnabled() {
        return this.singleDocSearchEnabled;
    }

    public boolean isUserJustLoggedIn() {
        return this.userJustLoggedIn;
    }

    /**
     * Removes only the "distance_label" entry that setDefaultDistanceSelected adds, and does
     * nothing when no filter map exists.
     */
    public void removeDefaultDistanceSelected() {
        Map<String, String> map = this.currentFilters;
        if (map != null) {
            map.remove("distance_label");
        }
    }

    public void removeProviderFromCache(String providerId) {
        Map map = this.doctorBFFDetails;
        if (map != null) {
            map.remove(providerId);
        }
    }

    public void setArrowBackPressed(boolean pressed) {
        this.arrowBackPressed = pressed;
    }

    public void setCurrentViewingPage(int page) {
        this.currentViewingPage = page;
    }

    /**
     * Creates the filter map on first use and puts "0:11" under "distance_label", replacing any
     * distance already chosen.
     */
    public void setDefaultDistanceSelected() {
        if (this.currentFilters == null) {
            this.currentFilters = new HashMap();
        }
        this.currentFilters.put("distance_label", "0:11");
    }

    public void setEmpanelmentContent(EmpanelmentContent empanelmentContent) {
        this.empanelmentContent = empanelmentContent;
    }

    public void setEmpanelmentDetails(EmpanelmentDetails empanelmentDetails) {
        this.empanelmentDetails = empanelmentDetails;
    }

    /**
     * The object is kept whole as facetResults and is also merged by setSearchResults, so its
     * doctors are appended to the accumulated list as well.
     */
    public void setFacetsResults(DoctorSearchResults doctorSearchResults) {
        this.facetResults = doctorSearchResults;
        setSearchResults(doctorSearchResults);
    }

    /**
     * Creates the map on first use; a repeated key replaces its earlier value.
     */
    public void setFilterItem(String key, String value) {
        if (this.currentFilters == null) {
            this.currentFilters = new HashMap();
        }
        this.currentFilters.put(key, value);
    }

    public void setFromGMW(boolean fromGMW) {
        this.fromGMW = fromGMW;
    }

    /**
     * Stored as text via String.valueOf, for example 37.5 becomes "37.5".
     */
    public void setLatitudeAndLongitude(double latitude, double longitude) {
        this.latitude = String.valueOf(latitude);
        this.longitude = String.valueOf(longitude);
    }

    public void setPcpForChild(boolean pcpForChild) {
        this.pcpForChild = pcpForChild;
    }

    public void setProxyEmpanelmentInfo(ProxyEmpanelmentForm proxyEmpanelmentForm) {
        this.proxyEmpanelmentInfo = proxyEmpanelmentForm;
    }

    /**
     * The response must not be null. Its empanelment content is also copied into
     * empanelmentContent, so clearing only one of the two fields leaves the other set.
     */
    public void setSelectedDoctorAEMResponse(SelectedDoctorAEMResponse selectedDoctorAEMResponse) {
        this.selectedDoctorAEMResponse = selectedDoctorAEMResponse;
        setEmpanelmentContent(selectedDoctorAEMResponse.getEmpanelmentContent());
    }

    /**
     * Stores the caller's map itself, so later setFilterItem calls write into that same map.
     */
    public void setSelectedFilters(Map<String, String> map) {
        this.currentFilters = map;
    }

    public void setSelectedRegion(ServiceRegion serviceRegion) {
        this.selectedRegion = serviceRegion;
    }

    public void setSubmitEmpanelmentDetails(EmpanelmentAemContent empanelmentAemContent) {
        this.submitEmpanelmentDetails = empanelmentAemContent;
    }

    public void setUserJustLoggedIn(boolean justLoggedIn) {
        this.userJustLoggedIn = justLoggedIn;
    }
}
