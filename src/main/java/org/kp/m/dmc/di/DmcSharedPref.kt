package org.kp.m.dmc.di

import javax.inject.Qualifier

/** Marks the SharedPreferences that hold the member card data (the dmc card list file). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DmcSharedPref
