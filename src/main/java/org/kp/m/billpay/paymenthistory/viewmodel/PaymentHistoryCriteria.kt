/*
 * Defines the closed set of sort and filter choices for payment history, in three branches: sort
 * orders, date filters and bill type filters. All variants but one are singleton objects compared
 * by identity.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

sealed class PaymentHistoryCriteria {
    sealed class SortCriteria : PaymentHistoryCriteria() {
        object DateNewest : SortCriteria()
        object DateOldest : SortCriteria()
        object AmountHighest : SortCriteria()
        object AmountLowest : SortCriteria()
    }

    sealed class DateFilter : PaymentHistoryCriteria() {
        object DateRange : DateFilter()
        object Last30Days : DateFilter()
        object Last90Days : DateFilter()
        object LastYear : DateFilter()
        object AllDates : DateFilter()
        /**
         * This is the only variant that carries data. As a data class, two instances with the same
         * start and end strings are equal.
         */
        data class CustomDateFilter(val startDate: String, val endDate: String) : DateFilter()
    }

    sealed class BillTypeFilter : PaymentHistoryCriteria() {
        object AllBillTypes : BillTypeFilter()
    }
}
