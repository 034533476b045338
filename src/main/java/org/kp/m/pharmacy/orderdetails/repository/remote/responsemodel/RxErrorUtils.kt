/*
 * Classifies a prescription's status detail as a card payment error.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel

import org.kp.m.pharmacy.orderdetails.usecase.RxErrorKeys

/**
 * Uses an exact, case-sensitive match against four card error keys, and any other detail returns
 * false.
 */
fun RxInfo.isPaymentError(): Boolean = rxStatusDetail == RxErrorKeys.MOCA_CARD_DECLINED.errorKeys
    || rxStatusDetail == RxErrorKeys.MOCA_CARD_CEILING.errorKeys
    || rxStatusDetail == RxErrorKeys.MOCA_CARD_REFERRAL.errorKeys
    || rxStatusDetail == RxErrorKeys.MOCA_CARD_EXPIRED.errorKeys
