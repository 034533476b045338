/*
 * Holds the three strings shown on the question-and-answer screen, as passed to onCreate.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

data class MedicalBillsQuestionAndAnswerViewState(
    val category:String,
    val question:String,
    val answer:String
)
