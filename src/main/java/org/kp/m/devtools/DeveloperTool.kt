/*
 * Defines the developer tools menu entries. Each entry has a display title, four flags that decide
 * when it is listed, and its own navigation target. The companion filters pick the entries for a
 * build type and login state. Callers then ask a chosen entry for its destination through
 * getNavigationKey, passing arguments only where that entry reads them. Filtered lists keep
 * declaration order because they filter values() in place.
 */
package org.kp.m.devtools

import org.kp.app.navigation.NavigationDestination

/**
 * Developer tools, each with the builds and login states it is offered for
 *
 * @property title display title of this tool
 * @property isAvailableForBetaBuild If this tool is available for Beta builds
 */
enum class DeveloperTool(
    val title: String,
    val isAvailableForBetaBuild: Boolean,
    val isAvailableForCertBuild: Boolean,
    val excludeIfUserIsLoggedIn: Boolean,
    val excludeIfUserIsLoggedOut: Boolean
) {
    /**
     * A list of Feature Flag toggles
     */
    RUNTIME_FEATURE_FLAG_TOGGLE("Feature Flag Toggles", true, true, false, false) {
        // Like most entries, this override ignores its arguments and always returns one fixed
        // destination.
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.ApiLogEvent.ApiLogFilter
        }
    },

    SESSION_SETTINGS("Session Settings", true, true, false, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.ApiLogEvent.ApiLogCancel
        }
    },

    /**
     * With excludeIfUserIsLoggedIn true, this entry is dropped from both filtered lists while a
     * user is logged in and kept while logged out.
     */
    ENVIRONMENT_PICKER("Change Environment", true, true, true, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.BillingDestination.TestUserDestinationA
        }
    },

    TEST_USER_PICKER("Select Test User", true, true, true, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            // Expects exactly one argument, the environment string forwarded to SelectTestUser.
            // Zero arguments, two or more, or a non-String such as null throw
            // IllegalArgumentException instead of returning a destination.
            if (args.size != 1) throw IllegalArgumentException("Single argument expected")
            val environment = args[0]
            if (environment is String) {
                return NavigationDestination.BillingDestination.SelectTestUser(environment)
            } else {
                throw IllegalArgumentException("Argument must be a string")
            }
        }
    },

    /**
     * The Cert flag is false, so this entry can appear only in the Beta list.
     */
    RESET_FIREBASE("Reset Firebase", true, false, false, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.ApiLogEvent.ApiLogOpen
        }
    },

    DESIGN_SYSTEM("Design System", isAvailableForBetaBuild = true, isAvailableForCertBuild = true, excludeIfUserIsLoggedIn = false, excludeIfUserIsLoggedOut = false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.ActionDestination2.AuthLoginDestination
        }
    },

    GENESYS_ENVIRONMENT("Change Genesys Environment", true, true, false, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.Flow2.DefaultScreenGroupEvent
        }
    },

    PEXIP_ENVIRONMENT("Change Pexip Environment", true, true, false, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.BillingCommand.PexipNonProdEnvironmentSelector
        }
    },

    WEBVIEW_TOOLS("Webview Tools", true, true, false, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.ApiLogEvent.ApiLogClose
        }
    },

    /**
     * Beta-only, and with excludeIfUserIsLoggedOut true it is listed only while a user is logged
     * in.
     */
    EPIC_BEDSIDE("Epic Bedside", true, false, false, true) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.CareCompanion.MyChartNow
        }
    },

    DNP_ENVIRONMENT("Change Dnp Environment", true, true, false, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.ChatRoute.ChatDisabled
        }
    },

    ALL_LOGS("All Logs", true, false, false, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.ApiLogEvent.ApiLogRefresh
        }
    },

    TAKEOVER_DATE("Notification Take Over Date", true, false, false, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.ApiLogEvent.ApiLogSort
        }
    },

    WAYFINDING("Wayfinding", true, true, false, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.ApiLogEvent.ApiLogReset
        }
    },

    CRASH_LOGS("Crash Logs", true, false, false, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.ApiLogEvent.ApiLogExport
        }
    },

    APP_FLOW("App Flow Scripts", true, true, false, false) {
        override fun getNavigationKey(vararg args: Any?): NavigationDestination {
            return NavigationDestination.ApiLogEvent.ApiLogClear
        }
    };


    companion object {
        /**
         * Keeps entries that are available for Beta and not excluded for the given login state.
         * Example: with isLoggedIn true, ENVIRONMENT_PICKER (Beta true, excluded when logged in)
         * is dropped, while EPIC_BEDSIDE (excluded only when logged out) is kept. With isLoggedIn
         * false the reverse holds.
         */
        fun getDeveloperToolsForBeta(isLoggedIn: Boolean): List<DeveloperTool> {
            return values().filter {
                when {
                    isLoggedIn -> it.isAvailableForBetaBuild && !it.excludeIfUserIsLoggedIn
                    else -> it.isAvailableForBetaBuild && !it.excludeIfUserIsLoggedOut
                }
            }
        }

        /**
         * Applies the same rule against the Cert flag, so Beta-only entries such as ALL_LOGS,
         * CRASH_LOGS, TAKEOVER_DATE and EPIC_BEDSIDE never appear here.
         */
        fun getDeveloperToolsForCert(isLoggedIn: Boolean): List<DeveloperTool> {
            return values().filter {
                when {
                    isLoggedIn -> it.isAvailableForCertBuild && !it.excludeIfUserIsLoggedIn
                    else -> it.isAvailableForCertBuild && !it.excludeIfUserIsLoggedOut
                }
            }
        }
    }

    /**
     * Abstract, so every entry must supply its own destination; arguments arrive as varargs, and
     * only TEST_USER_PICKER reads them.
     */
    abstract fun getNavigationKey(vararg args: Any?): NavigationDestination
}
