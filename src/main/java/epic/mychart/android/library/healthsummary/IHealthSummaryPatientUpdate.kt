package epic.mychart.android.library.healthsummary

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import epic.mychart.android.library.R

/**
 * Interface for elements that have updates made to them by the patient.
 */
interface IHealthSummaryPatientUpdate {
    /** One of [UpdateStatus] to indicate whether an element has been added, reconciled or removed by the patient. */
    fun getUpdateStatus(): UpdateStatus

    /** Status of whether something was added, reconciled or removed. */
    enum class UpdateStatus (val status: Int, @DrawableRes private val icon: Int, @StringRes private val label: Int) {
        /**
         * These codes are matched by fromInt, so changing a value changes how incoming statuses
         * map. No constant uses 2.
         */
        RECONCILED(0, R.drawable.wp_hsu_status_reconciled, 0),
        ADDED(1, R.drawable.wp_hsu_status_added, R.string.wp_hsu_status_added_ax_label),
        REMOVED(3, R.drawable.wp_hsu_status_removed, R.string.wp_hsu_status_removed_ax_label);

        /** The icon that marks an element with this status. */
        @DrawableRes
        fun iconResource(): Int = icon

        /** The spoken label of this status; 0 when the status has none. */
        @StringRes
        fun accessibilityLabel(): Int = label

        companion object {
            /**
             * Finds an item of [UpdateStatus] that has [status] as the value for the property [UpdateStatus.status].
             *
             * @param status The value for the property [UpdateStatus.status]
             * @return The [UpdateStatus] that was found, or throws an exception.
             */
            @JvmStatic
            fun fromInt(status: Int): UpdateStatus {
                // first throws NoSuchElementException when nothing matches, for example a status
                // of 2.
                return UpdateStatus.values().first { myStatus -> myStatus.status == status }
            }
        }
    }
}
