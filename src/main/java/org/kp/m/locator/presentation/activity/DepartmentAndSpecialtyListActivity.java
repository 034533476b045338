/*
 * Shows a facility's departments or services as a sorted list, filling it through a chain of
 * cursor loaders that query content providers one after another. The departments query runs first
 * and seeds departmentSpecialties with one entry per department. Those keys then shape the
 * phone-ID query, and the collected phone IDs shape the telephone-number query. When the numbers
 * arrive, the list is rebuilt and the loaders are destroyed, while a separate facility query runs
 * alongside. The shared lists and map are filled strictly in that load order, and each phase also
 * records analytics.
 */
package org.kp.m.locator.presentation.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.kp.m.commons.model.Department2;
import org.kp.m.commons.model.locator.PhoneDirectoryEntry;
import org.kp.m.commons.provider.DepartmentContract.DepartmentColumns;
import org.kp.m.commons.provider.locations.FacilityProviderContract.FacilityColumns;
import org.kp.m.commons.provider.locations.PhoneNumberProviderContract.PhoneNumberColumns;
import org.kp.m.commons.provider.locations.PhoneNumberProviderContract.PhoneNumberToDepartmentColumns;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.commons.util.PhoneNumberFormatter;
import org.kp.m.commons.util.SqlUtils;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.locationsprovider.locator.business.LocationsHelper;
import org.kp.m.locationsprovider.locator.model.DepartmentAndSpecialtyList;
import org.kp.m.locator.deparmentAndSpeciality.viewmodel.DepartmentViewModel;
import org.kp.m.locator.presentation.adapter.DepartmentAndSpecialtyAdapter;
import org.kp.m.locator.R;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Presents a list of Locator Departments or Services, based on parameters supplied on the bundle
 */
