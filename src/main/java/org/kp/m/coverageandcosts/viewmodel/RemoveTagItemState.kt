/*
 * A removable search tag whose added flag can change in place, marked Serializable so it can be
 * stored or passed as serialized data.
 */
package org.kp.m.coverageandcosts.viewmodel

import java.io.Serializable

data class RemoveTagItemState(
    val tagName: String?,
    var isTagAdded: Boolean = false
) : Serializable
