/*
 * Pairs a captured card bitmap with its proxy name and relationship ID.
 */
package org.kp.m.dmc.emailcard.viewmodel

import android.graphics.Bitmap

data class DmcCard(val proxyName: String, val relationshipId: String, val bitmap: Bitmap)
