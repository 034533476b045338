/*
 * Sends app telemetry to Dynatrace through one shared TraceManagerImpl. Each report opens a named
 * Dynatrace action, attaches values or errors to it, then leaves it, so those values are grouped
 * under that action name. When the instance is built it also subscribes to the device log emitter,
 * so entries pushed through that emitter become Dynatrace actions as well. Sign-in and
 * session-timeout failures share reportErrorAction and differ only in their names, fallback text
 * and fallback codes.
 */
package org.kp.m.dynatrace

import com.dynatrace.android.agent.Dynatrace
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.configuration.getFullLanguageOrDefaultFromIdentifier
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLog

class TraceManagerImpl private constructor(private val deviceLog: KaiserDeviceLog) : TraceManager {

  companion object {
    /**
     * Holds the single instance; the first getInstance call creates it with its log, and later
     * calls return that same instance and ignore the log they pass.
     */
    private var traceManager: TraceManagerImpl? = null

    fun getInstance(kaiserDeviceLog: KaiserDeviceLog): TraceManagerImpl {
      if (traceManager == null) {
        traceManager = TraceManagerImpl(kaiserDeviceLog)
      }
      return traceManager as TraceManagerImpl
    }
  }

  init {
    // Every entry the emitter pushes is reported as its own action, named by the entry's tag.
    deviceLog.deviceLogEmitter().subscribe {
      reportThrowable(it.tag, it.message, it.throwable)
    }
  }

  private fun reportErrorAction(
    action: String,
    key: String,
    event: String,
    value: String,
    errorCode: Int
  ) {
    // The error code is reported under the event name and the description under the key, both
    // inside the one action before it is left.
    val dialogAction = Dynatrace.enterAction(action)
    dialogAction.reportError(event, errorCode)
    dialogAction.reportValue(key, value)
    dialogAction.leaveAction()
  }

  private fun reportThrowable(tag: String, message: String?, throwable: Throwable?) {
    val action = Dynatrace.enterAction(tag)
    action.reportValue(tag, message)
    // The error is attached only when a throwable is given; the message is still reported as a
    // value when the throwable is null.
    throwable?.let { action.reportError(tag, it) }
    action.leaveAction()
  }

  override fun logSessionPropertyInDynatrace(user: UserProfile2, userSession: ProxyManager) {
    val action = Dynatrace.enterAction("UserLoggedIn")
    action.reportValue("member_guid", user.guid)
    action.reportValue("member_region", user.region)
    action.reportValue(
      "member_preferred_language",
      getFullLanguageOrDefaultFromIdentifier(getAppLanguageOrDefault())
    )
    // Only counts are sent here: the sizes of the proxy list and the delegates map.
    action.reportValue("member_proxy_count", userSession.proxyList.size)
    action.reportValue("member_delegate_count", userSession.delegatesMap.size)
    action.leaveAction()
  }

  override fun logUserSessionTimeoutInDynatrace(tag: String, message: String?, code: Int?) {
    // A null message or code falls back to fixed values; for example, with both null this reports
    // "User session timed out unexpectedly" with code 1001.
    reportErrorAction(
      action = "SessionTimeOut",
      key = "SessionTimeOutDescription",
      event = tag,
      value = message ?: "User session timed out unexpectedly",
      errorCode = code ?: 1001
    )
  }

  override fun logSignInErrorInDynatace(tag: String, message: String?, code: Int?) {
    reportErrorAction(
      action = "SignInFailure",
      key = "SignInFailureDescription",
      event = tag,
      value = message ?: "Unknown sign in failure",
      errorCode = code ?: 900
    )
  }

  override fun logSignInPartialInfoInDynatrace(tag: String, message: String?, code: Int?) {
    reportErrorAction(
      action = "SignInPartial",
      key = "SignInPartialDescription",
      event = tag,
      value = message ?: "Partial response received",
      errorCode = code ?: 901
    )
  }

  override fun reportAction(actionName: String) {
    // The action is entered and left at once, so it records just the name with no values.
    Dynatrace.enterAction(actionName).leaveAction()
    deviceLog.v("TraceManagerImpl", actionName)
  }

  override fun reportValuesForAction(actionName: String, keyValues: Map<String, String>) {
    val action = Dynatrace.enterAction(actionName)
    // Each map entry becomes one value under the same action; an empty map still creates and
    // leaves the action.
    keyValues.entries.forEach {
      action.reportValue(it.key, it.value)
    }
    action.leaveAction()
  }

  fun setUserForDynatrace(userId: String?) {
    Dynatrace.identifyUser(userId)
  }
}
