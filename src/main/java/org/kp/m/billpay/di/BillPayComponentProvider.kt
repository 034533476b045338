/*
 * Lets an activity expose its BillPayComponent so that BillPayComponents can fetch it after a type
 * check.
 */
package org.kp.m.billpay.di

interface BillPayComponentProvider {
    val billPayComponent: BillPayComponent
}
