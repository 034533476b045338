package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

/**
 * The "updateInfo" object of the preference update answer. Nothing reads its fields, so it holds
 * none; Gson fills an empty instance.
 */
class PreferenceUpdateInfo
