/*
 * Drives a screen where the user chooses which reminder schedules a prescription joins and how
 * often the reminders repeat. fetchScheduleData starts a chain of steps: schedules and the stored
 * reminder are loaded, three header rows are built, then prescription-to-schedule links and
 * weekday data are loaded, and one row per schedule plus a repeat-frequency row are appended to
 * reminderMethodsList. Checkbox taps collect as pending edits in updatedRttScheduleList, measured
 * against rttScheduleList, and updateRTTSchedules passes those edits with the frequency
 * preferences to the use case. The view receives results through viewState and through
 * SetReminderAction events wrapped in SingleEvent. Every subscription is added to disposables, and
 * several mutators do nothing until fetchScheduleData has created a view state.
 */
package org.kp.m.pharmacy.setreminder.viewmodel

import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getRepeatFrequencyText
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isNotKpBlank
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.getFormattedTime
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCase
import org.kp.m.pharmacy.setreminder.usecase.model.RTTSchedule
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ImageInfoReminderItemState
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.InstructionReminderItemState
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderLabelItemState
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderScheduleItemState
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.RepeatFrequencyReminderItemState
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Keeps no screen data outside the two LiveData pairs; the use case supplies schedules and the
 * stored selection and persists the result.
 */
class SetReminderViewModel(
    private val setReminderUseCase: SetReminderUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog
) : DisposableViewModel() {

    /**
     * Carries navigation, cancel, edit-frequency, update-screen and notification-scheduling
     * actions, one SingleEvent per emission.
     */
    private val viewEventsMutable = MutableLiveData<SingleEvent<SetReminderAction>>()
    val viewEvents: LiveData<SingleEvent<SetReminderAction>> = viewEventsMutable

    /**
     * Stays null until fetchScheduleData runs, and setLoading, setCheckedSchedule and
     * refreshScheduleData skip their work while it is null.
     */
    private val viewStateMutable = MutableLiveData<SetReminderViewState>()
    val viewState: LiveData<SetReminderViewState> = viewStateMutable

    /**
     * Empties the stored selection, so on a later fetch buildCheckedSchedule falls back to the
     * prescription's schedule links instead of to abandoned edits.
     */
    fun onBackClick() {
        recordClickEvent("reminder to take:set reminders:close")
        setReminderUseCase.setReminderToTakeScheduleList(listOf())
    }

    fun recordClickEvent(event: String) = analyticsManager.recordClickEvent(event)

    fun recordScreenAnalytics(primaryCategory: String, screenName: String) =
        analyticsManager.recordScreenView(primaryCategory, screenName)

    fun updateRTTSchedules(viewState: SetReminderViewState) {
        // The count covers only checked pending entries. For example, pending entries A checked
        // and B unchecked are sent as "1". The !! throws on a null list, but every state this
        // class creates sets the list.
        val numberOfRemindersSet = viewState.updatedRttScheduleList!!.filter { it.isChecked }.size
        analyticsManager.recordEvent(
            "pharmacy:prescriptions:set reminders:done",
            mapOf("reminderSelect" to numberOfRemindersSet.toString())
        )

        setLoading(true)
        disposables.add(
            setReminderUseCase.updateRTTSchedules(
                    viewState.prescriptionDetails,
                    true,
                    viewState.updatedRttScheduleList,
                    viewState.frequencyUserPreferences
                ).iOSubscribeMainThreadObserve().subscribe { result ->
                when (result) {
                    is DataResult.Success -> {
                        // The banner status is updated only when rttScheduleList had entries, and
                        // the !! throws if that list is null.
                        if (viewState.rttScheduleList!!.isNotEmpty()) updateBannerStatus()
                        setLoading(false)
                        viewEventsMutable.value = SingleEvent(
                            SetReminderAction.ScheduleRemindersToTakeNotification(
                                result.data
                            )
                        )
                    }
                    is DataResult.Error -> handleError(result.exception)
                    else -> {
                        setLoading(false)
                        viewEventsMutable.value = SingleEvent(SetReminderAction.NavigateBackAction)
                    }
                }.exhaustive
            }
        )
    }

    private fun updateBannerStatus() {
        setReminderUseCase.setBannerStatus()
    }

    /**
     * A RemoteApiException with NO_INTERNET emits CancelAction. Any other throwable, a null one
     * included, navigates back.
     */
    private fun handleError(e: Throwable?) {
        setLoading(false)
        viewEventsMutable.value = SingleEvent(
            when ((e as? RemoteApiException)?.remoteApiError) {
                RemoteApiError.NO_INTERNET -> SetReminderAction.CancelAction
                else -> SetReminderAction.NavigateBackAction
            }
        )
    }

    /**
     * Reloads only the schedules, not the links or the stored reminder, and rewrites the text and
     * styling of the existing schedule rows. Checked state and all other rows are left as they
     * are.
     */
    fun refreshScheduleData() {
        viewStateMutable.value?.let { vs ->

            val scheduleId = when (vs.prescriptionDetails.isSelf) {
                true -> "self"
                else -> vs.prescriptionDetails.relID
            }

            setLoading(true)
            disposables.add(setReminderUseCase.fetchSchedules(scheduleId).iOSubscribeMainThreadObserve()
                .subscribe { list ->
                    viewStateMutable.value =
                        vs.copy(
                            isLoading = false,
                            reminderMethodsList = vs.reminderMethodsList.map {
                                refreshScheduleItem(it, list, vs)
                            }
                        )
                }
            )
        }
    }

    private fun refreshScheduleItem(
        item: ViewTypeItem,
        list: List<ScheduleLocal>,
        vs: SetReminderViewState
    ) = when (item) {
        is ReminderScheduleItemState -> {
            // Matches rows to schedules by schedule_id, and a row whose schedule is no longer
            // returned is kept unchanged.
            val schedule = list.find { it.schedule_id == item.scheduleId }
            if (schedule != null) {
                item.copy(
                    label = schedule.name,
                    labelAda = schedule.name,
                    time = getFormattedTime(schedule.time) ?: "",
                    timeAda = getFormattedTime(schedule.time) ?: "",
                    description = AemContentHelper.getAemFormatData(
                        vs.contentModel?.noteTitle,
                        listOf(schedule.description)
                    ),
                    descriptionAda = AemContentHelper.getAemFormatData(
                        vs.contentModel?.noteTitleADA,
                        listOf(schedule.description)
                    ),
                    background = when {
                        // The position style is chosen by comparing names, not ids. With schedules
                        // A, B and C, A gets the top-rounded style, C the bottom-rounded one and B
                        // the plain one, and only C hides its divider. The list is indexed only
                        // after a match, so it is never empty here.
                        list[0].name == schedule.name -> R.drawable.background_white_top_rounded
                        list[list.size - 1].name == schedule.name -> R.drawable.background_white_bottom_rounded
                        else -> R.drawable.background_white
                    },
                    dividerVisibility = list[list.size - 1].name != schedule.name,
                    showDescription = schedule.description.isNotKpBlank()
                )
            } else
                item
        }

        else -> item
    }

    /**
     * Records the pending change in updatedRttScheduleList, which holds only edits against
     * rttScheduleList. New ids are appended. For an id already pending, the entry is dropped when
     * the new value equals the rttScheduleList entry; otherwise its checked flag is overwritten. Nothing
     * happens while the view state or updatedRttScheduleList is null.
     */
    fun setCheckedSchedule(scheduleId: String, checked: Boolean) {
        recordClickEvent("reminder to take:set reminders:schedule checkbox")
        val item = RTTSchedule(
            scheduleId = scheduleId,
            isChecked = checked
        )

        val rttItem: RTTSchedule? = viewStateMutable.value?.rttScheduleList?.find { it.scheduleId == item.scheduleId }

        viewStateMutable.value?.updatedRttScheduleList?.let { items ->
            val updated = items.find { it.scheduleId == item.scheduleId }

            val updatedList = items.toMutableList()
            if (updated != null) {
                val index = items.indexOf(updated)
                // If the id has no entry in rttScheduleList, an already pending entry is left
                // unchanged.
                rttItem?.let {
                    // Suppose A was originally checked. Unchecking it adds the pending entry
                    // (A,false). Checking it again makes the new value equal the original
                    // (A,true), so the pending entry is removed.
                    if (rttItem == item) {
                        updatedList.remove(updated)
                    } else {
                        updatedList[index] = updated.copy(isChecked = item.isChecked)
                    }
                }
            } else {
                updatedList.add(item)
            }

            viewStateMutable.value = viewStateMutable.value?.copy(updatedRttScheduleList = updatedList)
        }
    }

    /**
     * Changes only isLoading, and has no effect before a state exists, so the first loading state
     * comes from fetchScheduleData.
     */
    fun setLoading(isLoading: Boolean) {
        viewStateMutable.value = viewStateMutable.value?.copy(isLoading = isLoading)
    }

    /**
     * Emits nothing when the use case reports the user is not eligible for weekly frequency.
     * Otherwise it opens the editor with the current preferences, or with default ones when there
     * is no state.
     */
    fun onRepeatFrequencyClicked() {
        if (!setReminderUseCase.isEligibleForWeeklyFrequencyRemindersToTake()) return
        val preferences =
            viewStateMutable.value?.frequencyUserPreferences ?: ReminderFrequencyUserPreferences()
        viewEventsMutable.value = SingleEvent(SetReminderAction.NavigateToEditFrequency(preferences))
    }

    /**
     * Stringifies the selected day ids for the lookup and uses the returned days to rebuild the
     * text of the repeat-frequency row only. getRepeatFrequencyText gets false for the visible
     * label and true for the accessibility label.
     */
    fun setFrequencyUserPreferences(frequencyUserPreferences: ReminderFrequencyUserPreferences) {
        val selectedDays = frequencyUserPreferences.selectedDays.map { it.id.toString() }
        disposables.add(setReminderUseCase.getDaysByIds(selectedDays).iOSubscribeMainThreadObserve().subscribe { days ->
            val repeatFrequencyDescription = getRepeatFrequencyText(
                toReminderRequest(
                    frequencyUserPreferences
                ), days, false
            )
            // If no state exists when the days arrive, the result is dropped. toReminderRequest
            // runs inside the subscription, so it reads rxNumber from the state at that moment.
            viewStateMutable.value?.let { vs ->
                viewStateMutable.value =
                    vs.copy(
                        frequencyUserPreferences = frequencyUserPreferences,
                        reminderMethodsList = vs.reminderMethodsList.map {
                            if (it is RepeatFrequencyReminderItemState) {
                                it.copy(
                                    label = repeatFrequencyDescription,
                                    labelAda = getRepeatFrequencyText(
                                            toReminderRequest(
                                                frequencyUserPreferences
                                            ), days, true
                                        )
                                )
                            } else it
                        }
                    )
            }
        })
    }

    /**
     * Hands the pending edits to the use case before navigating, so when this screen fetches again
     * buildCheckedSchedule treats them as the stored selection. An empty list is stored when no
     * state exists.
     */
    fun onUpdateClicked(scheduleId: String, details: PrescriptionDetails?) {
        recordClickEvent("reminder to take:set reminders:update schedule")
        setReminderUseCase.setReminderToTakeScheduleList(
            viewStateMutable.value?.updatedRttScheduleList ?: listOf()
        )
        viewEventsMutable.value =
            SingleEvent(SetReminderAction.NavigateToUpdateReminderScreen(scheduleId, details))
    }

    /**
     * Only a Success continues to applyScheduleData. Any other result turns loading off and logs,
     * and leaves the screen without rows.
     */
    private fun onScheduleResult(prescriptionDetails: PrescriptionDetails, result: DataResult<Pair<List<ScheduleLocal>, Reminder?>>) {
        when (result) {
            is DataResult.Success -> applyScheduleData(result.data.first, result.data.second, prescriptionDetails)
            else -> {
                setLoading(false)
                logger.d("Core:BitmapUtil", "Set Schedule Error")
            }
        }.exhaustive
    }

    /**
     * Replaces any earlier state with a fresh loading state, which drops previous rows and pending
     * edits before the new fetch.
     */
    fun fetchScheduleData(details: PrescriptionDetails) {
        val scheduleId = when(details.isSelf) {
            true -> "self"
            else -> details.relID
        }

        viewStateMutable.value = SetReminderViewState(
            isLoading = true,
            prescriptionDetails = details,
            rttScheduleList = listOf(),
            updatedRttScheduleList = listOf(),
            frequencyUserPreferences = ReminderFrequencyUserPreferences()
        )
        // Must follow the state assignment above, because every later step copies the existing
        // state instead of creating one.
        disposables.add(setReminderUseCase.fetchScheduleAndReminderDataForRxNumber(
                scheduleId, details.rxNumber
            ).iOSubscribeMainThreadObserve().subscribe { this@SetReminderViewModel.onScheduleResult(details, it) })

    }

    /**
     * Preferences are built only when a stored reminder exists, with its dates reformatted, and
     * selectedDays is filled in later by updateScheduleItems. reminderMethodsList is reset to the
     * three header rows, and rttScheduleList is reset to empty until the links load.
     */
    private fun applyScheduleData(
        scheduleList: List<ScheduleLocal>, reminderDetails: Reminder?, prescriptionDetails: PrescriptionDetails
    ) {
        val contentModel =
            SetReminderContentMapper.getSetReminderContentModelData(ContentValuesUtil.getPharmacySetReminderScreenResponse())
        val preferences = reminderDetails?.let {
            ReminderFrequencyUserPreferences(
                startDate = reformatDateToSlashFormat(it.startDate),
                endDate = reformatDateToSlashFormat(it.endDate),
                frequencyType = reminderDetails.frequencyType,
                frequency = reminderDetails.frequency
            )
        }
        viewStateMutable.value = viewStateMutable.value?.let { vs ->
            val itemStateList = buildItemStates(contentModel, prescriptionDetails)

            vs.copy(
                isLoading = false,
                contentModel = contentModel,
                prescriptionDetails = prescriptionDetails,
                rttScheduleList = listOf(),
                frequencyUserPreferences = preferences ?: ReminderFrequencyUserPreferences(),
                reminderMethodsList = itemStateList
            )
        }
        // Runs after the state update, so updateScheduleItems appends the schedule rows behind the
        // header rows set just above.
        fetchRxMappingData(scheduleList, reminderDetails, prescriptionDetails, contentModel)
    }

    /**
     * A null input returns null. A value without "-", or one isNotKpBlank rejects, is returned
     * unchanged. A dashed value is parsed with the DD_MM_YYYY pattern and rewritten with
     * MM_DD_YY_SLASH, both in the device's default locale. A ParseException is logged and yields
     * null.
     */
    @VisibleForTesting
    fun reformatDateToSlashFormat(rawDate: String?): String? {
        rawDate?.let {
            try {
                if (rawDate.isNotKpBlank() && rawDate.contains("-")) {
                    val dateParser =
                        SimpleDateFormat(DateTimeFormats.YearMonthDay.DD_MM_YYYY.text, Locale.getDefault())
                    val date = dateParser.parse(rawDate)
                    val dateFormatterSlash =
                        SimpleDateFormat(DateTimeFormats.MonthDayYear.MM_DD_YY_SLASH.text, Locale.getDefault())
                    return dateFormatterSlash.format(date)
                }
                return rawDate
            } catch (e: ParseException) {
                logger.e("Core:BitmapUtil", "Error while parsing the date $rawDate")
            }
        }
        return null
    }

    /**
     * Builds a Reminder only as input for getRepeatFrequencyText. isRxActive is fixed to true and
     * rxNumber falls back to "" when there is no state. frequencySelected is the Kotlin list text
     * of the day values, bracketed and comma-separated, such as "[d1, d2]".
     */
    private fun toReminderRequest(preferences: ReminderFrequencyUserPreferences): Reminder {
        val rxNumber = viewStateMutable.value?.prescriptionDetails?.rxNumber ?: ""
        val startDate = preferences.startDate
        val endDate = preferences.endDate
        val frequencyType = preferences.frequencyType
        val frequency = preferences.frequency
        val userSelectedDays = preferences.selectedDays.map { it.day }.toString()

        return Reminder(
            rxNumber = rxNumber,
            startDate = startDate,
            endDate = endDate,
            isRxActive = true,
            frequencyType = frequencyType,
            frequency = frequency,
            frequencySelected = userSelectedDays
        )
    }

    /**
     * Returns rows in a fixed order: drug image and name, then instructions, then the reminders
     * label, with the drug name reused for the image description.
     */
    private fun buildItemStates(
        contentModel: SetReminderContentModel,
        prescriptionDetails: PrescriptionDetails
    ): MutableList<ViewTypeItem> {
        val itemStateList: MutableList<ViewTypeItem> = mutableListOf()
        val drugName = getDrugName(prescriptionDetails)
        itemStateList.add(
            ImageInfoReminderItemState(
                drugName = drugName,
                drugNameAda = drugName,
                imagePath = prescriptionDetails.lastDispensedRxInfo?.imageUrl,
                imageAda = drugName
            )
        )
        itemStateList.add(
            InstructionReminderItemState(
                informationLabel = contentModel.instructionsTitle,
                informationLabelAda = contentModel.instructionsTitleADA,
                information = getInstructions(prescriptionDetails, contentModel),
                informationAda = getInstructions(prescriptionDetails, contentModel)
            )
        )
        itemStateList.add(
            ReminderLabelItemState(
                label = contentModel.remindersToTake,
                labelAda = contentModel.remindersToTakeADA
            )
        )
        return itemStateList
    }

    /**
     * Passes the schedule ids in list order, and passes an empty frequencySelected when there is
     * no stored reminder. The inputs are forwarded unchanged to onRxMappingResult.
     */
    private fun fetchRxMappingData(
        list: List<ScheduleLocal>,
        reminderDetails: Reminder?,
        details: PrescriptionDetails,
        contentModel: SetReminderContentModel
    ) {
        val disposables = this.disposables
        val idarray = getScheduleIds(list)
        disposables.add(setReminderUseCase.fetchRxMappingAndWeekDayData(idarray, reminderDetails?.frequencySelected?: "").iOSubscribeMainThreadObserve()
            .subscribe { result -> onRxMappingResult(list, reminderDetails, details, contentModel, result) })
    }

    /**
     * Falls back to the content model's unableToRetrieveTitle when the prescription has no
     * consumer instructions.
     */
    private fun getInstructions(
        prescriptionDetails: PrescriptionDetails,
        contentModel: SetReminderContentModel
    ) = if (prescriptionDetails.consumerInstructions.isNotKpBlank()) {
        prescriptionDetails.consumerInstructions
    } else {
        contentModel.unableToRetrieveTitle
    }

    /**
     * The Triple holds three things in order: links used to count prescriptions per schedule, the
     * weekday entries for the frequency text, and links searched for this prescription's own link.
     * Without a stored reminder, isRxActive is treated as false. On failure the result is only
     * logged, so no schedule rows are appended.
     */
    private fun onRxMappingResult(
        list: List<ScheduleLocal>,
        reminderDetails: Reminder?,
        details: PrescriptionDetails,
        contentModel: SetReminderContentModel,
        result: DataResult<Triple<List<RxScheduleLink>, List<FrequencyDays>, List<RxScheduleLink>>>
    ) {
        when (result) {
            is DataResult.Success -> {
                updateScheduleItems(
                    list,
                    reminderDetails?.isRxActive ?: false,
                    result.data.first,
                    details,
                    contentModel,
                    result.data.second,
                    result.data.third
                )
            }
            else -> {
                logger.d("Core:BitmapUtil", "Prescription Mapping data error")
            }
        }.exhaustive
    }

    /**
     * Builds one schedule row and one RTTSchedule per schedule, then appends the rows and a
     * repeat-frequency row to the current list. rttScheduleList receives the computed selection,
     * and updatedRttScheduleList receives the use case's stored list.
     */
    private fun updateScheduleItems(
        list: List<ScheduleLocal>,
        isRxActive: Boolean,
        rxScheduleList: List<RxScheduleLink>?,
        prescriptionDetails: PrescriptionDetails?,
        contentModel: SetReminderContentModel,
        daysByIds: List<FrequencyDays>,
        rxSchedules: List<RxScheduleLink>?
    ) {
        // The stored selection is filled by onUpdateClicked and emptied by onBackClick.
        val rttScheduleList = setReminderUseCase.getReminderToTakeScheduleList()
        val updatedSchedules = mutableListOf<RTTSchedule>()
        val rttItemStateList = list.map { schedule ->
            val linkedRxRows = rxScheduleList?.filter { it.scheduleId == schedule.schedule_id }
            // With no linked rows the text is empty and hidden. With one linked row it uses
            // oneRxIncluded. With three it formats rxIncluded with "3".
            val rxIncluded = if (linkedRxRows?.isNotEmpty() == true) {
                if (linkedRxRows.size == 1)
                    contentModel.oneRxIncluded
                else
                    AemContentHelper.getAemFormatData(
                        contentModel.rxIncluded,
                        listOf(linkedRxRows.size.toString())
                    )
            } else ""

            // Matches on this prescription's rxNumber, or on "" when the details are null, so the
            // link exists only if this prescription is already on the schedule.
            val rxLink = rxSchedules?.find { it.scheduleId == schedule.schedule_id && it.rxNumber == (prescriptionDetails?.rxNumber?:"") }

            val checkedScheduleItem = buildCheckedSchedule(rttScheduleList, rxLink, schedule)
            updatedSchedules.add(checkedScheduleItem)

            // The checked flag takes the stored entry for the schedule first and otherwise whether
            // this prescription is linked, which agrees with buildCheckedSchedule. The position
            // styling follows the same name rule as refreshScheduleItem.
            ReminderScheduleItemState(
                label = schedule.name,
                labelAda = schedule.name,
                time = getFormattedTime(schedule.time) ?: "",
                timeAda = getFormattedTime(schedule.time) ?: "",
                prescriptionInfo = rxIncluded,
                prescriptionInfoAda = rxIncluded,
                description = AemContentHelper.getAemFormatData(
                    contentModel.noteTitle,
                    listOf(schedule.description)
                ),
                descriptionAda = AemContentHelper.getAemFormatData(
                    contentModel.noteTitleADA,
                    listOf(schedule.description)
                ),
                checked = isScheduleChecked(rxLink != null, rttScheduleList, schedule.schedule_id),
                background = when {
                    list[0].name == schedule.name -> R.drawable.background_white_top_rounded
                    list[list.size - 1].name == schedule.name -> R.drawable.background_white_bottom_rounded
                    else -> R.drawable.background_white
                },
                dividerVisibility = list[list.size - 1].name != schedule.name,
                showPrescriptionInfo = rxIncluded.isNotKpBlank(),
                showDescription = schedule.description.isNotKpBlank(),
                prescriptionDetails = prescriptionDetails,
                scheduleId = schedule.schedule_id,
                updateText = contentModel.updateTitle,
                updateTextAda = contentModel.updateTitleADA
            )

        }

        // Copies the existing rows, which are the header rows from applyScheduleData, so the new
        // rows land after them.
        val updatedList = viewStateMutable.value?.reminderMethodsList?.toMutableList() ?: mutableListOf()

        // Replaces selectedDays with the looked-up days. Without a state, both the request and the
        // stored preferences use defaults.
        val updatedPreferences = viewStateMutable.value?.frequencyUserPreferences?.copy(selectedDays = daysByIds)
        val updatedFrequencyRequest = toReminderRequest(updatedPreferences ?: ReminderFrequencyUserPreferences())
        val frequencyDays = daysByIds.map { it.day }
        val repeatFrequencyDescription = getRepeatFrequencyText(updatedFrequencyRequest, frequencyDays, false)
        val repeatFrequencyDescriptionAda = getRepeatFrequencyText(updatedFrequencyRequest, frequencyDays, true)
        // The final row order is header rows, then schedule rows in schedule order, then the
        // repeat-frequency row.
        updatedList.addAll(rttItemStateList)
        updatedList.add(RepeatFrequencyReminderItemState(
            label = repeatFrequencyDescription, labelAda = repeatFrequencyDescriptionAda
        ))

        // An inactive prescription with no checked schedule keeps the stored selection
        viewStateMutable.value = viewStateMutable.value?.copy(
            rttScheduleList = if (!isRxActive && hasAnyChecked(updatedSchedules).not()) rttScheduleList
            else updatedSchedules,
            updatedRttScheduleList = rttScheduleList,
            frequencyUserPreferences = updatedPreferences ?: ReminderFrequencyUserPreferences(),
            reminderMethodsList = updatedList
        )
    }

    /**
     * Returns the ids in input order, and an empty list for no schedules.
     */
    private fun getScheduleIds(it: List<ScheduleLocal>): List<String> {
        val idarray = mutableListOf<String>()
        for (item in it) {
            idarray.add(item.schedule_id)
        }
        return idarray
    }

    /**
     * A stored entry for the schedule wins. If there is none, the schedule counts as checked
     * exactly when this prescription is linked to it. For example, with a non-empty stored list
     * lacking schedule S and a link to S, the result is (S,true).
     */
    private fun buildCheckedSchedule(
        rttScheduleList: List<RTTSchedule>,
        rxLink: RxScheduleLink?,
        schedule: ScheduleLocal
    ) = (if (rttScheduleList.isNotEmpty()) {
        val item = rttScheduleList.find { it.scheduleId == schedule.schedule_id }
        item?.let { RTTSchedule(item.scheduleId, item.isChecked) }
    } else rxLink?.let { RTTSchedule(it.scheduleId, true) })
    ?: RTTSchedule(schedule.schedule_id, rxLink != null)

    /**
     * Uses rxName unless it is blank or whitespace, and medicineName otherwise.
     */
    fun getDrugName(prescriptionDetail: PrescriptionDetails): String =
        if (prescriptionDetail.rxName.isNotBlank()) prescriptionDetail.rxName else prescriptionDetail.medicineName

    /**
     * Returns the list entry's checked flag when one exists, and isIncluded otherwise.
     */
    private fun isScheduleChecked(isIncluded: Boolean, list: List<RTTSchedule>, scheduleId: String): Boolean =
        list.find { it.scheduleId == scheduleId }?.isChecked ?: isIncluded

    /**
     * True only when some entry has isChecked true, and false for an empty list.
     */
    fun hasAnyChecked(list: List<RTTSchedule>): Boolean = list.find { it.isChecked == true }?.isChecked == true

    /**
     * A pending edit overrides the value in rttScheduleList, and the result is false when neither
     * list has the id or no state exists.
     */
    fun getIsChecked(scheduleId: String): Boolean {
        val rttItem = viewStateMutable.value?.rttScheduleList?.find { it.scheduleId == scheduleId }
        val updatedItem = viewStateMutable.value?.updatedRttScheduleList?.find { it.scheduleId == scheduleId }
        return updatedItem?.isChecked ?: rttItem?.isChecked ?: false
    }

}
