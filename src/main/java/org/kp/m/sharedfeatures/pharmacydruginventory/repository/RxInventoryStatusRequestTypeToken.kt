/*
 * Subclassing TypeToken<Any> records Any as the target type for Gson deserialization.
 */
package org.kp.m.sharedfeatures.pharmacydruginventory.repository

import com.google.gson.reflect.TypeToken

class RxInventoryStatusRequestTypeToken : TypeToken<Any>()
