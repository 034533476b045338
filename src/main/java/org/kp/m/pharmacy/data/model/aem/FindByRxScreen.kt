package org.kp.m.pharmacy.data.model.aem

/**
 * The find-by-rx screen content of the pharmacy content reply, written from its one caller
 * (PharmacyContentResponse keeps it in a private field and reads none of its members).
 */
class FindByRxScreen
