/*
 * Collects a set of analytics providers and fans each event, error, value and timed-event call out
 * to all of them. The providers live in one companion-level set, filled by startProviders from the
 * settings stored by configureProviders, and by config from the names in the "provider_names"
 * array resource. configureProviders must run before startProviders, or no Adobe providers start
 * and Dynatrace starts with its default constructor. Once registered as activity lifecycle
 * callbacks, the object updates the shared path and group as activities are created, started and
 * resumed, and forwards lifecycle steps to every provider.
 */
package org.kp.analytics.core

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import com.dynatrace.android.agent.WebRequestTiming
import java.util.Arrays
import org.kp.analytics.log.Logger2
import org.kp.analytics.providers.AnalyticsProvider
import org.kp.analytics.providers.ContextProvider
import org.kp.analytics.providers.KPAdobeEdgeProvider
import org.kp.analytics.providers.KPAdobeEdgeProvider.LogLevel.AdobeEdgeLogLevelEnum
import org.kp.analytics.providers.KPAdobeProvider
import org.kp.analytics.providers.KPAdobeProvider.LogLevel.AdobeLogLevelEnum
import org.kp.analytics.providers.KPDynatraceProvider
import org.kp.analytics.providers.ProviderRegistry
import org.kp.analytics.util.AdobeEdgeInfo
import org.kp.analytics.util.AdobeInfo
import org.kp.analytics.util.DynatraceConfig
import org.kp.analytics.util.ErrorInfo

@Suppress("UNUSED")
class KPAnalytics : Application.ActivityLifecycleCallbacks {

	// Each new instance starts with an empty provider set.
	init {
		providers = mutableSetOf()
	}

	private var dynatraceProvider: KPDynatraceProvider? = null
	private var adobeProvider: KPAdobeProvider? = null
	private var adobeEdgeProvider: KPAdobeEdgeProvider? = null
	private var providerNames: MutableList<String> = mutableListOf()
	private var registry = ProviderRegistry()
	/**
	 * Holds the dynatraceInfo, adobeInfo and adobeEdgeInfo keys that startProviders reads; a key
	 * that is present keeps its value, even when that value is null.
	 */
	private val configInfo = mutableMapOf<String, Any?>()

	@Suppress("MemberVisibilityCanBePrivate")
	enum class EventType {
		VIEW, TAP, ERROR, OTHERS
	}

	companion object {

		private val tag: String = javaClass.simpleName
		private var providers = mutableSetOf<AnalyticsProvider>()

		internal var kpAnalytics: KPAnalytics? = null

		@Suppress("MemberVisibilityCanBePrivate")
		val sharedInstance: KPAnalytics?
			get() {
				// The first read creates the instance and caches it in kpAnalytics, and that
				// constructor empties the provider set.
				return kpAnalytics ?: KPAnalytics().apply {
					kpAnalytics = this
				}
			}

		private var trackingEnabled: Boolean = false

		/**
		 * Set from the most recent activity, and used as the default path and group for
		 * recordEvent and recordError.
		 */
		var path: String = ""
			private set
		var group: String = ""
			private set

		fun getAccessibilityServiceMap(context: Context): Map<String, String> {
			val accessibilityMap = mutableMapOf<String, String>()
			val accessibilityService = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
			accessibilityService.installedAccessibilityServiceList.forEach { accessibilityServiceInfo ->
				if (isAccessibilityServiceEnabled(context, accessibilityServiceInfo.id)) {
					// An id such as "pkg/.SvcName" splits into two pieces, so the key becomes
					// "SvcName"; an id without "/." is stored whole.
					if (accessibilityServiceInfo.id.split("/.").toTypedArray().count() > 1) accessibilityMap[accessibilityServiceInfo.id.split("/.").toTypedArray()[1]] =
						"Accessibility Service On"
					else accessibilityMap[accessibilityServiceInfo.id] = "Accessibility Service On"
					Logger2.i(
						tag + " Accessibility Service",
						accessibilityServiceInfo.id
					)
				}
			}
			return accessibilityMap
		}

		private fun isAccessibilityServiceEnabled(context: Context, service: String): Boolean {
			val accessibilityService = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
			// A linear search with the all-feedback mask, so a service counts as enabled whatever
			// kind of feedback it gives.
			accessibilityService.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
				.forEach {
					if (service == it.id) {
						return true
					}
				}
			return false
		}

		@Suppress("MemberVisibilityCanBePrivate")
		fun endTimedEvent(eventName: String?, parameters: TimedEvent?) {
			// Only providers that implement TimedEventCallback take part; the others ignore timed
			// events.
			providers.filterIsInstance<TimedEventCallback>().forEach {
				it.endTimedEvent(eventName, parameters)
			}
		}

		@Suppress("MemberVisibilityCanBePrivate")
		fun getDynatraceTagAndTiming(): Pair<*, *>? {
			providers.filterIsInstance<KPDynatraceProvider>().forEach {
				// Returns the result from the first Dynatrace provider found; null means no
				// Dynatrace provider is registered.
				return it.dynaTraceUtil.getTagAndTiming()
			}
			return null
		}

		@Suppress("MemberVisibilityCanBePrivate")
		fun recordError(
			event: ErrorInfo,
			params: Map<String, String>? = null,
			type: EventType = EventType.ERROR,
			path: String? = KPAnalytics.path,
			group: String? = KPAnalytics.group
		) {
			providers.forEach {
				it.recordError(event, params, type, path, group)
			}
		}

		@Suppress("MemberVisibilityCanBePrivate")
		fun recordEvent(
			event: String?,
			params: Map<String, String>? = null,
			type: EventType = EventType.VIEW,
			path: String? = KPAnalytics.path,
			group: String? = KPAnalytics.group
		) {
			providers.forEach {
				it.recordEvent(event, params, type, path, group)
			}
		}

		@Suppress("MemberVisibilityCanBePrivate")
		fun recordValue(valueName: String, value: Any) {
			providers.forEach {
				it.recordValue(valueName, value)
			}
		}

		@Suppress("MemberVisibilityCanBePrivate")
		fun startTimedEvent(eventName: String?, parameters: Map<String, String>?, type: EventType?, path: String?, group: String?) {
			providers.filterIsInstance<TimedEventCallback>().forEach {
				it.startTimedEvent(eventName, parameters, type, path, group)
			}
		}

		@Suppress("MemberVisibilityCanBePrivate")
		fun stopDynatraceRequestTracing(timing: WebRequestTiming, url: String, statusCode: Int, isTextResponse: Boolean): Boolean {
			providers.filterIsInstance<KPDynatraceProvider>().forEach {
				it.dynaTraceUtil.stopRequestTracing(timing, url, statusCode, isTextResponse)
				// Returns true once the first Dynatrace provider has handled the request, and
				// false when there is none.
				return true
			}
			return false
		}

	}

