/*
 * Actions the hospital stay view model sends out as one-shot events; the only one carries the
 * chosen MyChart person.
 */
package org.kp.m.carecompanion.hospitalstay.viewmodel

import epic.mychart.android.library.api.interfaces.IWPPerson
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class HospitalStayAction : ViewModelMarker {
    data class SetCurrentPerson(val person: IWPPerson) : HospitalStayAction()
}
