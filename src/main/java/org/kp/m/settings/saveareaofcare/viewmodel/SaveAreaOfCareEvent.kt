/*
 * Lists the one-shot outcomes the confirm view model emits. These are a return to choosing another
 * area of care, no-internet and generic errors, a typed error screen, and a success update. The
 * view model wraps each one in SingleEvent, so it is consumed once.
 */
package org.kp.m.settings.saveareaofcare.viewmodel

import org.kp.m.settings.viewmodel.ErrorScreenStates
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class SaveAreaOfCareEvent : ViewModelMarker {
    /**
     * A plain class with hand-written equality, so two events with the same error type, resource
     * id and code compare equal. errorCode is 0 when the failed-adding path omits it.
     */
    class ShowErrorScreen(
        val errorType: ErrorScreenStates,
        val selectedAreaOfCare: Int,
        val errorCode: Int = 0
    ) : SaveAreaOfCareEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowErrorScreen) return false
            if (errorType != other.errorType) return false
            if (selectedAreaOfCare != other.selectedAreaOfCare) return false
            if (errorCode != other.errorCode) return false
            return true
        }

        /**
         * Combines the same three fields that equals compares, so equal events hash alike.
         */
        override fun hashCode(): Int {
            var result = errorType.hashCode()
            result = 31 * result + selectedAreaOfCare.hashCode()
            result = 31 * result + errorCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowErrorScreen(errorType=$errorType, selectedAreaOfCare=$selectedAreaOfCare, errorCode=$errorCode)"
        }
    }

    object ChooseDifferentAreaOfCare : SaveAreaOfCareEvent()

    object NoInternetError : SaveAreaOfCareEvent()

    object GenericError : SaveAreaOfCareEvent()

    /**
     * regionName holds the selected area-of-care string resource id, not text. isKpwaSelected uses
     * the same region-code-or-flag test as the error paths.
     */
    data class OnSuccessUpdate(
        val regionName: Int,
        val mrnCode: String,
        val isKpwaSelected: Boolean
    ) : SaveAreaOfCareEvent()
}
