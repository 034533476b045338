/*
 * Gson type token that captures NotificationSettingsContent, so the full type is available when
 * content is deserialized.
 */
package org.kp.m.notificationsettingsprovider.usecase

import com.google.gson.reflect.TypeToken
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.NotificationSettingsContent

class FetchAemContentTypeToken : TypeToken<NotificationSettingsContent>()
