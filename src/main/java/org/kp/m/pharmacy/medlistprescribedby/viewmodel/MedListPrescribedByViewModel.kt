/*
 * Holds the state of a filter screen where the user picks the prescribing doctors to filter a
 * medication list by. fetchDoctorData loads doctor names from the use case and turns them into a
 * header item followed by one checkbox item per doctor. Toggling a row, select or clear all, and
 * apply all work on that list as it is stored in the view state. selectedDoctors tracks the
 * checked names, and onApplyClicked sends them out in a SelectDoctors event.
 */
package org.kp.m.pharmacy.medlistprescribedby.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.pharmacy.data.model.aem.MedPrescribedByScreenData
import org.kp.m.pharmacy.medlistprescribedby.usecase.PrescribedByDoctorsUseCase
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.ApplyButtonItemState
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.PrescribingClinicianItemState
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.PrescribingClinicianOptionsItemState
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.checkBoxAda
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.getPrescribingClinicianItemState
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.getPrescribingClinicianOptionsItemState
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2

class MedListPrescribedByViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val useCase: PrescribedByDoctorsUseCase
) : BaseViewModel2<MedListPrescribedByViewState, MedListPrescribedByViewEvent>() {

    /**
     * Must be assigned by fetchDoctorData before onTapUnselectAll or onApplyClicked read it. After
     * each load or toggle it holds the names of the checked rows.
     */
    lateinit var selectedDoctors: List<String>

    init {
        initViewState()
    }

    /**
     * Only doctor rows count, so a list holding just the header gives false. The apply button is
     * enabled from this value.
     */
    fun hasCheckedDoctor(list: List<ViewTypeItem>?): Boolean {
        if (list.isNullOrEmpty()) return false

        return filterDoctorItems(list)?.any { it.isChecked } ?: false
    }

    fun filterDoctorItems(list: List<ViewTypeItem>?): List<PrescribingClinicianOptionsItemState>? {
        return list?.filterIsInstance<PrescribingClinicianOptionsItemState>()
    }

    /**
     * A null state is left null by both copies. On success the rows are rebuilt and stored. On
     * error only the loading flag is cleared, so the previous rows stay on screen.
     */
    fun fetchDoctorData(selectedDoctors: List<String> = emptyList(), allSelected: Boolean = false) {
        this.selectedDoctors = selectedDoctors
        disposables.add(
            useCase.getDoctorsList()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = viewState.value?.copy(isLoading = true)
                }
                .subscribe(
                    { doctors ->
                        applySelection(buildItemStates(doctors, allSelected))
                    },
                    {
                        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                    }
                )
        )
    }

    /**
     * isUnselect receives allSelected. For doctors [A, B, C] with selectedDoctors [B], only B is
     * checked, and A and B show dividers because C is last. If the screen content is null, the
     * list comes back empty and no rows appear.
     */
    private fun buildItemStates(doctors: List<String>, isUnselect: Boolean): List<ViewTypeItem> {
        val contentData = getPrescribedByScreen()
        val items = mutableListOf<ViewTypeItem>()
        // The header goes first; updateClinicianHeader and buildSectionList both rely on index 0
        // being the header.
        contentData?.getPrescribingClinicianItemState(selectedDoctors, isUnselect)?.let(items::add)

        doctors.forEachIndexed { index, doctorName ->
            // With no previous selection every doctor takes the given default state
            val isChecked = if (selectedDoctors.isEmpty()) isUnselect else selectedDoctors.contains(doctorName)
            contentData?.getPrescribingClinicianOptionsItemState(
                doctorName = doctorName,
                isChecked = isChecked,
                showDivider = index != doctors.lastIndex,
                itemPosition = index,
                totalItems = doctors.size
            )?.let(items::add)
        }
        return items
    }

    private fun getPrescribedByScreen(): MedPrescribedByScreenData? {
        return ContentValuesUtil.getMedPrescribedByScreen()
    }

    /**
     * Replaces index 0 with a header whose action matches the rows. With 2 of 3 doctors checked it
     * offers select all; with 3 of 3 it offers clear all. With no doctor rows, 0 > 0 is false, so
     * clear all is shown.
     */
    private fun updateClinicianHeader() {
        val currentState = viewState.value ?: return

        val currentList = currentState.medListPrescribedBySectionList
        if (currentList.isEmpty()) return

        val allDoctors = currentList.filterIsInstance<PrescribingClinicianOptionsItemState>()

        val totalCount = allDoctors.map { it.doctorNameLabel }
        val checkedCount = allDoctors.filter { it.isChecked }

        val psdData = getPrescribedByScreen()

        val updatedList = ArrayList<ViewTypeItem>()
        updatedList.addAll(currentList)

        // The header is the first entry; offer "select all" while any doctor is unchecked
        updatedList[0] = PrescribingClinicianItemState(
            prescribingClinicianLabel = psdData?.prescribDoctor,
            actionLabel = if (totalCount.size > checkedCount.size) {
                psdData?.selectAll
            } else {
                psdData?.clearAll
            },
            actionLabelADA = if (totalCount.size > checkedCount.size) {
                psdData?.selectAllADA
            } else {
                psdData?.clearAllADA
            }
        )

        mutableViewState.value = currentState.copy(
            medListPrescribedBySectionList = updatedList
        )
    }

    /**
     * Reads the checked names from the view state only to compare counts; the emitted names come
     * from selectedDoctors.
     */
    fun onApplyClicked() {
        recordClickEvent("pharmacy:med list:filter:prescribed by")

        val currentState = mutableViewState.value
        val allDoctors = filterDoctorItems(currentState?.medListPrescribedBySectionList)
        val selectedNames = allDoctors?.filter { it.isChecked }?.map { it.doctorNameLabel }

        // Selecting every doctor is reported as no filter
        val result = if (selectedNames?.size == allDoctors?.size) {
            // This branch is also taken when the state is null, because both sizes are then null
            // and compare equal.
            emptyList()
        } else {
            // With 2 of 3 doctors checked, this sends the 2 checked names, since toggling and
            // loading keep selectedDoctors equal to the checked rows.
            selectedDoctors
        }

        mutableViewEvents.value = SingleEvent(
            MedListPrescribedByViewEvent.SelectDoctors(
                selectedDoctors = result
            )
        )
    }

    /**
     * Does not change rows directly; it builds a new selection and reloads the doctors so
     * buildItemStates applies it.
     */
    fun onTapUnselectAll() {
        val currentState = viewState.value ?: return
        val allDoctors = currentState.medListPrescribedBySectionList
            .filterIsInstance<PrescribingClinicianOptionsItemState>()

        val totalCount = allDoctors.map { it.doctorNameLabel }

        val checkedCount = allDoctors.filter { it.isChecked }

        val updatedList = selectedDoctors.toMutableList()

        // If any row is unchecked, every name is added to the current selection; repeated names do
        // no harm, since rows are matched with contains. Example: A, B, C with B checked gives [B,
        // A, B, C], and all three reload as checked. Otherwise the selection is cleared.
        if (totalCount.size > checkedCount.size) {
            updatedList.addAll(totalCount)
        } else {
            updatedList.clear()
        }
        selectedDoctors = updatedList
        // Passing false matters for the cleared case: an empty selection makes buildItemStates use
        // false for every row, so all reload unchecked.
        fetchDoctorData(updatedList, false)
    }

    /**
     * Rebuilds the list as a fresh header plus the given rows. The header offers clear all when
     * every row is checked and select all otherwise.
     */
    private fun buildSectionList(
        psdScreen: MedPrescribedByScreenData?,
        allSelected: Boolean,
        updatedList: List<ViewTypeItem>
    ): List<ViewTypeItem> {
        val newList = mutableListOf<ViewTypeItem>()

        val label = psdScreen?.prescribDoctor
        val selectAll = if (allSelected) {
            psdScreen?.clearAll
        } else {
            psdScreen?.selectAll
        }
        val selectAllADA = if (allSelected) {
            psdScreen?.clearAllADA
        } else {
            psdScreen?.selectAllADA
        }

        newList.add(
            PrescribingClinicianItemState(
                prescribingClinicianLabel = label,
                actionLabel = selectAll,
                actionLabelADA = selectAllADA
            )
        )

        newList.addAll(updatedList)

        return newList
    }

    /**
     * The item comes from the bound row and is matched by doctor name against the stored rows, so
     * a stale copy still toggles the current row.
     */
    fun prescribeByDoctorCheckedOrUnchecked(item: PrescribingClinicianOptionsItemState) {
        val psdScreen = getPrescribedByScreen()
        val currentState = mutableViewState.value ?: return

        val oldList = currentState.medListPrescribedBySectionList
            .filterIsInstance<PrescribingClinicianOptionsItemState>()

        val updatedList = toggleDoctorItem(oldList, item, psdScreen)

        // An empty doctor list counts as all selected, because 0 == 0.
        val allSelected = updatedList.count { it.isChecked } == updatedList.size

        val finalList = buildSectionList(psdScreen, allSelected, updatedList)

        // The button is enabled only while at least one doctor stays checked.
        mutableViewState.value = currentState.copy(
            button = currentState.button.copy(
                buttonEnabled = hasCheckedDoctor(finalList)
            ),
            medListPrescribedBySectionList = finalList
        )

        val checkedDoctors = finalList
            .filterIsInstance<PrescribingClinicianOptionsItemState>()
            .filter { it.isChecked }
            .map { it.doctorNameLabel }

        // Kept in step with the checked rows so that onApplyClicked sends exactly these names.
        selectedDoctors = checkedDoctors
    }

    /**
     * Stores freshly loaded rows, ends loading, and enables apply only if some row is checked.
     */
    private fun applySelection(list: List<ViewTypeItem>) {
        val contentData = getPrescribedByScreen()

        mutableViewState.value = viewState.value?.copy(
            isLoading = false,
            button = ApplyButtonItemState(
                buttonValue = contentData?.apply,
                buttonADAValue = contentData?.applyADA,
                buttonEnabled = hasCheckedDoctor(list)
            ),
            medListPrescribedBySectionList = list
        )

        val check = list.filterIsInstance<PrescribingClinicianOptionsItemState>()
            .filter {
                it.isChecked
            }.map {
                it.doctorNameLabel
            }

        selectedDoctors = check
        // Runs after the state is stored because it rewrites the header of the stored list to
        // match the checked rows.
        updateClinicianHeader()
    }

    /**
     * Starts with no rows and an enabled button until fetchDoctorData fills the list.
     */
    private fun initViewState() {
        val contentData = getPrescribedByScreen()
        mutableViewState.value = MedListPrescribedByViewState(
            content = contentData,
            isLoading = false,
            button = ApplyButtonItemState(
                contentData?.apply, contentData?.applyADA, buttonEnabled = true
            ),
            medListPrescribedBySectionList = emptyList()
        )
    }

    /**
     * Records the tap with its name, a tap count of one, and whether the selected proxy user is
     * self or acting for another subject.
     */
    fun recordClickEvent(event: String) {
        val data = HashMap<String, String>()
        data["linkInfo_name"] = event
        data["linkInfo_tap"] = "1"
        data["proxyswitch"] = getProxySwitchValue()
        analyticsManager.recordEvent(event, data)
    }

    private fun getProxySwitchValue(): String {
        return if (useCase.getSelectedProxyUser().isSelf) {
            "self"
        } else "self to subject"
    }

    /**
     * Works on a copy, so the stored list is replaced rather than changed in place. If no row has
     * the item's name, the copy is returned unchanged. With duplicate names, only the first match
     * is toggled.
     */
    private fun toggleDoctorItem(
        oldList: List<PrescribingClinicianOptionsItemState>,
        item: PrescribingClinicianOptionsItemState,
        psdScreen: MedPrescribedByScreenData?
    ): List<PrescribingClinicianOptionsItemState> {

        val updatedList = ArrayList<PrescribingClinicianOptionsItemState>()
        updatedList.addAll(oldList)

        val doctor = oldList.firstOrNull {
            it.doctorNameLabel == item.doctorNameLabel
        } ?: return updatedList

        val index = oldList.indexOf(doctor)
        val isChecked = !doctor.isChecked

        // The accessibility text is rebuilt from the new checked state, name, position and total,
        // so it matches the flipped checkbox.
        updatedList[index] = doctor.copy(
            isChecked = isChecked,
            checkBoxADA = psdScreen?.checkBoxAda(
                isChecked,
                doctor.doctorNameLabel,
                doctor.itemPosition,
                doctor.totalItems
            )
        )
        return updatedList
    }
}
