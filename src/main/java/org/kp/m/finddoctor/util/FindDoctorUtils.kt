/*
 * Keeps find-doctor helpers plus shared state in one process-wide object. populateOptionsLists
 * resets the option lists and sends each BinningFilter through setFilterDetails and
 * toSearchOptions into those lists, which screens then read. fetchAutoSuggestionParams,
 * fetchLocationParams, updateLocationPrams and getSearchMode write selected options, coordinates
 * and search mode into a DoctorSearchParams in place. getProxiesList builds the person picker from
 * the session's proxies plus the interim proxies stored through setInterimProxiesList. The
 * remaining helpers parse and format date strings, look up regions and map filter ids to labels.
 */
package org.kp.m.finddoctor.util

import android.content.Context
import android.location.Location
import android.text.format.DateUtils
import androidx.core.text.HtmlCompat
import com.google.gson.JsonObject
import java.text.ParseException
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.KpCustomDialogFactoryConfiguration
import org.kp.m.commons.util.StringUtil2
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.ZonedDateTimeUtil
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.finddoctor.FindDoctorCache
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.SearchMode
import org.kp.m.finddoctor.ServiceRegion
import org.kp.m.finddoctor.model.BinningFilter
import org.kp.m.finddoctor.model.DoctorSearchParams
import org.kp.m.finddoctor.model.FilterBin
import org.kp.m.finddoctor.model.SearchOption
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

object FindDoctorUtils {
    /**
     * Process-wide flag, read and written only through isContentApiCalled and
     * setIsContentApiCalled.
     */
    private var contentApiCalled: Boolean = false
    /**
     * Stays null until populateOptionsLists runs, which assigns a new list each time, so a
     * reference taken earlier keeps the older contents.
     */
    var providerTypeList: ArrayList<SearchOption>? = null
        private set
    var healthPlanList: ArrayList<SearchOption>? = null
        private set
    var practiceAreaList: ArrayList<SearchOption>? = null
        private set
    var locationList: ArrayList<SearchOption>? = null
        private set
    var autoSuggestionList: ArrayList<SearchOption>? = null
        private set
    /**
     * Unlike the nullable lists, this is one fixed instance that is cleared in place, so
     * references to it stay current.
     */
    val specialtyList: MutableList<SearchOption> = ArrayList()
    /**
     * Holds proxies added during the current flow; getProxiesList appends them when not in
     * empanelment mode.
     */
    private var interimProxies: List<Proxy>? = null

    fun clearInterimProxies() {
        interimProxies = null
    }

    fun getInterimProxiesList(): List<Proxy>? {
        return interimProxies
    }

    fun setInterimProxiesList(proxies: List<Proxy>?) {
        interimProxies = proxies
    }

    /**
     * A JSONException is only logged, and the object is returned with whatever keys were put
     * before the failure.
     */
    fun constructSubmitEmpanelmentBody(
        newProviderId: String?,
        terminationReason: String?,
        kaiserDeviceLog: KaiserDeviceLog
    ): JSONObject {
        val jsonBody = JSONObject()
        try {
            jsonBody.put("newProviderId", newProviderId)
            jsonBody.put("terminationReason", terminationReason)
        } catch (e: JSONException) {
            kaiserDeviceLog.e("FindDoctor:FindDoctorUtils", e.localizedMessage)
        }
        return jsonBody
    }

    /**
     * Both conditions must hold: serviceArea is one of the four Colorado service areas, and the
     * region's id is the Colorado region code.
     */
    private fun isColoradoRegionMatch(region: ServiceRegion, serviceArea: String?): Boolean {
        return isColoradoServiceArea(serviceArea) && isColoradoRegionCode(region.id)
    }

    /**
     * Produces one SearchOption per bin, pairing the parent filter's label and bsId with the bin's
     * own label and token, in bin order.
     */
    fun toSearchOptions(binningFilter: BinningFilter): ArrayList<SearchOption> {
        val searchOptions = ArrayList<SearchOption>()
        for (filterBin in binningFilter.filterBinsDetailsList) {
            val searchOption = SearchOption(binningFilter.label, binningFilter.bsId, filterBin.label, filterBin.token)
            searchOptions.add(searchOption)
        }
        return searchOptions
    }

