/*
 * Finds the first category group whose recipient or speciality name exactly equals the selected
 * text. A null list or no match gives null.
 */
@file:JvmName("CategoryGroupUtils")

package org.kp.m.messages.utils

import org.kp.m.messages.categories.repository.remote.responsemodel.CategoriesGroup

fun getCategoryGroupOfSelectedRecipient(
    selectedItemText: String,
    list: List<CategoriesGroup>?
): CategoriesGroup? {
    return list?.find { it.recipientOrSpecialityName == selectedItemText }
}
