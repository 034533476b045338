/*
 * Holds an immutable snapshot of the instructions bottom sheet text; every string is nullable and
 * defaults to null, and the description style defaults to a pharmacy light style resource.
 */
package org.kp.m.pharmacy.viewmodel.bottomsheet

import androidx.annotation.StyleRes
import org.kp.m.pharmacy.R as PharmacyR

data class PharmacyInstructionsViewState(
    val screenTitle: String? = null,
    val instructionTitle: String? = null,
    val desc: String? = null,
    val descAda: String? = null,
    val closeButton: String? = null,
    val closeButtonAda: String? = null,
    val instructionType: String? = null,
    @StyleRes val instructionDescStyle: Int = PharmacyR.style.KpMediumDescLight
)
