/*
 * One display row: a section header when isHeader is true, otherwise a contact entry.
 */
package org.kp.m.getadvice

data class ContactsItemState(val isHeader: Boolean, val phoneNumber: String?, val itemText: String?)
