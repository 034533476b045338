/*
 * Reads the user's favorite facilities from a content provider and fills each one with facility,
 * department and phone details, emitting the result as an RxJava Single. A load runs a fixed chain
 * of provider queries: regions, favorites, facility rows, department names, then department
 * records, phone links and phone numbers, ending with per-favorite department summaries. The steps
 * share three member collections, so each step depends on what the earlier ones stored, and the
 * whole chain is synchronized. The class is also a ContentObserver on the favorites URI, and it
 * forwards each change notification as a URI string through a subject that callers can subscribe
 * to.
 */
package org.kp.m.locator.data.local

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import io.reactivex.SingleEmitter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.Single
import org.kp.m.commons.model.Department2
import org.kp.m.commons.model.Facility2
import org.kp.m.commons.model.Region2
import org.kp.m.commons.model.locator.PhoneDirectoryEntry
import org.kp.m.commons.provider.DepartmentContract.DepartmentColumns
import org.kp.m.commons.provider.locations.FacilityProviderContract.FacilityColumns
import org.kp.m.commons.provider.locations.PhoneNumberProviderContract.PhoneNumberColumns
import org.kp.m.commons.provider.locations.PhoneNumberProviderContract.PhoneNumberToDepartmentColumns
import org.kp.m.commons.provider.locations.RegionProviderContract.RegionColumns
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.commons.util.SqlUtils
import org.kp.m.locationsprovider.locator.business.FavoriteFacilityContract.FavoriteFacilityColumns
import org.kp.m.locationsprovider.locator.business.LocationsHelper
import org.kp.m.locationsprovider.locator.model.DepartmentAndSpecialtyList
import org.kp.m.locationsprovider.locator.model.FavoriteFacility
import org.kp.m.locator.presentation.activity.DepartmentSpecialty
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.extensions.queryExecuteThenClose

/**
 * The ContentObserver gets a null handler, so onChange is not posted to a particular Looper.
 * Registration happens during construction, and unregisterDbListener is the way to stop
 * notifications.
 */
class FavoriteFacilitiesObserver(val context: Context, val deviceLog: KaiserDeviceLog) : ContentObserver(null), FavoriteFacilitiesRepository {

    /**
     * Maps department id to its phone IDs and phone entries. It is a LinkedHashMap, so keys come
     * back in insertion order when the phone queries build their selections. Entries are added by
     * loadDepartments and are not removed within this class.
     */
    private val departmentSpecialties = LinkedHashMap<Int, DepartmentSpecialty>()
    /**
     * Department records keyed by id. loadDepartments fills it, and buildDepartmentSpecialties
     * reads it.
     */
    private val departments = mutableMapOf<Int, Department2>()
    /**
     * Working list for the current load. readFavoriteFacilities refills it, and each later step
     * changes its entries in place.
     */
    private val favoriteFacilities = mutableListOf<FavoriteFacility>()

    /**
     * A PublishSubject replays nothing, so subscribers only get changes that arrive after they
     * subscribe.
     */
    private val dataChangeSubject = PublishSubject.create<String>()
    override fun getDataChangeObserver(): Observable<String> = dataChangeSubject

    init {
        registerObserver()
    }

    /**
     * Nothing is queried until the Single is subscribed. The work then runs on the subscribing
     * thread, so the caller has to pick a background scheduler. Each subscription runs a full new
     * load.
     */
    override fun getAllFavoriteFacilities(latitude: Float, longitude: Float): Single<List<FavoriteFacility>> {
        return Single.create<List<FavoriteFacility>>({ emitter ->
            loadFavoriteFacilities(latitude, longitude, emitter)
        })
    }

    // Loads the favorites, then enriches them with facility, department and phone details.
    @Synchronized
    private fun loadFavoriteFacilities(latitude: Float, longitude: Float, emitter: SingleEmitter<List<FavoriteFacility>>) {
        try {
            queryRegions()
            queryFavoriteFacilities()
            queryFavoriteFacilityRows(latitude, longitude)
            queryFavoriteDepartments()
            if (favoriteFacilities.isNotEmpty()) {
                queryDepartmentsForFavorites()
                queryDepartmentPhones()
                queryTelephoneNumbers()
                buildDepartmentSpecialties()
            }
        } catch (exception: Throwable) {
            // Any failure is reported once; the return keeps onSuccess from also firing.
            emitter.onError(exception)
            return
        }
        // The emitted list is a copy of this object's own list, which the next load clears and refills.
        emitter.onSuccess(favoriteFacilities.toList())
    }

