/*
 * Labels for editing an existing phone number or adding a new one.
 */
package org.kp.m.settings.contactinfo.view

enum class NumberAction(val actionToBeDone: String) {
  EDIT("Edit"),
  ADD("Add")
}
