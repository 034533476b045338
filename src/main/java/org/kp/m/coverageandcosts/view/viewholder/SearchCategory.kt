/*
 * A search title, possibly null, that is Serializable so it can travel in a Bundle.
 */
package org.kp.m.coverageandcosts.view.viewholder

import java.io.Serializable

data class SearchCategory(val searchTitle: String?) : Serializable