	fun config(activity: Activity) {
		// The names load from the resource only once; the loaded list is stored on the shared
		// instance.
		if (providerNames.isEmpty()) {
			KPAnalytics.sharedInstance?.providerNames =
				getResourceArray(activity.applicationContext, "provider_names") as MutableList<String>
		}
		providerNames.forEach {
			// Names the registry cannot resolve are skipped, and because providers is a set, a
			// provider that is already held is not stored a second time.
			registry.getProvider(it, activity)?.let { provider -> providers.add(provider) }
		}
		val mApplicationContext = activity.applicationContext
		mApplicationContext?.let {
			val accessibilityMap = getAccessibilityServiceMap(mApplicationContext)
			// The event goes to every provider, including those just added, and is only sent when
			// at least one enabled service was found.
			if (!accessibilityMap.isNullOrEmpty()) KPAnalytics.recordEvent(
				"Accessibility Services",
				accessibilityMap
			)
		}
	}

	@Suppress("MemberVisibilityCanBePrivate")
	fun configureProviders(
		dynatraceInfo: DynatraceConfig? = null,
		enableTracking: Boolean? = null,
		adobeInfo: AdobeInfo? = null,
		adobeEdgeInfo: AdobeEdgeInfo? = null
	) {

		// The first call fixes each setting. If the first call passes null, the key is stored with
		// null, and a later non-null argument is ignored because the key already exists.
		if (dynatraceInfo != null && !configInfo.containsKey("dynatraceInfo")) {
			configInfo["dynatraceInfo"] = dynatraceInfo
		} else if (!configInfo.containsKey("dynatraceInfo")) {
			configInfo["dynatraceInfo"] = null
		}

		// Unlike the other settings, this flag is overwritten on every call, and a null argument
		// turns tracking off.
		trackingEnabled = enableTracking ?: false

		if (adobeInfo != null && !configInfo.containsKey("adobeInfo")) {
			configInfo["adobeInfo"] = adobeInfo
		} else if (!configInfo.containsKey("adobeInfo")) {
			configInfo["adobeInfo"] = null
		}

		if (adobeEdgeInfo != null && !configInfo.containsKey("adobeEdgeInfo")) {
			configInfo["adobeEdgeInfo"] = adobeEdgeInfo
		} else if (!configInfo.containsKey("adobeEdgeInfo")) {
			configInfo["adobeEdgeInfo"] = null
		}
	}