    /**
     * Queries departments with the given filter and hands the cursor to
     * applyDepartmentsToFacilities. queryExecuteThenClose closes the cursor after the block.
     */
    private fun queryDepartments(selection: String, selectionArgs: Array<String>) {
        context.contentResolver.queryExecuteThenClose(
            DepartmentColumns.contentUri, DepartmentColumns.defaultProjection,
            selection, selectionArgs, SqlUtils.sortOrder
        ) { cursor ->
            applyDepartmentsToFacilities(cursor)
        }
    }

    /**
     * Reads rows linking phone numbers to departments and stores the phone IDs by department.
     */
    private fun queryDepartmentPhoneLinks(selection: String, selectionArgs: Array<String>) {
        context.contentResolver.queryExecuteThenClose(
            PhoneNumberToDepartmentColumns.CONTENT_URI, PhoneNumberToDepartmentColumns.PROJECTIONS,
            selection, selectionArgs, SqlUtils.sortOrder
        ) { cursor ->
            attachPhoneIds(cursor)
        }
    }

    /**
     * The URI and projection are parameters, and they decide which phone table
     * attachTelephoneNumbers reads.
     */
    private fun queryTelephoneRows(telephoneColumnsUri: Uri, projection: Array<String>?, selection: String, selectionArgs: Array<String>) {
        context.contentResolver.queryExecuteThenClose(
            telephoneColumnsUri, projection,
            selection, selectionArgs, SqlUtils.sortOrder
        ) { cursor ->
            attachTelephoneNumbers(cursor)
        }
    }

    /**
     * The latitude and longitude are passed through so each facility row can compute its distance.
     */
    private fun queryFacilities(selection: String, selectionArgs: Array<String>, latitude: Float, longitude: Float) {
        context.contentResolver.queryExecuteThenClose(
            FacilityColumns.CONTENT_URI, FacilityColumns.PROJECTIONS,
            selection, selectionArgs, SqlUtils.sortOrder
        ) { cursor ->
            applyFacilityDetails(cursor, latitude, longitude)
        }
    }

