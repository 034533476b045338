package org.kp.m.pharmacy.prescriptions.view

//card type, header is the list header items, row is the items in the list, REFILL_REMINDER_BANNER_CARD is the refill reminder banner
internal enum class PrescriptionCardType {
    HEADER, ROW, REFILL_REMINDER_BANNER_CARD
}