	// Extracts a Resource Array from the sent context.
	fun getResourceArray(context: Context, item: String): List<String> {

		var list: MutableList<String> =
			ArrayList()

		// A null package name, a missing array or a missing package each give back an empty list.
		val packageName =
			context.packageName ?: return list

		try {

			context.packageManager.getResourcesForApplication(packageName).apply {

				val resId = getIdentifier(item, "array", packageName)

				if (resId != 0) {
					val stringArr = getStringArray(resId)

					// Arrays.asList returns a fixed-size list backed by the resource array.
					list = Arrays.asList(*stringArr)
				} else {

					Logger2.e(tag, "Unable to find $item from application's strings.xml")
				}
			}
		} catch (nne: PackageManager.NameNotFoundException) {
			Logger2.e(tag, "Unable to find resources from application", nne)
		}

		return list
	}

	// Extracts a Resource String from the sent context.
	fun getResourceString(context: Context, item: String): String {

		val packageName =
			context.packageName ?: return ""

		try {

			context.packageManager.getResourcesForApplication(packageName).apply {

				val resId = getIdentifier(item, "string", packageName)

				if (resId != 0) {

					// Returns straight out of the function from inside apply; every failure path
					// falls through to the empty string below.
					return getString(resId)
				} else {

					Logger2.e(tag, "Unable to find $item from application's strings.xml")
				}
			}
		} catch (nne: PackageManager.NameNotFoundException) {

			Logger2.e(tag, "Unable to find resource package from application's strings.xml", nne)
		}

		return ""
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		setPath(activity)
		setGroup(activity)
		// Loads providers from resources through the cached instance only when none are registered
		// yet, for example when startProviders was never called.
		if (providers.isEmpty()) {
			kpAnalytics?.config(activity)
		}
		providers.forEach {
			it.create(activity)
		}
	}

	override fun onActivityStarted(activity: Activity) {
		setPath(activity)
		setGroup(activity)
		providers.forEach {
			it.start(activity)
		}
	}

	override fun onActivityResumed(activity: Activity) {
		setPath(activity)
		setGroup(activity)
		providers.forEach {
			it.resume(activity)
		}
	}

	override fun onActivityPaused(activity: Activity) {
		// Pause and stop do not touch path or group, so those keep the values from the last
		// created, started or resumed activity.
		providers.forEach {
			it.pause(activity)
		}
	}

	override fun onActivityStopped(activity: Activity) {
		providers.forEach {
			it.stop()
		}
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

	override fun onActivityDestroyed(activity: Activity) {}

	internal fun setGroup(activity: Activity?) {
		// The group is the activity's package name, and the path is its simple class name.
		activity?.let { group = it.packageName }
	}

	internal fun setPath(activity: Activity?) {
		activity?.let { path = activity.javaClass.simpleName }
	}

	fun startProviders(context: Context, isRelease: Boolean) {

		// A Dynatrace provider is always added when none is present, with the stored config if
		// there is one and with the default constructor otherwise.
		if (configInfo["dynatraceInfo"] is DynatraceConfig) {

			if (providers.none { it is KPDynatraceProvider }) {
				dynatraceProvider =
					KPDynatraceProvider(context, configInfo["dynatraceInfo"] as DynatraceConfig).also {
						providers.add(it)
					}
				dynatraceProvider?.startDynatrace(isRelease)
			}

		} else {
			if (providers.none { it is KPDynatraceProvider }) {
				dynatraceProvider =
					KPDynatraceProvider(context).also {
						providers.add(it)
					}
				dynatraceProvider?.startDynatrace(isRelease)
			}
		}

		// The ContextProvider is added only when the last configureProviders call enabled
		// tracking.
		if (trackingEnabled) {
			if (providers.none { it is ContextProvider }) {
				providers.add(ContextProvider(context))
			}
		}

		when (val adobeInfo = configInfo["adobeInfo"]) {
			is AdobeInfo -> {

				if (providers.none { it is KPAdobeProvider }) {
					adobeProvider =
						KPAdobeProvider(
							adobeInfo.adobeEnvironmentAppId, if (isRelease) null else AdobeLogLevelEnum.verbose
						).also {
							providers.add(it)
						}
					// The context in the config must be an Application, or this cast throws.
					adobeProvider?.startAdobe(adobeInfo.context as Application)
				}
			}
		}

		when (val adobeEdgeInfo = configInfo["adobeEdgeInfo"]) {
			is AdobeEdgeInfo -> {

				// This follows the same pattern as the Adobe provider above: at most one is added,
				// and it is started with the application taken from its own config.
				if (providers.none { it is KPAdobeEdgeProvider }) {
					adobeEdgeProvider =
						KPAdobeEdgeProvider(
							adobeEdgeInfo.adobeEdgeEnvironmentAppId, if (isRelease) null else AdobeEdgeLogLevelEnum.VERBOSE
						).also {
							providers.add(it)
						}
					adobeEdgeProvider?.startAdobe(adobeEdgeInfo.context as Application)
				}
			}
		}
	}
}