    /**
     * Mutates the given params and returns that same instance; a null or empty list returns it
     * untouched.
     */
    fun fetchAutoSuggestionParams(
        searchOptionList: List<SearchOption>?,
        params: DoctorSearchParams
    ): DoctorSearchParams {
        if (searchOptionList != null && searchOptionList.isNotEmpty()) {
            for (option in searchOptionList) {
                applyAutoSuggestionParam(option, params)
            }
        }
        return params
    }

    /**
     * Same pattern as fetchAutoSuggestionParams, but through applyLocationParam, so zip, city,
     * island and free-text options are applied.
     */
    fun fetchLocationParams(
        searchOptionList: List<SearchOption>?,
        params: DoctorSearchParams
    ): DoctorSearchParams {
        if (searchOptionList != null && searchOptionList.isNotEmpty()) {
            for (option in searchOptionList) {
                applyLocationParam(option, params)
            }
        }
        return params
    }

    /**
     * fromHtml decodes entities first, so escaped markup like "&lt;x&gt;" becomes "<x>" and is
     * then removed by getPlainText.
     */
    fun fromHtmlToString(html: String?): String? {
        // Null input gives null; otherwise the decoded text also loses its newlines through
        // getPlainText.
        return html?.let { getPlainText(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()) }
    }

    fun isColoradoRegionCode(regionCode: String?): Boolean {
        return Region.COLORADO.kpRegionCode.equals(regionCode, ignoreCase = true)
    }

    /**
     * All four SearchOption fields carry the same localized "none selected" label.
     */
    fun generateAutoCompleteHint(context: Context): SearchOption {
        val label = context.resources.getString(R.string.find_doctor_none_selected_label)
        return SearchOption(label, label, label, label)
    }

    /**
     * ZonedDateTimeUtil.new converts the calendar's instant, and only month and day are written,
     * in the device's default locale.
     */
    fun getCurrentDate(calendar: Calendar): String {
        val formatter = DateTimeFormatter.ofPattern(DateTimeFormats.MonthDay.MMMM_D.text, Locale.getDefault())
        return ZonedDateTimeUtil.new(calendar.time).format(formatter)
    }

