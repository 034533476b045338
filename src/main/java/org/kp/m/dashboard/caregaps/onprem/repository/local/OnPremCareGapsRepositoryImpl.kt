/*
 * Implements OnPremCareGapsLocalSource around an injected, privately held OnPremCareGapsDao.
 */
package org.kp.m.dashboard.caregaps.onprem.repository.local

class OnPremCareGapsRepositoryImpl(private val onPremCareGapsModelDao: OnPremCareGapsDao) : OnPremCareGapsLocalSource {
}
