package org.kp.m.dashboard.repository.local

import org.kp.m.dashboard.repository.local.geolocaitonDb.OptInPromptDao as OptInPromptDbDao
import org.kp.m.dashboard.repository.local.model.OptInPromptDismissModel

/**
 * Pass-through to the Room DAO; dismissal state written by insert is read back by device id.
 */
class OptInPromptDataSourceImpl(private val dashboardOptInPromptDismissModelDao: OptInPromptDbDao) : OptInPromptDao {
    override fun insertOptInPromptUserState(model: OptInPromptDismissModel) = dashboardOptInPromptDismissModelDao.insertOptInPromptUserState(model)

    override fun retrieveOptInPromptUserState(deviceId: String) = dashboardOptInPromptDismissModelDao.retrieveOptInPromptUserState(deviceId)
}