    /**
     * Adds an entry to both departments and departmentSpecialties for every row, and this pairing
     * is why buildDepartmentSpecialties can use !! on the specialty lookup. A repeated id replaces
     * the earlier entry in both maps.
     */
    private fun loadDepartments(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val department = Department2(cursor, true)
            departments[department.id] = department
            departmentSpecialties[department.id] = (DepartmentSpecialty())
            cursor.moveToNext()
        }
    }

    /**
     * Builds one departmentId=? clause per specialty key, joined with OR. For example, keys 12 and
     * 40 give "departmentId=? OR departmentId=?" with args ["12", "40"]. With no keys the query is
     * skipped.
     */
    private fun queryDepartmentPhones() {
        val selection = StringBuilder()
        val selectionArgs = StringBuilder()
        val departmentSpecialtiesKeyList = departmentSpecialties.keys.toList()
        for (i in departmentSpecialtiesKeyList.indices) {
            selection.append("departmentId=?")
            selectionArgs.append(departmentSpecialtiesKeyList[i])
            if (i != departmentSpecialtiesKeyList.size - 1) {
                selection.append(" OR ")
                selectionArgs.append(",")
            }
        }
        val selectionArgsArray = selectionArgs.toString().split(",").toTypedArray()
        if (selection.isNotEmpty() && selectionArgs.isNotEmpty()) {
            queryDepartmentPhoneLinks(selection.toString(), selectionArgsArray)
        }
    }

    /**
     * Collects every phone ID from all specialties and selects those phone rows with OR'd _id=?
     * clauses. An ID held by two departments appears twice, which the OR leaves harmless.
     */
    private fun queryTelephoneNumbers() {
        val selection = StringBuilder()
        val selectionArgs = StringBuilder()
        var departmentPhoneIDsLength = 0
        val departmentSpecialtiesKeyList = departmentSpecialties.keys.toList()
        for (key in departmentSpecialtiesKeyList) {
            val departmentPhoneIDs = departmentSpecialties[key]?.departmentPhoneIDs
            if (departmentPhoneIDs != null && departmentPhoneIDs.isNotEmpty()) {
                for (departmentPhoneId in departmentPhoneIDs) {
                    departmentPhoneIDsLength++
                    selectionArgs.append(departmentPhoneId)
                    selectionArgs.append(',')
                }
            }
        }
        // Drops the trailing comma. For example, IDs 7 and 9 give "7,9," and then "7,9", which
        // split yields ["7", "9"] to match the two _id=? placeholders.
        if (selectionArgs.length > 1) {
            selectionArgs.deleteCharAt(selectionArgs.length - 1)
        }
        for (i in 0 until departmentPhoneIDsLength) {
            selection.append("_id=?")
            if (i != departmentPhoneIDsLength - 1) {
                selection.append(" OR ")
            }
        }
        val selectionArgsArray = selectionArgs.toString().split(",").toTypedArray()
        // When no department has phone IDs, both builders are empty and no query runs.
        if (selection.isNotEmpty() && selectionArgs.isNotEmpty()) {
            queryTelephoneRows(PhoneNumberColumns.CONTENT_URI, PhoneNumberColumns.PROJECTIONS, selection.toString(), selectionArgsArray)
        }
    }

    /**
     * A department row is applied only to favorites that match both its id and its facilityId. The
     * same department id under another facility is left alone.
     */
    private fun applyDepartmentsToFacilities(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val department = Department2()
            department.setForFavorites(cursor, deviceLog)
            favoriteFacilities.indices.filter { favoriteFacilities[it].departmentId == department.id && favoriteFacilities[it].facilityId == department.facilityId }
                    .forEach {
                        favoriteFacilities[it].departmentName = department.name
                        favoriteFacilities[it].setDepartmentIndicator(true)
                    }
            cursor.moveToNext()
        }
    }

    /**
     * One facility row can fill several favorites that share the facilityId, each getting the same
     * details and distance.
     */
    private fun applyFacilityDetails(cursor: Cursor, latitude: Float, longitude: Float) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val facility2 = Facility2()
            facility2.setForFavorites(cursor, deviceLog)
            // The distance is relative to the latitude and longitude passed to
            // getAllFavoriteFacilities.
            facility2.calculateDistance(latitude, longitude, deviceLog)
            favoriteFacilities.indices.filter { favoriteFacilities[it].facilityId == facility2.id }
                    .forEach {
                        val favoriteFacility = favoriteFacilities[it]
                        favoriteFacility.facilityName = facility2.name
                        favoriteFacility.state = facility2.state
                        favoriteFacility.city = facility2.city
                        favoriteFacility.setHospitalIndicator(facility2.isHospital)
                        favoriteFacility.setPreferredFacilityIndicator(facility2.isPreferedFacility)
                        favoriteFacility.setAffiliateIndicator(facility2.affiliateIndicator)
                        // This yields a string such as "Oakland , CA", with a space before the
                        // comma.
                        favoriteFacility.setLocationString(facility2.city + " , " + facility2.state)
                        favoriteFacility.distance = facility2.distanceToCurrentLocation
                        favoriteFacility.setByAppointment(facility2.isByAppointment)
                        favoriteFacility.setByWalkIn(facility2.isWalkInCare)
                        favoriteFacility.region = facility2.getmRegion()
                        favoriteFacility.putAddressPartInHash("city", facility2.city)
                        favoriteFacility.putAddressPartInHash("street", facility2.street)
                        favoriteFacility.putAddressPartInHash("state", facility2.state)
                        favoriteFacility.putAddressPartInHash("zip", facility2.zip)
                        favoriteFacility.facilityDescription = facility2.facilityDescription
                        favoriteFacility.facilityType = facility2.facilityType
                    }
            cursor.moveToNext()
        }
    }


    /**
     * Clearing here means a load replaces the previous favorites rather than adding to them. If
     * the cursor has no rows, the list ends up empty.
     */
    private fun readFavoriteFacilities(cursor: Cursor) {
        cursor.moveToFirst()
        favoriteFacilities.clear()
        while (!cursor.isAfterLast) {
            val favoriteFacility = FavoriteFacility(cursor)
            favoriteFacilities.add(favoriteFacility)
            cursor.moveToNext()
        }
    }

    /**
     * Builds one "(facilityId=? AND _id=?)" clause per favorite, with the args flattened in pairs.
     * For example, favorites (3, 10) and (5, 22) give two OR'd clauses with args ["3", "10", "5",
     * "22"].
     */
    private fun queryFavoriteDepartments() {
        val selection = StringBuilder()
        val selectionArgs = StringBuilder()
        for (i in favoriteFacilities.indices) {
            selection.append("(facilityId=? AND _id=?)")
            if (i != favoriteFacilities.size - 1) {
                selection.append(" OR ")
            }
            selectionArgs.append(favoriteFacilities[i].facilityId)
            selectionArgs.append(',')
            selectionArgs.append(favoriteFacilities[i].departmentId)
            if (i != favoriteFacilities.size - 1) {
                selectionArgs.append(',')
            }
        }
        val selectionArgsArray = selectionArgs.toString().split(",").toTypedArray()
        // With no favorites, the builders are empty and the query uses the SqlUtils defaults
        // instead.
        if (selectionArgs.isNotEmpty() && selection.isNotEmpty()) {
            queryDepartments(selection.toString(), selectionArgsArray)
        } else {
            queryDepartments(SqlUtils.selection, SqlUtils.selectionArgs)
        }
    }

    /**
     * Selects the facility rows whose _id matches any favorite's facilityId, with one _id=? clause
     * and one arg per favorite, in list order.
     */
    private fun queryFavoriteFacilityRows(latitude: Float, longitude: Float) {
        val selection = StringBuilder()
        val selectionArgs = StringBuilder()
        for (i in favoriteFacilities.indices) {
            selection.append("_id=?")
            if (i != favoriteFacilities.size - 1) {
                selection.append(" OR ")
            }
            selectionArgs.append(favoriteFacilities[i].facilityId)
            if (i != favoriteFacilities.size - 1) {
                selectionArgs.append(",")
            }
        }
        val selectionArgsArray = selectionArgs.toString().split(",").toTypedArray()
        if (selectionArgs.isNotEmpty() && selection.isNotEmpty()) {
            queryFacilities(selection.toString(), selectionArgsArray, latitude, longitude)
        } else {
            queryFacilities(SqlUtils.selection, SqlUtils.selectionArgs, latitude, longitude)
        }
    }

    /**
     * Reads favorites with the SqlUtils default selection and sort order, and this step sets the
     * list that every later step works from.
     */
    private fun queryFavoriteFacilities() {
        context.contentResolver.queryExecuteThenClose(
            FavoriteFacilityColumns.CONTENT_URI, FavoriteFacilityColumns.PROJECTION, SqlUtils.selection,
            SqlUtils.selectionArgs, SqlUtils.sortOrder
        ) { cursor ->
            readFavoriteFacilities(cursor)
        }
    }

    /**
     * A null uri is sent as an empty string, so subscribers always get a non-null value.
     */
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        dataChangeSubject.onNext(uri?.toString() ?: "")
    }

    /**
     * Column indexes are looked up once by name before the loop. Links for departments with no
     * entry in departmentSpecialties are skipped by the safe call.
     */
    private fun attachPhoneIds(cursor: Cursor) {
        cursor.moveToFirst()
        val phoneNumberIdColumn = cursor.getColumnIndex("phoneNumberId")
        val departmentIdColumn = cursor.getColumnIndex("departmentId")
        while (!cursor.isAfterLast) {
            val departmentPhone = cursor.getInt(phoneNumberIdColumn)
            val departmentId = cursor.getInt(departmentIdColumn)
            departmentSpecialties[departmentId]?.addToDepartmentPhoneIDs(departmentPhone)
            cursor.moveToNext()
        }
    }

    /**
     * Registers with notifyForDescendants false, so only changes reported on the favorites URI
     * itself call onChange.
     */
    private fun registerObserver() {
        context.contentResolver?.let {
            registerObserverOn(it, FavoriteFacilityColumns.CONTENT_URI)
        }
    }

    private fun registerObserverOn(it: ContentResolver, uri: Uri) {
        it.registerContentObserver(uri, false, this)
    }

    override fun unregisterDbListener() {
        context.contentResolver?.let {
            it.unregisterContentObserver(this)
        }
    }

    /**
     * Sets departmentAndSpecialty only on favorites whose department was loaded. Favorites with
     * departmentId -1 are passed over.
     */
    private fun buildDepartmentSpecialties() {
        for (favoriteFacility in favoriteFacilities) {
            if (favoriteFacility.departmentId != -1) {
                // Every other departmentId is looked up among those loaded by
                // queryDepartmentsForFavorites. If it is missing, this favorite gets none.
                val department = departments[favoriteFacility.departmentId] ?: continue
                val telephoTxt = StringBuilder()

                // Tracks the first phone so newlines go only between entries. For example, two
                // phones give "Main:<number>\nPharmacy:<number>", with each number formatted
                // through the "{0}-{1}-{2}" pattern.
                var first = true
                departmentSpecialties[department.id]!!.telephoneNumbers.forEach { telephone ->
                    if (first) {
                        first = false
                    } else {
                        telephoTxt.append('\n')
                    }
                    telephoTxt.append(telephone.name)
                            .append(':')
                            .append(PhoneNumberFormatter.formatPhoneNumber(telephone.number, "{0}-{1}-{2}"))
                }

                // The address is built as "street\ncity, state zip".
                favoriteFacility.departmentAndSpecialty = DepartmentAndSpecialtyList(department.id, department.name,
                        department.formattedHours, telephoTxt.toString(), department.street + "\n" + department.city
                        + ", " + department.state + " " + department.zip, department.departmentDescription)
            }
        }
    }

    /**
     * Reads every region row and hands the list, as an ArrayList, to LocationsHelper.setRegions,
     * even when it is empty.
     */
    private fun queryRegions() {
        context.contentResolver.queryExecuteThenClose(RegionColumns.CONTENT_URI, RegionColumns.PROJECTIONS, SqlUtils.selection, SqlUtils.selectionArgs, SqlUtils.sortOrder)
        { cursor ->
            val regions = mutableListOf<Region2>()
            if (!cursor.isClosed) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    regions.add(Region2(cursor))
                    cursor.moveToNext()
                }
            }
            LocationsHelper.setRegions(ArrayList(regions), context)
        }
    }

    /**
     * Fills departments and departmentSpecialties from the favorites' facility and department id
     * pairs. Without parentheses, "facilityId=? AND _id=?" clauses still group correctly, because
     * SQL gives AND precedence over OR.
     */
    private fun queryDepartmentsForFavorites() {
        if (favoriteFacilities.isNotEmpty()) {
            val selection = StringBuilder()
            val selectionArgs = StringBuilder()
            // The index from forEachIndexed is used to read favoriteFacilities directly, so the
            // mapped boolean value does not decide which clauses are written.
            favoriteFacilities.map { favoriteFacility -> favoriteFacility.departmentId != -1 }
                    .forEachIndexed { index, _ ->
                        selection.append("facilityId=? AND _id=?")

                        selectionArgs.append(favoriteFacilities[index].facilityId)
                        selectionArgs.append(",")
                        selectionArgs.append(favoriteFacilities[index].departmentId)
                        if (index != favoriteFacilities.size - 1) {
                            selectionArgs.append(",")
                            selection.append(" OR ")
                        }
                    }

            context.contentResolver.queryExecuteThenClose(
                DepartmentColumns.contentUri, DepartmentColumns.defaultProjection,
                selection.toString(),
                selectionArgs.split(",").toTypedArray(),
                SqlUtils.sortOrder
            )
            { cursor ->
                loadDepartments(cursor)
            }
        }
    }

    /**
     * Each phone row is added to every specialty whose ID list holds its id. The break stops the
     * scan of one specialty's IDs after a match, so that specialty gets this row once.
     */
    private fun attachTelephoneNumbers(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val telephone = PhoneDirectoryEntry(cursor)
            for (key in departmentSpecialties.keys) {
                val departmentSpecialty = departmentSpecialties[key]
                departmentSpecialty?.let { specialty ->
                    for (phoneNumberId in departmentSpecialty.departmentPhoneIDs) {
                        if (phoneNumberId == telephone.id) {
                            specialty.addToTelephoneNumbers(telephone)
                            break
                        }
                    }
                }
            }
            cursor.moveToNext()
        }
    }
}