    /**
     * Parsing is case-insensitive and uses Locale.US, so month names and AM/PM markers must be
     * English in any device locale. The result is read as local time in the device's default zone.
     * Null input returns null through the early return, and a parse failure is logged as a warning
     * and also returns null.
     */
    fun getDateFromString(dateString: String?, kaiserDeviceLog: KaiserDeviceLog): Date? {
        return try {
            val dateTime = LocalDateTime.parse(
                dateString ?: return null,
                DateTimeFormatterBuilder().parseCaseInsensitive()
                    .appendPattern(DateTimeFormats.MonthDayYearTime.MMM_DD_YYYY_H_MM_A.text).toFormatter(
                        Locale.US
                    )
            )
            Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant())
        } catch (e: DateTimeParseException) {
            kaiserDeviceLog.w("FindDoctor:FindDoctorUtils", e)
            null
        }
    }

    /**
     * A date that DateUtils.isToday reports as today is written as todayString followed by ", MMM
     * d". Any other date gets an abbreviated weekday, as in "EE, MMM d". Null input, a null parse
     * result or a ParseException all return null.
     */
    fun getDayAndDate(dateString: String?, todayString: String?, logger: KaiserDeviceLog): String? {
        var dayAndDate: String? = null
        if (dateString != null) {
            try {
                val zonedDate = dateString.parseZonedDateTime(
                    DateTimeFormats.MonthDayYear.MM_DD_YY_DASH
                )
                if (zonedDate != null) {
                    dayAndDate = if (DateUtils.isToday(zonedDate.toInstant().toEpochMilli())) {
                        (todayString
                                + zonedDate.format(
                            DateTimeFormatter.ofPattern(", MMM d", Locale.getDefault())
                        ))
                    } else {
                        zonedDate.format(DateTimeFormatter.ofPattern("EE, MMM d", Locale.getDefault()))
                    }
                }
            } catch (e: ParseException) {
                logger.d("getDayAndDate", e.toString())
            }
        }
        return dayAndDate
    }

    /**
     * Uses the same dash-separated input as getDayAndDate, but always writes weekday, month, day
     * and year, with no special case for today.
     */
    fun getDayAndDateWithYear(dateString: String?, kaiserDeviceLog: KaiserDeviceLog): String? {
        var dayAndDate: String? = null
        if (dateString != null) {
            try {
                val zonedDate = dateString.parseZonedDateTime(
                    DateTimeFormats.MonthDayYear.MM_DD_YY_DASH
                )
                if (zonedDate != null) {
                    val dateTime = zonedDate.toLocalDateTime()
                    dayAndDate = dateTime?.format(
                        DateTimeFormatter.ofPattern(
                            DateTimeFormats.WeekdayMonthDayYear.EE_MMM_D_YYYY.text,
                            Locale.getDefault()
                        )
                    )
                }
            } catch (e: ParseException) {
                kaiserDeviceLog.w("FindDoctor:FindDoctorUtils", e)
            }
        }
        return dayAndDate
    }

    /**
     * The dialog lists each option's bin label with encoded ampersands replaced, has no buttons
     * and closes as soon as an item is picked.
     */
    fun getDialogConfigForObjects(
        context: Context, list: List<SearchOption>
    ): KpCustomDialogFactoryConfiguration {
        val configuration = KpCustomDialogFactoryConfiguration()
        configuration.setContext(context)
        configuration.setContent(getListNames(list).toCollection(ArrayList()))
        configuration.numberOfButtons = 0
        configuration.finishWhenSelectionMade = true
        return configuration
    }

    /**
     * Replaces every "||" in brId with ":", so "0||11" becomes "0:11", the same form getSearchMode
     * writes as its default distance. A null bin or blank brId gives null.
     */
    fun getDistanceToken(binDetails: FilterBin?): String? {
        return if (binDetails != null && !binDetails.brId.isKpBlank()) {
            binDetails.brId.replace("||", ":")
        } else {
            null
        }
    }

    /**
     * Both specialty ids share one heading. "practicearea_label" maps to the provider string, and
     * "provider_label" maps to the provider affiliation string. A null or unknown id gives an
     * empty string.
     */
    fun getFilterLabel(context: Context, filterBsId: String?, label: String?): String {
        return when (filterBsId) {
            "medical_specialty_label" -> {
                context.getString(R.string.find_doctor_filter_medical_specialty_label)
            }

            "health_plan_label" -> {
                context.getString(R.string.find_doctor_filter_health_plan_label)
            }

            "gender_label" -> {
                context.getString(R.string.find_doctor_filter_gender_label)
            }

            "distance_label" -> {
                context.getString(R.string.find_doctor_filter_distance_label)
            }

            "city_label" -> {
                context.getString(R.string.find_doctor_filter_city_label)
            }

            "island_label" -> {
                context.getString(R.string.find_doctor_filter_island_label)
            }

            "practicearea_label" -> {
                context.resources.getString(R.string.find_doctor_filter_provider_label)
            }

            "provider_label" -> {
                context.getString(R.string.find_doctor_filter_provider_affiliation_label)
            }

            "dr_language_label" -> {
                context.getString(R.string.find_doctor_filter_dr_language_label)
            }

            "pcp_message_label" -> {
                context.getString(R.string.find_doctor_filter_pcp_label)
            }

            "all_specialties_label" -> {
                context.getString(R.string.find_doctor_filter_medical_specialty_label)
            }

            "hospital_label" -> {
                context.getString(R.string.find_doctor_filter_hospital_label)
            }

            else -> ""
        }
    }

    // Hiding medical specialty if all specialties is not empty
    fun List<BinningFilter>.getFilteredData(): List<BinningFilter> {
        // All-specialties counts only when it has at least one bin. For example,
        // [medical_specialty, all_specialties with 3 bins] becomes [all_specialties]. Otherwise
        // the same list instance is returned.
        val allSpecialities = this.any {
            it.bsId == "all_specialties_label" && !it.filterBinsDetailsList.isNullOrEmpty()
        }
        var data = this
        if (allSpecialities) {
            data = this.filter {
                it.bsId != "medical_specialty_label"
            }
        }
        return data
    }

    /**
     * A url that StringUtil2.isKpNull flags becomes empty, so only the locale's web base URL is
     * returned; any other url is appended as is, with no separator added.
     */
    fun getLangUrl(url: String?, kpEnvConfig: EnvironmentUrls): String {
        val relUrl = if (StringUtil2.isKpNull(url)) {
            ""
        } else {
            url
        }
        return kpEnvConfig.webBaseUrlForCurrentLocale + relUrl
    }

    /**
     * A missing key gives an empty list, not null; null is returned only after one of the caught
     * exceptions, each logged with its own message.
     */
    fun JsonObject.getList(key: String, kaiserDeviceLog: KaiserDeviceLog): List<String>? {
        return try {
            val list: MutableList<String> = ArrayList()
            // asJsonArray throws IllegalStateException when the value is not an array, which the
            // catch below turns into null.
            val jsonArray = if (has(key)) this[key]?.asJsonArray else null

            jsonArray?.forEach {
                list.add(it.asString)
            }
            list
        } catch (e: UnsupportedOperationException) {
            kaiserDeviceLog.e(
                "FindDoctor:FindDoctorUtils",
                "Error in getList() element of type JsonObject is not supported"
            )
            null
        } catch (e: IllegalStateException) {
            kaiserDeviceLog.e(
                "FindDoctor:FindDoctorUtils",
                "Error in getList() element of type JsonArray is not supported"
            )
            null
        } catch (e: ClassCastException) {
            kaiserDeviceLog.e("FindDoctor:FindDoctorUtils", "Error in getList() invalid value")
            null
        }
    }

    /**
     * The returned array has the same size and order as the input, one bin label per option.
     */
    fun getListNames(mProvider: List<SearchOption>): Array<String?> {
        val list = arrayOfNulls<String>(mProvider.size)
        for (index in mProvider.indices) {
            list[index] = StringUtil2.replaceEncodedAmpersand(mProvider[index].binLabel)
        }
        return list
    }

    /**
     * Removes each shortest "<...>" span, then every newline, so "<b>Hi</b>\nthere" becomes
     * "Hithere".
     */
    fun getPlainText(htmlStr: String?): String? {
        return htmlStr?.let { p1 ->
            Regex("\\<.*?\\>").replace(p1, "")
        }?.replace("\n", "")
    }

    /**
     * In empanelment mode the candidates are all session proxies. Otherwise they are the current
     * user's own proxy entry, if found, followed by the interim proxies. The result puts entries
     * whose proxyId equals the session user's guid first. The other proxies follow, sorted by
     * name, but only when isAddingProxies is true. The "another person" entry always comes last
     * when isAddingProxies is true. With isAddingProxies false, only the self entries remain.
     */
    fun getProxiesList(
        context: Context,
        isAddingProxies: Boolean,
        isEmpanelment: Boolean,
        kpSessionManager: SessionManager
    ): List<Proxy> {
        val proxiesList = ArrayList<Proxy>()

        when {
            isEmpanelment -> {
                proxiesList.addAll(getProxyListFromSession(kpSessionManager))
            }
            else -> {
                // Logic to add current user, and interim added proxies
                val user = findCurrentUserProxy(kpSessionManager)
                if (user != null) {
                    proxiesList.add(0, user)
                }
                interimProxies?.let { list ->
                    proxiesList.addAll(list)
                }
            }
        }

        val sortedList = ArrayList<Proxy>()
        val proxyList = ArrayList<Proxy>()

        // Each match is inserted at index 0, so several matching entries end up in reverse of
        // their candidate order.
        proxiesList.stream().filter { proxy: Proxy -> proxy.proxyId == kpSessionManager.user.guid }
            .forEach { proxy: Proxy -> sortedList.add(0, proxy) }

        proxiesList.stream()
            .filter { proxy: Proxy -> proxy.proxyId != kpSessionManager.user.guid && isAddingProxies }
            .forEach { proxy: Proxy -> proxyList.add(proxy) }

        if (!proxyList.isEmpty()) {
            // compareValues accepts null names and orders them before non-null ones.
            sortedList.addAll(proxyList.sortedWith { p1: Proxy, p2: Proxy -> compareValues(p1.name, p2.name) })
        }
        if (isAddingProxies) {
            // The synthetic id "1001" is the same value getSelectedUserType maps to "person".
            val another: Proxy = Proxy().also {
                it.name = context.resources.getString(R.string.find_doctor_another_person)
                it.proxyId = "1001"
                it.relationshipId = "1001"
            }
            sortedList.add(another)
        }
        return sortedList
    }

    /**
     * Matches an id case-insensitively, or matches a Colorado service-area value to the region
     * whose id is the Colorado region code. The first match in list order wins, and null is
     * returned when none matches.
     */
    fun getRegionFromId(regionId: String?, mRegions: List<ServiceRegion>): ServiceRegion? {
        return mRegions.firstOrNull { region: ServiceRegion ->
            region.id.equals(regionId, ignoreCase = true) || isColoradoRegionMatch(region, regionId)
        }
    }

    /**
     * Case-insensitive name match; the first match wins, and null is returned when none matches.
     */
    fun getRegionFromName(regName: String, mRegions: List<ServiceRegion>): ServiceRegion? {
        return mRegions.firstOrNull { region: ServiceRegion ->
            regName.equals(
                region.name, ignoreCase = true
            )
        }
    }

    /**
     * Names keep the same order and size as mRegions.
     */
    fun getRegionNames(mRegions: List<ServiceRegion>): Array<String?> {
        return arrayOfNulls<String>(mRegions.size).apply {
            for (i in indices) {
                this[i] = mRegions[i].name
            }
        }
    }

    /**
     * Besides returning the mode, this mutates params and the FindDoctorCache default-distance
     * flag. NORMAL is chosen only when zip is blank and at least one coordinate is blank. So
     * either a zip alone or both coordinates select PROXIMITY.
     */
    fun getSearchMode(params: DoctorSearchParams): SearchMode {
        return if (params.zip.isKpBlank()
            && (params.latitude.isKpBlank() || params.longitude.isKpBlank())
        ) {
            // No zip code or current location is present to search with.
            FindDoctorCache.getInstance().removeDefaultDistanceSelected()
            // The sources value in NORMAL mode depends on the cache's single-doc setting.
            params.sources = if (FindDoctorCache.getInstance().isSingleDocSearchEnabled) {
                "kp-doctor-singledoc"
            } else {
                "kp-doctor"
            }
            params.sortby = "provider_sort last_name"
            SearchMode.NORMAL
        } else {
            FindDoctorCache.getInstance().setDefaultDistanceSelected()
            // Proximity searches start from this fixed distance token, which has the same "a:b"
            // form getDistanceToken produces.
            params.distanceLabel = "0:11"
            params.sources = "kp-doctor-proximity"
            SearchMode.PROXIMITY
        }
    }

    /**
     * A blank id or one equal to the user's guid (case-insensitive) gives "self". The synthetic
     * "1001" entry from getProxiesList gives "person", and any other id gives "proxy".
     */
    fun getSelectedUserType(selectedUserId: String?, currentUser: UserProfile2): String {
        return when {
            selectedUserId.isKpBlank() || selectedUserId.equals(
                currentUser.guid,
                ignoreCase = true
            ) -> {
                "self"
            }

            selectedUserId == "1001" -> {
                "person"
            }

            else -> {
                "proxy"
            }
        }
    }

    /**
     * A missing key gives null; type mismatches are caught, logged with distinct messages and also
     * give null.
     */
    fun JsonObject.getString(key: String, kaiserDeviceLog: KaiserDeviceLog): String? {
        return try {
            if (has(key)) this[key].asString else null
        } catch (e: UnsupportedOperationException) {
            kaiserDeviceLog.e(
                "FindDoctor:FindDoctorUtils",
                "Error in getString() element of type JsonObject is not supported"
            )
            null
        } catch (e: IllegalStateException) {
            kaiserDeviceLog.e(
                "FindDoctor:FindDoctorUtils",
                "Error in getString() element of type JsonArray is not supported"
            )
            null
        } catch (e: ClassCastException) {
            kaiserDeviceLog.e("FindDoctor:FindDoctorUtils", "Error in getString() invalid string value")
            null
        }
    }

    /**
     * Uses the same pattern and Locale.US that getDateFromString and getTimeFromDateTimeString
     * parse, after conversion by ZonedDateTimeUtil.new.
     */
    fun getStringFromDate(date: Date): String {
        val dateFormat = DateTimeFormatter.ofPattern(
            DateTimeFormats.MonthDayYearTime.MMM_DD_YYYY_H_MM_A.text, Locale.US
        )
        return ZonedDateTimeUtil.new(date).format(dateFormat)
    }

    /**
     * The formatter's locale is swapped to the given one, which controls locale-dependent text
     * such as AM/PM markers.
     */
    fun getTimeForLocaleAndDate(date: ZonedDateTime?, locale: Locale?): String {
        return DateTimeFormatter.ofPattern(
            DateTimeFormats.Time.HH_MM_SS_A_Z.text
        ).withLocale(locale).format(date)
    }

    /**
     * Parses the full date-time form case-insensitively and keeps only the time in H_MM_AM form.
     * Null input returns null, and a parse failure returns null, with a warning logged only if a
     * logger is given.
     */
    fun getTimeFromDateTimeString(dateTime: String?, logger: KaiserDeviceLog?): String? {
        return try {
            LocalDateTime.parse(
                dateTime ?: return null,
                DateTimeFormatterBuilder().parseCaseInsensitive()
                    .appendPattern(DateTimeFormats.MonthDayYearTime.MMM_DD_YYYY_H_MM_A.text)
                    .toFormatter(Locale.US)
            ).format(
                DateTimeFormatter.ofPattern(
                    DateTimeFormats.Time.H_MM_AM.text,
                    Locale.US
                )
            )
        } catch (e: DateTimeParseException) {
            logger?.w("FindDoctor:FindDoctorUtils", e)
            null
        }
    }

    /**
     * Time-only counterpart of getStringFromDate, with the same Locale.US formatting.
     */
    fun getTimeStringFromDate(date: Date): String {
        val dateFormat = DateTimeFormatter.ofPattern(DateTimeFormats.Time.H_MM_AM.text, Locale.US)
        return ZonedDateTimeUtil.new(date).format(dateFormat)
    }

    /**
     * Compares against the guId of the KpSessionManager singleton, not a value from the
     * sessionManager argument.
     */
    fun findCurrentUserProxy(sessionManager: SessionManager): Proxy? {
        return getProxyListFromSession(sessionManager).firstOrNull { proxy: Proxy ->
            proxy.proxyId == KpSessionManager.getInstance().guId
        }
    }

    /**
     * Copies the session map's values into a new list, in the map's iteration order.
     */
    fun getProxyListFromSession(sessionManager: SessionManager): List<Proxy> {
        val proxyMap = sessionManager.userSession.proxyList
        return ArrayList(proxyMap.values)
    }

    fun isContentApiCalled(): Boolean {
        return contentApiCalled
    }

    fun setIsContentApiCalled(isContentApiCalled: Boolean) {
        contentApiCalled = isContentApiCalled
    }

    /**
     * True only for a RemoteApiException whose error is NO_INTERNET; null or any other throwable
     * gives false.
     */
    fun isNoInterNetException(throwable: Throwable?): Boolean {
        return throwable is RemoteApiException && throwable.remoteApiError == RemoteApiError.NO_INTERNET
    }

    /**
     * Null or empty input gives false.
     */
    fun isSlotFromCurrentOrPastYear(inputDate: String?): Boolean {
        return if (!(inputDate != null && inputDate.isNotEmpty())) {
            false
        } else {
            val presentYear = Calendar.getInstance()[Calendar.YEAR]
            // Splits on "-" and "/" and compares the third segment to the four-digit current year
            // as text, not as numbers. Callers must pass at least three segments, or the index
            // access throws.
            inputDate.split("-", "/")[2].compareTo(
                presentYear.toString()
            ) <= 0
        }
    }

    /**
     * A proxy whose relation is "ADULT_SELF" (case-insensitive) matches only a null relId; any
     * other proxy needs relId equal to its relationshipId.
     */
    fun mapRelId(proxy: Proxy, relId: String?): Boolean {
        return if ("ADULT_SELF".equals(proxy.getRelation(), ignoreCase = true)) {
            relId == null
        } else {
            relId == proxy.relationshipId
        }
    }

    /**
     * Determines which binning schema ID (bsId) is treated as the primary specialty filter:
     * all specialties when it has bins, otherwise medical specialty.
     */
    fun resolveSpecialtyBsId(filterBsId: String, filterDetails: BinningFilter): String =
        if (filterBsId.contentEquals("all_specialties_label")
            && filterDetails.filterBinsDetailsList.isNotEmpty()
        ) "all_specialties_label" else "medical_specialty_label"

    /**
     * Case-insensitive match against the service areas of COLORADO, DENVER_BOULDER,
     * COLORADO_SPRINGS and NORTHERN_COLORADO.
     */
    private fun isColoradoServiceArea(serviceArea: String?): Boolean {
        return Region.COLORADO.kpServiceArea.equals(serviceArea, ignoreCase = true)
                || Region.DENVER_BOULDER.kpServiceArea.equals(serviceArea, ignoreCase = true)
                || Region.COLORADO_SPRINGS.kpServiceArea.equals(serviceArea, ignoreCase = true)
                || Region.NORTHERN_COLORADO.kpServiceArea.equals(serviceArea, ignoreCase = true)
    }

    /**
     * Blank tokens are skipped, so they never clear a value set earlier. A later option with the
     * same bsId overwrites an earlier one, and both specialty ids write the same field. Free text
     * accumulates instead, and any other bsId is ignored.
     */
    private fun applyAutoSuggestionParam(option: SearchOption, searchParams: DoctorSearchParams) {
        val bsId = option.filterBsId
        if (StringUtil2.isNotEmpty(bsId)) {
            when {
                bsId.equals("hospital_label", ignoreCase = true) -> {
                    if (!option.binToken.isKpBlank()) {
                        searchParams.hospitalLabel = option.binToken
                    }
                }

                bsId.equals("medical_specialty_label", ignoreCase = true)
                        || bsId.equals("all_specialties_label", ignoreCase = true) -> {
                    if (!option.binToken.isKpBlank()) {
                        searchParams.medicalSpecialtyLabel = option.binToken
                    }
                }

                bsId.equals("free_text", ignoreCase = true) -> {
                    appendFreeTextQuery(option, searchParams)
                }
            }
        }
    }

    /**
     * Same rules as applyAutoSuggestionParam, for zip, city and island tokens plus free text.
     */
    private fun applyLocationParam(option: SearchOption, searchParams: DoctorSearchParams) {
        val bsId = option.filterBsId
        if (StringUtil2.isNotEmpty(bsId)) {
            when {
                bsId.equals("zip_code", ignoreCase = true) -> {
                    if (!option.binToken.isKpBlank()) {
                        searchParams.zip = option.binToken
                    }
                }

                bsId.equals("city_label", ignoreCase = true) -> {
                    if (!option.binToken.isKpBlank()) {
                        searchParams.cityLabel = option.binToken
                    }
                }

                bsId.equals("island_label", ignoreCase = true) -> {
                    if (!option.binToken.isKpBlank()) {
                        searchParams.islandLabel = option.binToken
                    }
                }

                bsId.equals("free_text", ignoreCase = true) -> {
                    appendFreeTextQuery(option, searchParams)
                }
            }
        }
    }

    /**
     * Labels are joined with a single space, so a query "heart" plus label "clinic" becomes "heart
     * clinic"; a blank label changes nothing.
     */
    private fun appendFreeTextQuery(option: SearchOption, searchParams: DoctorSearchParams) {
        if (!option.binLabel.isKpBlank()) {
            if (!searchParams.query.isKpBlank()) {
                searchParams.query += " " + option.binLabel
            } else {
                searchParams.query = option.binLabel
            }
        }
    }

    /**
     * Replaces every "{number}" placeholder; a null text or a null phoneNumber gives null rather
     * than the unchanged text.
     */
    fun replaceNumberInString(text: String?, phoneNumber: String?): String? {
        return text?.let {
            phoneNumber?.let { it1 ->
                it.replace(
                    "{number}", it1
                )
            }
        } // {number} to be replaced
    }

    /**
     * Same as replaceNumberInString, but the placeholder is the literal "(xxx) xxx-xxxx".
     */
    fun replaceValueInString(text: String?, phoneNumber: String?): String? {
        return text?.let {
            phoneNumber?.let { it1 ->
                it.replace(
                    "(xxx) xxx-xxxx", it1
                )
            }
        } // (xxx) xxx-xxxx to be replaced
    }

    /**
     * Only num, show, project, renderFunction and rop are set here; show is written as the text of
     * the given int.
     */
    fun setDefaultSearchQueryParam(params: DoctorSearchParams, rop: String?, show: Int) {
        params.num = "200"
        params.show = show.toString()
        params.project = "kp-doctor-project"
        params.renderFunction = "json-feed-display-page"
        params.rop = rop
    }

    fun setFilterDetails(
        bsId: String,
        filterLabel: String?,
        filterDetails: BinningFilter
    ) {
        // The specialty id is "all_specialties_label" only when that filter has bins. So an
        // all-specialties filter with no bins matches neither specialty test below and is dropped.
        val specialtyBsId = resolveSpecialtyBsId(bsId, filterDetails)
        if (bsId.contentEquals(specialtyBsId)) {
            specialtyList.addAll(toSearchOptions(filterDetails))
        }
        if (bsId.contentEquals("provider_label") || filterLabel.contentEquals(
                        "Provider Type"
                )
        ) {
            // The nullable lists use ?.addAll, so nothing is added if populateOptionsLists has not
            // yet created them. A null filterLabel never equals the given label text.
            providerTypeList?.addAll(toSearchOptions(filterDetails))
        } else if (bsId.contentEquals("health_plan_label") || filterLabel.contentEquals(
                        "Health Plan"
                )
        ) {
            healthPlanList?.addAll(toSearchOptions(filterDetails))
        } else if (bsId.contentEquals("practicearea_label") || filterLabel.contentEquals(
                        "Practice Area"
                )
        ) {
            practiceAreaList?.addAll(toSearchOptions(filterDetails))
        } else if (bsId.contentEquals("city_label") ||
                bsId.contentEquals("island_label")
        ) {
            locationList?.addAll(toSearchOptions(filterDetails))
        } else if (bsId.contentEquals(specialtyBsId) ||
                bsId.contentEquals("hospital_label")) {
            autoSuggestionList?.addAll(toSearchOptions(filterDetails))
        }
    }

    /**
     * Must run before setFilterDetails can fill the nullable lists. Filters with a null bsId or a
     * null bin list are skipped.
     */
    fun populateOptionsLists(
        filterDetailsList: List<BinningFilter>
    ) {
        // Creating new option lists to refresh
        providerTypeList = ArrayList()
        healthPlanList = ArrayList()
        practiceAreaList = ArrayList()
        locationList = ArrayList()
        autoSuggestionList = ArrayList()
        specialtyList.clear()
        for (filterDetails: BinningFilter in filterDetailsList) {
            val filterBsId = filterDetails.bsId
            if (filterBsId != null && filterDetails.filterBinsDetailsList != null) {
                setFilterDetails(filterBsId, filterDetails.label, filterDetails)
            }
        }
    }

    fun updateFilterDetails(
        sourceFilterDetails: List<BinningFilter>?,
        targetFilterDetails: List<BinningFilter>?
    ) {
        // Source bins are keyed by their (token, label) pair; for duplicate keys, the last bin
        // wins.
        val filterMap = sourceFilterDetails?.flatMap { it.filterBinsDetailsList.orEmpty() }
            ?.associateBy { it.token to it.label }
        // Only marks target bins active when the matching source bin is "active"; it never
        // deactivates a target bin. A null source or target does nothing.
        targetFilterDetails?.forEach { filterBin ->
            filterBin.filterBinsDetailsList?.forEach { innerBin ->
                filterMap?.get(innerBin.token to innerBin.label)
                    ?.takeIf {
                        it.active == "active"
                    }
                    ?.let {
                        innerBin.active = "active"
                    }
            }
        }
    }

    /**
     * When isLocationRegion is true, the device coordinates are written into params; these are the
     * values getSearchMode checks. A null location is only logged, and any coordinates already in
     * params remain. Otherwise the selected location options are applied. In both cases the same
     * params instance is returned.
     */
    fun updateLocationPrams(
        params: DoctorSearchParams,
        isLocationRegion: Boolean,
        location: Location?,
        kaiserDeviceLog: KaiserDeviceLog,
        locationSelectedList: ArrayList<SearchOption>
    ): DoctorSearchParams {
        var mParams = params
        if (isLocationRegion) {
            if (location != null) {
                params.longitude = location.longitude.toString()
                params.latitude = location.latitude.toString()
            } else {
                kaiserDeviceLog.e("FindDoctor:FindDoctorUtils", "Location is null. Search may fail here.")
            }
        } else {
            // Location taken from the selected search options
            mParams = fetchLocationParams(locationSelectedList, params)
        }
        return mParams
    }
}
