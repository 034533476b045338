package org.kp.m.coverageandcosts.view

import java.io.Serializable

/**
 * The filter tags the popular searches list offers (built from the tags of its items); passed to
 * the filter sheet in its arguments.
 */
data class FilterTag(val filterTags: ArrayList<String>?) : Serializable
