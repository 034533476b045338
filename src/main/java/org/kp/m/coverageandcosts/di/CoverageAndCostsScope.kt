package org.kp.m.coverageandcosts.di

import javax.inject.Scope

/**
 * Scope of the coverage and costs module's local stores.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CoverageAndCostsScope
