/*
 * Tells ListAdapter how to diff address list rows: two rows count as the same item when their
 * section types match, and their content counts as unchanged when they are equal by equals.
 */
package org.kp.m.pharmacy.deliveryaddresslist.view

import androidx.recyclerview.widget.DiffUtil

class SectionDiffCallback : DiffUtil.ItemCallback<AddressSectionTypeProvider>() {
    override fun areItemsTheSame(
        oldSection: AddressSectionTypeProvider,
        newSection: AddressSectionTypeProvider
    ): Boolean {
        // Rows are matched by section type alone, so two rows of one type count as the same item,
        // and only the contents check decides whether it is rebound.
        return oldSection.deliveryAddressSectionType == newSection.deliveryAddressSectionType
    }

    override fun areContentsTheSame(
        oldSection: AddressSectionTypeProvider,
        newSection: AddressSectionTypeProvider
    ): Boolean {
        return oldSection == newSection
    }
}
