/*
 * Pairs a proxy's name and relationship id with a card type.
 */
package org.kp.m.dmc.emailcard.viewmodel

data class ScreenshotCard(val proxyName: String, val relationshipId: String, val cardType: DmcCardType)
