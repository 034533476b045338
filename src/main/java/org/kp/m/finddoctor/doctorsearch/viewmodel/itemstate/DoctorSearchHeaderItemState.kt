/*
 * Holds a result count string and optional filter text. It has no view type and is not a
 * ViewTypeItem.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate

data class DoctorSearchHeaderItemState(val resultCount:String, val filterText:String?)
