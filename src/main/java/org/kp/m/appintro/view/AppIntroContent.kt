/*
 * Serializable holder for one intro page: animation name and two position indexes.
 */
package org.kp.m.appintro.view

import java.io.Serializable

data class AppIntroContent(
    var animationContent: String,
    var headerResPosition: Int,
    var subHeaderResPosition: Int,
) : Serializable
