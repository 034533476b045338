package org.kp.mdk.kpmario.library.core.di

import javax.inject.Scope

/**
 * One instance per core EnvironmentComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EnvironmentScope
