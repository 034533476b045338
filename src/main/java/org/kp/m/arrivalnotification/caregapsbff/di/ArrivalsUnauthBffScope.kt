package org.kp.m.arrivalnotification.caregapsbff.di

import javax.inject.Scope

/**
 * One instance per unauthenticated care-gaps component (the arrival worker's).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ArrivalsUnauthBffScope
