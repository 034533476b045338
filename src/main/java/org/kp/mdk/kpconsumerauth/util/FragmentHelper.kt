/*
 * Runs the screens of the sign-in flow. It starts the host and front-door activities, puts
 * fragments into R.id.fragment_container of SessionController.activity, and decides what the back
 * button does at each depth of the back stack. The show methods run their transaction inside
 * executor.launchMain after SessionController.startActivity(). The back-press helpers read
 * backStackEntryCount: at one entry or fewer the activity finishes, and above that the top entry
 * is popped. resolveHelpFragments sends a help path either to a local fragment or, when the client
 * supplies a customURLHandler, to that handler after finishing the activity.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorActivity
import org.kp.mdk.kpconsumerauth.ui.PrivacyPolicyFragment
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.ui.SignInHelp
import org.kp.mdk.kpconsumerauth.ui.SignInHelpFragment
import org.kp.mdk.kpconsumerauth.ui.TNCFragment

class FragmentHelper {
    /**
     * Log tag built from the simple class name, used when popping the back stack fails.
     */
    private val TAG = FragmentHelper::class.java.simpleName
    /**
     * Finishes only on an empty back stack: with a count of 0 the activity finishes, with a count
     * of 1 or more nothing happens.
     */
    internal fun finishActivityOnEmptyBackStack() {
        if (SessionController.activity.supportFragmentManager.backStackEntryCount == 0) {
            SessionController.activity.finish()
        }
    }

    /**
     * Finishes no matter how many entries are on the back stack.
     */
    internal fun finishFragmentHostActivity() {
        SessionController.activity.finish()
    }

    /**
     * Finishes the activity when at most one entry is on the back stack, otherwise pops the top entry.
     */

    internal fun fragmentOnBackPressedLogic() {
        if (SessionController.activity.supportFragmentManager.backStackEntryCount <= 1) {
            SessionController.activity.finish()
        } else {
            // popBackStackImmediate runs the pop synchronously, so a count of 3 is already 2 when
            // this returns.
            SessionController.activity.supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * With fromNativeSignIn false, back finishes the whole activity; with true it pops one back
     * stack entry. viewLifecycleOwner ties the callback to the fragment's view, so this must be
     * called once that view exists, and the callback goes away when the view is destroyed.
     */
    internal fun handleLegalDocsViewsOnBackPressed(activity:FragmentActivity, fragment:Fragment,fromNativeSignIn:Boolean=false){
        // Created enabled, and the dispatcher calls the most recently added enabled callback, so
        // this one takes over back presses while the view is alive.
        activity.onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The progress bar is hidden before leaving, whichever branch runs.
                ProgressHandler.hideProgressBar()
                if(!fromNativeSignIn){
                    activity.finish()
                }else{
                    activity.supportFragmentManager.popBackStack()
                }
            }
        })
    }

    /**
     * Uses the same thresholds as fragmentOnBackPressedLogic. The count is read right away, while
     * canceled() and then the finish or pop run later in a coroutine on the main dispatcher.
     */
    internal fun interruptFragmentOnBackPressedLogic() {
        if (SessionController.activity.supportFragmentManager.backStackEntryCount <= 1) {
            // The new CoroutineScope is not tied to any lifecycle, and the launch is not awaited,
            // so this method returns before canceled() runs.
            CoroutineScope(Dispatchers.Main).launch {
                SessionController.interruptHandler.canceled()
                SessionController.activity.finish()
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                SessionController.interruptHandler.canceled()
                SessionController.activity.supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The context is used only to
     * reach the logger.
     */
    internal fun popFragments(context: Context) {
        val fManager: FragmentManager = SessionController.activity.supportFragmentManager
        try {
            fManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: IllegalStateException) {
            // FragmentManager throws IllegalStateException once the activity's state has been
            // saved. The error is logged at debug level and swallowed, and the stack is left as it
            // was.
            DaggerWrapper.getComponent(context).kaiserDeviceLog?.d(
                TAG,
                "Pop Fragments failed while app was in the background"
            )
        }
    }

    /**
     * add keeps the previous fragment in the container under the new one, and the entry is named
     * with fragment.toString(). The executor comes from the Dagger component here, while the
     * tagged variant takes it as a parameter.
     */
    internal fun showAndAddToBackStackFragment(fragment: Fragment) {
        DaggerWrapper.getComponent(SessionController.mContext).executor.launchMain {
            // The activity is started before the transaction reads SessionController.activity.
            SessionController.startActivity()
            SessionController.activity.supportFragmentManager.beginTransaction()
                .addToBackStack(fragment.toString())
                .add(R.id.fragment_container, fragment)
                .commit()
        }

    }

    /**
     * Same as showAndAddToBackStackFragment, but the fragment is also registered under tag so it
     * can be looked up later. A caller may pass its own executor instead of a new ExecutorImpl.
     */
    internal fun showAndAddToBackStackFragmentWithTag(
        fragment: Fragment, tag: String,
        executor: Executor = ExecutorImpl()
    ) {
        executor.launchMain {
            SessionController.startActivity()
            SessionController.activity.supportFragmentManager.beginTransaction()
                .addToBackStack(fragment.toString())
                .add(R.id.fragment_container, fragment, tag)
                .commit()
        }

    }

    /**
     * Picks the fragment manager in order: the given activity, then SessionController.activity,
     * then frontDoorActivity. Any Exception from one attempt moves on to the next, and if all fail
     * the dialog is not shown and only an error is logged.
     */
    internal fun showDialogFragment(
        dialogFragment: DialogFragment,
        tag: String? = null,
        context: Context,
        activity: AppCompatActivity?
    ) {
        if (activity != null) {
            // Exceptions on this path are not caught; only the fallback attempts are guarded.
            dialogFragment.show(activity.supportFragmentManager, tag)
        } else {
            try {
                dialogFragment.show(SessionController.activity.supportFragmentManager, tag)
            } catch (e: Exception) {
                try {
                    dialogFragment.show(
                        SessionController.frontDoorActivity.supportFragmentManager,
                        tag
                    )
                } catch (e: Exception) {
                    DaggerWrapper.getComponent(context).kaiserDeviceLog?.e(
                        "FragmentHelperUtility",
                        "no activities available to show error dialog on"
                    )
                }
            }
        }
    }

    /**
     * replace removes whatever is in the container and adds no back stack entry, so back does not
     * return to the replaced fragment.
     */
    internal fun showFragment(fragment: Fragment, executor: Executor = ExecutorImpl()) {
        executor.launchMain {
            SessionController.startActivity()
            SessionController.activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    internal fun showFrontDoorFragment(executor: Executor = ExecutorImpl()) {
        // launchWhenResumed on the process lifecycle holds the start until the app is in the
        // foreground, so nothing is launched while it is in the background.
        ProcessLifecycleOwner.get().lifecycleScope.launchWhenResumed {
            executor.launchMain {
                SessionController.startFrontDoorActivity()
            }
        }
    }

    /**
     * Waits for the foreground in the same way. Failures are reported with code "-1" and the stack
     * trace; when dynaTraceUtil is null, failures are dropped without a report.
     */
    internal fun showFrontDoorWithClearStack(
        dynaTraceUtil: DynaTraceUtil? = null,
        executor: Executor = ExecutorImpl()
    ) {
        ProcessLifecycleOwner.get().lifecycleScope.launchWhenResumed {
            executor.launchMain {
                try {
                    SessionController.startFrontDoorActivityWithClearStack()
                } catch (e: Exception) {
                    dynaTraceUtil?.reportError(
                        AuthError(
                            "-1",
                            "KPCA showFrontDoorWithClearStack Error",
                            e.stackTraceToString()
                        ),
                        -1
                    )
                    // After the error is reported, the same start is tried once more. An exception
                    // here is reported and not rethrown.
                    try {
                        SessionController.startFrontDoorActivityWithClearStack()
                    } catch (retryError: Exception) {
                        dynaTraceUtil?.reportError(
                            AuthError(
                                "-1",
                                "KPCA showFrontDoorWithClearStack Error",
                                retryError.stackTraceToString()
                            ),
                            -1
                        )
                    }
                }
            }
        }
    }

    internal fun startFragmentHostActivity() {
        val intent = Intent(SessionController.mContext, FragmentHostActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context.
        // NO_ANIMATION suppresses the transition.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        SessionController.mContext.startActivity(intent)
    }

    internal fun startFrontDoorActivity() {
        val intent = Intent(SessionController.mContext, FrontDoorActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        SessionController.mContext.startActivity(intent)
    }

    internal fun startFrontDoorActivityWithClearStack() {
        val intent = Intent(SessionController.mContext, FrontDoorActivity::class.java)
        // NEW_TASK together with CLEAR_TASK finishes every activity in the target task first, so
        // the front door becomes its root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        SessionController.mContext.startActivity(intent)
    }

    /**
     * data is matched against the SignInHelp paths; an unknown path is only logged. The menu is
     * pushed onto the back stack, while terms and privacy are attached with commitNow and create
     * no entry.
     */
    internal fun resolveHelpFragments(data: String, context: Context) {
        val sessionController = DaggerWrapper.getComponent(context).sessionController
        val fragmentManager: FragmentManager =
            (sessionController.activity).supportFragmentManager

        // A non-null handler takes over every help path: the activity is finished first and then
        // the matching handler method is called.
        val customURLHandler = sessionController.mClientInfo.customURLHandler

        when (data) {
            SignInHelp.MENU.path -> {
                if (customURLHandler == null) {
                    fragmentManager.beginTransaction()
                        .add(
                            R.id.fragment_container,
                            SignInHelpFragment.newInstance(
                                sessionController.mEnvironmentConfig,
                                sessionController.mClientInfo
                            ),
                            null
                        )
                        .addToBackStack(null)
                        .commit()
                    // Forces the commit to run now, so the fragment is attached before this
                    // returns, as commitNow does in the other branches.
                    fragmentManager.executePendingTransactions()
                } else {
                    sessionController.activity.finish()
                    customURLHandler.handleSignInHelp()
                }
            }

            SignInHelp.TERMS.path -> {
                if (customURLHandler == null) {
                    // commitNow runs synchronously and cannot be combined with addToBackStack, so
                    // backStackEntryCount stays the same. This branch reads its config through
                    // SessionController, not through the injected instance.
                    fragmentManager.beginTransaction()
                        .add(
                            R.id.fragment_container,
                            TNCFragment.newInstance(
                                SessionController.mEnvironmentConfig,
                                SessionController.mClientInfo
                            ), null
                        )
                        .commitNow()
                } else {
                    sessionController.activity.finish()
                    customURLHandler.handleTNC()
                }
            }

            SignInHelp.PRIVACYPOLICY.path -> {
                if (customURLHandler == null) {

                    // Same immediate commit with no back stack entry; this fragment takes no
                    // config.
                    fragmentManager.beginTransaction()
                        .add(
                            R.id.fragment_container,
                            PrivacyPolicyFragment.newInstance(),
                            null
                        )
                        .commitNow()
                } else {
                    sessionController.activity.finish()
                    customURLHandler.handlePrivacyPolicy()
                }
            }

            else -> {
                // An unrecognized path causes no navigation, only a debug log.
                DaggerWrapper.getComponent(context).kaiserDeviceLog?.d(
                    "Invalid URI",
                    context.getString(R.string.kpca_error_deeplink_error)
                )
            }
        }
    }
}
