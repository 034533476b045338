/*
 * Declares one Int property, a dimension resource id, for implementers to supply.
 */
package org.kp.designsystem.view

interface DimenProvider {

    val dimenId: Int
}