public class DepartmentAndSpecialtyListActivity extends LocatorBaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Log tag used for every logger call in this class.
     */
    private static final String TAG = "Locator:DepartmentAndSpecialtyListActivity";
    /**
     * Each loader ID selects one query in onCreateLoader and one handler in onLoadFinished; the
     * first three form a chain and the facility loader runs on its own.
     */
    private static final int LOADER_ID_DEPARTMENTS = 0;
    private static final int LOADER_ID_DEPARTMENT_PHONE_IDS = 1;
    private static final int LOADER_ID_TELEPHONE_NUMBERS = 2;
    private static final int LOADER_ID_FACILITY = 3;
    /**
     * Replaced with a new adapter each time buildDepartmentList runs.
     */
    public DepartmentAndSpecialtyAdapter adapter;

    /**
     * Appended to by loadDepartments in cursor row order; buildDepartmentList turns each entry
     * into one list row.
     */
    public List<Department2> departments = new ArrayList<>();
    /**
     * The four cursors are kept so a newer result can close the older one, and onLoaderReset drops
     * them.
     */
    public Cursor departmentsCursor;
    public Cursor phoneIdsCursor;
    public Cursor phoneNumbersCursor;
    public Cursor facilityCursor;
    /**
     * Created on the first build and cleared on later builds, so the same list object is reused.
     */
    public ArrayList<DepartmentAndSpecialtyList> specialtyList;

    /**
     * Keyed by department ID; loadDepartments adds one entry per department, and its keys later
     * drive both the phone-ID and telephone-number queries.
     */
    public final Map<Integer, DepartmentSpecialty> departmentSpecialties = new HashMap<>();
    // Bundle data
    public boolean isDepartment = true;
    /**
     * facilityName feeds analytics and the adapter, facilityId filters the department and facility
     * queries, and a non-null autoLoadName narrows the list to one department name.
     */
    public String facilityName;
    public int facilityId;
    public String autoLoadName;

    /**
     * Stays null if the layout lacks the view; buildDepartmentList checks for that before
     * attaching the adapter.
     */
    public RecyclerView recyclerView;

    /**
     * Not assigned in this class; onCreate calls the component's inject method before anything
     * else.
     */
    public KaiserDeviceLog logger;
    public ViewModelFactory2 viewModelFactory;
    /**
     * Created at the end of onCreate, after the first buildDepartmentList call.
     */
    public DepartmentViewModel departmentViewModel;

    /**
     * Get datas from intent Bundle
     */

    public void getDataFromBundle() {
        Bundle extras = getIntent().getExtras();
        // Throws NullPointerException when the intent carries no extras, so the activity fails at
        // once instead of later.
        Objects.requireNonNull(extras);
        facilityName = extras.getString("kp.intent.generic.locator.details_name");
        // A missing key yields 0 for the ID, false for the flag (which then means services) and
        // null for autoLoadName (meaning no filter).
        facilityId = getIntent().getExtras().getInt("kp.intent.generic.locator.details_facility_id");
        isDepartment = getIntent().getExtras().getBoolean("kp.intent.generic.locator.details_department_or_service");
        autoLoadName = getIntent().getExtras().getString("kp.intent.generic.locator.details_auto_load_name");
    }

    public void initializeActionBar() {
        // The flag picks both the title and the screen name; trackScreenView reads facilityName,
        // so getDataFromBundle must already have run.
        if (isDepartment) {
            getSupportActionBar().setTitle(getString(R.string.locator_departments_title));
            trackScreenView("facility locator:details:departments");
        } else {
            getSupportActionBar().setTitle(getString(R.string.locator_services_title));
            trackScreenView("fdl:facility locator:details:services");
        }
    }

    public void initializeUI() {
        recyclerView = (RecyclerView) findViewById(R.id.locator_additoinal_detail_recycler_view);
    }

    /**
     * build the list that feeds the departmentAndSpecialtyAdapter
     * This uses the departments and their telephone numbers already parsed out of the cursors into the local members
     */
    public final void buildDepartmentList() {
        // initialize the local members if necessary

        List<String> departmentTelephoneNames = new ArrayList<>();

        // A non-empty list is cleared, a null list is created, and an already empty list is left
        // as it is.
        if (specialtyList != null && !specialtyList.isEmpty()) {
            specialtyList.clear();
        } else if (null == specialtyList) {
            specialtyList = new ArrayList<>();
        }

        // Each department yields one row made of hours, a phone block and a two-line address.
        for (Department2 department : departments) {
            String[] data = new String[3];
            data[0] = department.getFormattedHours();

            StringBuilder phones = new StringBuilder();
            boolean isFirst = true;
            // The get never misses here, because loadDepartments always adds the department and
            // its map entry together.
            for (PhoneDirectoryEntry phoneDirectoryEntry : departmentSpecialties.get(department.getId()).getTelephoneNumbers()) {
                // A newline goes before every entry except the first; for example, entries A and B
                // give "A:<a>\nB:<b>", each number passed through the formatter.
                if (!isFirst) {
                    phones.append('\n');
                } else {
                    isFirst = false;
                }

                phones.append(phoneDirectoryEntry.getName()).append(':').append(PhoneNumberFormatter.formatPhoneNumber(phoneDirectoryEntry.getNumber(), "{0}-{1}-{2}"));
            }

            data[1] = phones.toString();
            String street = department.getStreet();
            String city = department.getCity();
            String state = department.getState();
            String zip = department.getZIP();

            // Builds "street" on the first line and "city, state zip" on the second.
            StringBuilder address = new StringBuilder();
            address.append(street);
            address.append('\n');
            address.append(city);
            address.append(", ");
            address.append(state);
            address.append(' ');
            address.append(zip);

            data[2] = address.toString();

            DepartmentAndSpecialtyList department_specialty_list =
                    new DepartmentAndSpecialtyList(department.getId(), department.getName(), data[0], data[1], data[2], department.getDepartmentDescription());
            // With autoLoadName set, only names equal to it ignoring case under the US locale are
            // kept, so "pharmacy" matches "Pharmacy". Every name still goes to
            // departmentTelephoneNames.
            if (autoLoadName != null) {
                if (department.getName().toUpperCase(Locale.US).equals(autoLoadName.toUpperCase(Locale.US))) {
                    specialtyList.add(department_specialty_list);
                }
            } else {
                specialtyList.add(department_specialty_list);
            }
            departmentTelephoneNames.add(department.getName());
        }

        if (null != specialtyList && !specialtyList.isEmpty()) {
            // String.compareTo is case-sensitive, so a title "Zeta" sorts before "alpha".
            Collections.sort(specialtyList, (lhs, rhs) -> lhs.getTitle().compareTo(rhs.getTitle()));
        }

        // use the list to instantiate a new adapter and attach it to the view
        adapter = new DepartmentAndSpecialtyAdapter(this, specialtyList, facilityName, facilityId, isDepartment, departmentViewModel);
        // With no recycler view the adapter is still built but never shown.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);

            AccessibilityUtils.modifyRecyclerviewHeaderText(this, recyclerView, 0, 0, false);
        }

        // The event carries all department names joined by underscores, such as "Lab_Pharmacy",
        // even when autoLoadName hides rows. It is skipped when no departments are loaded, as on
        // the first call from onCreate.
        if (!departmentTelephoneNames.isEmpty()) {
            trackLinkEvent(TextUtils.join("_", departmentTelephoneNames), false);
        }
    }


    public final CursorLoader createCursorLoader(Uri contentUri, String[] projection, String selection, String[] selectionArgs) {
        // Every loader in this class sorts by this same SqlUtils key column.
        String sortOrder = SqlUtils.keyColumn;
        return new CursorLoader(this, contentUri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Loads the departments from the departmentsCursor into departments member
     */
    public final void loadDepartments() {
        // A null cursor leaves departments untouched.
        if (null != departmentsCursor) {
            // On an empty cursor, moveToFirst fails and isAfterLast is true, so the loop body
            // never runs.
            departmentsCursor.moveToFirst();
            while (!departmentsCursor.isAfterLast()) {
                Department2 department = new Department2(departmentsCursor, true);
                departments.add(department);
                // put replaces any entry with the same ID, so a repeated department ID resets that
                // department's phone IDs while adding a second row to departments.
                departmentSpecialties.put(department.getId(), new DepartmentSpecialty());
                departmentsCursor.moveToNext();
            }
        }
    }

    /**
     * Parses the data from the phoneIdsCursor into the departmentSpecialties member
     */
    public final void loadDepartmentPhoneIds() {
        if (null != phoneIdsCursor) {
            phoneIdsCursor.moveToFirst();
            // getColumnIndex returns -1 for a missing column, which makes getInt throw;
            // onLoadFinished catches that and still starts the next loader.
            int addressIndex = phoneIdsCursor.getColumnIndex("phoneNumberId");
            int idIndex = phoneIdsCursor.getColumnIndex("departmentId");
            while (!phoneIdsCursor.isAfterLast()) {
                // addressId is read from the phoneNumberId column and phoneId from the
                // departmentId column.
                int addressId = phoneIdsCursor.getInt(addressIndex);
                int phoneId = phoneIdsCursor.getInt(idIndex);
                // The department ID from the row is the map key; the phone number ID is recorded
                // under that department.
                DepartmentSpecialty departmentSpecialty = departmentSpecialties.get(phoneId);
                departmentSpecialty.addToDepartmentPhoneIDs(addressId);
                phoneIdsCursor.moveToNext();
            }
        }
    }

    /**
     * Extracts the telephone number to parse from the phoneNumbersCursor into the departmentSpecialties member.
     */
    public final void loadTelephoneNumbers() {
        if (null != phoneNumbersCursor) {
            phoneNumbersCursor.moveToFirst();
            while (!phoneNumbersCursor.isAfterLast()) {
                // Each row of the cursor becomes one phone directory entry.
                PhoneDirectoryEntry phoneDirectoryEntry = new PhoneDirectoryEntry(phoneNumbersCursor);

                // Every department whose phone IDs include this entry's ID receives it. The break
                // stops after the first match, so an ID listed twice for one department is added
                // once.
                for (int departmentId : departmentSpecialties.keySet()) {
                    for (int phoneIdToFind : departmentSpecialties.get(departmentId).getDepartmentPhoneIDs()) {
                        if (phoneIdToFind == phoneDirectoryEntry.getId()) {
                            departmentSpecialties.get(departmentId).addToTelephoneNumbers(phoneDirectoryEntry);
                            break;
                        }
                    }
                }
                phoneNumbersCursor.moveToNext();
            }
            // now we have all the phone numbers for all departments; sort the list for each department, according to the
            // special rules for telephone numbers.
            for (int departmentId : departmentSpecialties.keySet()) {
                DepartmentSpecialty ds = departmentSpecialties.get(departmentId);
                List<PhoneDirectoryEntry> phones = ds.getTelephoneNumbers();
                Collections.sort(phones, LocationsHelper.getTelephoneNumberComparator());
            }
        }
    }

    /**
     * Initialize the actvity layout and other objects.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so logger and viewModelFactory exist before any
        // lifecycle work uses them.
        getLocatorComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh);
        setContentView(R.layout.department_and_specialty_list_activity);
        // The bundle is read first because the action bar title, analytics and queries all depend
        // on its values.
        getDataFromBundle();
        initializeActionBar();
        initializeUI();
        // initialize the loaders
        getSupportLoaderManager().initLoader(LOADER_ID_DEPARTMENTS, null, this);
        getSupportLoaderManager().initLoader(LOADER_ID_FACILITY, null, this);
        // departments is still empty here, so this attaches an adapter with no rows and skips the
        // link event; the full list comes when the chain finishes.
        buildDepartmentList();
        departmentViewModel = new ViewModelProvider(this, viewModelFactory).get(DepartmentViewModel.class);
    }

    /**
     * Creates a loader using the parameters which varies according the more recent load phase.
     * For more detail on how the various cursors being returned from the query and their intended usage,
     * see buildDepartmentList(), loadDepartments(), loadDepartmentPhoneIds(), and loadTelephoneNumbers()
     */
    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(final int id, final Bundle bundle) {
        // An ID that matches no branch leaves this null.
        CursorLoader cursorLoader = null;
        if (id == LOADER_ID_DEPARTMENTS) {
            logger.v(TAG, "onCreateLoader: LOADER_ID_DEPARTMENTS");
            // serviceInd 0 selects departments and 1 selects services; showInList must equal 1 in
            // both cases.
            int serviceInd = 0;
            if (!isDepartment) {
                serviceInd = 1;
            }
            cursorLoader = createCursorLoader(DepartmentColumns.contentUri, DepartmentColumns.defaultProjection,
                    "facilityId=? AND serviceInd=? AND showInList=?",
                    new String[]{String.valueOf(facilityId), String.valueOf(serviceInd), String.valueOf(1)});
        } else if (id == LOADER_ID_DEPARTMENT_PHONE_IDS) {
            logger.v(TAG, "onCreateLoader: LOADER_ID_DEPARTMENT_PHONE_IDS");
            // Builds one "departmentId=?" per department joined by " OR ", with the IDs
            // comma-joined. For IDs 12 and 40 this gives "departmentId=? OR departmentId=?" and
            // the arguments ["12","40"].
            StringBuilder selection = new StringBuilder();
            StringBuilder selectionArgs = new StringBuilder();
            List<Integer> departmentList = new ArrayList<>();
            for (int departmentId : departmentSpecialties.keySet()) {
                departmentList.add(departmentId);
            }
            for (int i = 0; i < departmentList.size(); i++) {
                selection.append("departmentId=?");
                selectionArgs.append(departmentList.get(i));
                if (i != departmentList.size() - 1) {
                    selection.append(" OR ");
                    selectionArgs.append(',');
                }
            }
            // Splitting an empty string yields one empty element, which is why the check below
            // tests both builders for length.
            String[] newSelectionArgs = (selectionArgs.toString().split(","));

            // With no departments, the query uses the SqlUtils values as its selection and
            // arguments.
            if (selection.length() > 0 && selectionArgs.length() > 0) {
                cursorLoader = createCursorLoader(PhoneNumberToDepartmentColumns.CONTENT_URI,
                        PhoneNumberToDepartmentColumns.PROJECTIONS, selection.toString(), newSelectionArgs);
            } else {
                cursorLoader = createCursorLoader(PhoneNumberToDepartmentColumns.CONTENT_URI,
                        PhoneNumberToDepartmentColumns.PROJECTIONS,
                        SqlUtils.sortOrder, SqlUtils.selectionArgs);
            }
        } else if (id == LOADER_ID_TELEPHONE_NUMBERS) {
            logger.v(TAG, "onCreateLoader: LOADER_ID_DEPARTMENT_PHONE_IDS");
            StringBuilder selection = new StringBuilder();
            StringBuilder selectionArgs = new StringBuilder();
            List<Integer> departmentList = new ArrayList<>();
            for (int departmentId : departmentSpecialties.keySet()) {
                departmentList.add(departmentId);
            }
            // count counts every phone ID across departments, repeats included. Dept A [5,7] and
            // dept B [7] give arguments "5,7,7", count 3, and "_id=? OR _id=? OR _id=?", so the
            // placeholders match the arguments.
            int count = 0;
            for (int i = 0; i < departmentList.size(); i++) {
                List<Integer> phoneNumberIdList = departmentSpecialties.get(departmentList.get(i)).getDepartmentPhoneIDs();
                for (int j = 0; j < phoneNumberIdList.size(); j++) {
                    count++;
                    selectionArgs.append(phoneNumberIdList.get(j).intValue()).append(',');
                }
            }
            // Drops the trailing comma; the shortest non-empty value, such as "5,", has length 2.
            if (selectionArgs.length() > 1) {
                selectionArgs.deleteCharAt(selectionArgs.length() - 1);
            }
            for (int i = 0; i < count; i++) {
                selection.append("_id=?");
                if (i != count - 1) {
                    selection.append(" OR ");
                }
            }
            String[] newSelectionArgs = (selectionArgs.toString().split(","));

            // When no phone IDs were collected, the query falls back to the SqlUtils values.
            if (selection.toString().length() > 0 && selectionArgs.toString().length() > 0) {
                cursorLoader = createCursorLoader(PhoneNumberColumns.CONTENT_URI,
                        PhoneNumberColumns.PROJECTIONS, selection.toString(), newSelectionArgs);
            } else {
                cursorLoader = createCursorLoader(PhoneNumberToDepartmentColumns.CONTENT_URI,
                        PhoneNumberToDepartmentColumns.PROJECTIONS,
                        SqlUtils.sortOrder, SqlUtils.selectionArgs);
            }

        } else if (id == LOADER_ID_FACILITY) {
            // Selects the single facility row by the ID from the bundle.
            cursorLoader = createCursorLoader(FacilityColumns.CONTENT_URI, FacilityColumns.PROJECTIONS, "_id=?",
                    new String[]{String.valueOf(facilityId)});
        }

        return cursorLoader;
    }

    /**
     * Stores the results of the query into the various cursors and initialize the next loader, or call buildDepartmentList if this is the last phase
     * See buildDepartmentList, loadDepartments, loadDepartmentPhoneIds, and loadTelephoneNumbers for a more detailed breakdown.
     */
    @Override
    public void onLoadFinished(@NonNull final Loader<Cursor> loader, @NonNull final Cursor cursor) {
        // Each branch closes its previous cursor before keeping the new one, then parses it.
        if (loader.getId() == LOADER_ID_DEPARTMENTS) {
            if (departmentsCursor != null && !departmentsCursor.isClosed()) {
                departmentsCursor.close();
            }
            departmentsCursor = cursor;
            // The finally block starts the next phase even if parsing throws, so the chain always
            // moves on with whatever data was parsed.
            try {
                loadDepartments();
            } catch (final Exception e) {
                logger.e(TAG, "error loading LOADER_ID_DEPARTMENTS.  Error: " + e.toString(), e);
            } finally {
                getSupportLoaderManager().initLoader(LOADER_ID_DEPARTMENT_PHONE_IDS, null, this);
            }
        } else if (loader.getId() == LOADER_ID_DEPARTMENT_PHONE_IDS) {
            if (phoneIdsCursor != null && !phoneIdsCursor.isClosed()) {
                phoneIdsCursor.close();
            }
            phoneIdsCursor = cursor;
            try {
                loadDepartmentPhoneIds();
            } catch (final Exception e) {
                logger.e(TAG, "error in loading phone IDs.  Error: " + e.toString(), e);
            } finally {
                // The phone-ID phase leads into the telephone-number query, which reads the IDs
                // just stored.
                getSupportLoaderManager().initLoader(LOADER_ID_TELEPHONE_NUMBERS, null, this);
            }
        } else if (loader.getId() == LOADER_ID_TELEPHONE_NUMBERS) {
            if (phoneNumbersCursor != null && !phoneNumbersCursor.isClosed()) {
                phoneNumbersCursor.close();
            }
            phoneNumbersCursor = cursor;
            try {
                loadTelephoneNumbers();
            } catch (final Exception e) {
                logger.e(TAG, "error in loading phone IDs.  Error: " + e.toString());
            } finally {
                // The last phase builds the list from whatever loaded and then destroys all
                // loaders so none of them delivers again.
                buildDepartmentList();
                destroyLoaders();
            }
        } else if (loader.getId() == LOADER_ID_FACILITY) {
            if (facilityCursor != null && !facilityCursor.isClosed()) {
                facilityCursor.close();
            }
            facilityCursor = cursor;
            try {
                // Only positions the cursor on its first row; this class reads nothing else from
                // it.
                facilityCursor.moveToFirst();
            } catch (final Exception e) {
                logger.e(TAG, "error in loading facility information.  Error: " + e.toString(), e);
            }
        }
    }

    /**
     * Drops the reference to the cursor of the loader being reset.
     */
    @Override
    public void onLoaderReset(@NonNull final Loader<Cursor> loader) {
        // Only clears the reference and does not close the cursor.
        if (loader.getId() == LOADER_ID_DEPARTMENTS) {
            departmentsCursor = null;
        } else if (loader.getId() == LOADER_ID_DEPARTMENT_PHONE_IDS) {
            phoneIdsCursor = null;
        } else if (loader.getId() == LOADER_ID_TELEPHONE_NUMBERS) {
            phoneNumbersCursor = null;
        } else if (loader.getId() == LOADER_ID_FACILITY) {
            facilityCursor = null;
        }
    }

    /**
     * linkName depends on isDepartment and isExpand, and the names go under a departments key or
     * an amenities key to match. This class passes false for isExpand.
     */
    public final void trackLinkEvent(String departmentName, boolean isExpand) {

        HashMap<String, String> map = new HashMap<>();
        String linkName;
        String departmentsKey;
        String amenitiesKey;
        String linkTap;
        map.put("fdl_details:hospitalName", facilityName);

        if (isDepartment) {
            if (isExpand) {
                linkName = "facility map:details:departments:expand";
            } else {
                linkName = "facility map:details:departments";
            }
            departmentsKey = "fdl_details:departments";
            map.put(departmentsKey, departmentName);
        } else {
            if (isExpand) {
                linkName = "facility map:details:services:expand";
            } else {
                linkName = "facility map:details:services";
            }
            amenitiesKey = "fdl_details:amenities";
            map.put(amenitiesKey, departmentName);
        }
        map.put("linkInfo_name", linkName);
        // The tap count is always sent as "1".
        linkTap = "1";
        map.put("linkInfo_tap", linkTap);
        AnalyticsManager.INSTANCE.recordEvent(linkName, map);
    }

    /**
     * Track this screen
     *
     * @param screenName name of the current screen
     */
    public final void trackScreenView(String screenName) {
        // Sends the FDL category and facility name, which is null if the bundle lacked it.
        HashMap<String, String> map = new HashMap<>();
        String primaryCategory;
        String facilityNameString;
        primaryCategory = "FDL";
        facilityNameString = facilityName;
        map.put("page_category_primaryCategory", primaryCategory);
        map.put("fdl_details_facilityName", facilityNameString);
        AnalyticsManager.INSTANCE.recordScreenView(screenName, map);
    }

    public final void destroyLoaders() {
        // Destroying the loaders triggers onLoaderReset for any of them that delivered data, which
        // nulls the matching cursor fields.
        LoaderManager manager = LoaderManager.getInstance(this);
        manager.destroyLoader(LOADER_ID_DEPARTMENTS);
        manager.destroyLoader(LOADER_ID_DEPARTMENT_PHONE_IDS);
        manager.destroyLoader(LOADER_ID_TELEPHONE_NUMBERS);
        manager.destroyLoader(LOADER_ID_FACILITY);
    }

}
