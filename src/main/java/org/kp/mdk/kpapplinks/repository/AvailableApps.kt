package org.kp.mdk.kpapplinks.repository

import org.kp.mdk.kpapplinks.R
import org.kp.mdk.kpapplinks.model.AppLink

/**
 * The apps the directory can link to, each with its store package id.
 */
enum class AvailableApps(val value: AppLink) {
    KPWA(AppLink("org.ghc.android", "Washington", "Care for members in Washington", R.drawable.kpw_icon))
}
