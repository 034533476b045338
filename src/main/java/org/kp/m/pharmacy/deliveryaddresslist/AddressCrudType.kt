/*
 * Lists the three kinds of address change, each paired with a display string.
 */
package org.kp.m.pharmacy.deliveryaddresslist

enum class AddressCrudType(val crudType: String) {
    CREATE("Create"), UPDATE("Update"), DELETE("Delete")
}
