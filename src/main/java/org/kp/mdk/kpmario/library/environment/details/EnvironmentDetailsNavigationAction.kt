package org.kp.mdk.kpmario.library.environment.details

/**
 * Available navigation actions from this activity
 */
sealed class EnvironmentDetailsNavigationAction {

    /** Success Finish state for this activity */
    object Completed : EnvironmentDetailsNavigationAction()

    /** Bad Env config error state */
    object ConfigError : EnvironmentDetailsNavigationAction()
}
