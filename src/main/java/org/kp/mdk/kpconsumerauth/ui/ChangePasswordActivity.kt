/*
 * Hosts a ChangePasswordFragment that receives the intent extras as its arguments. On back press,
 * it reports the cancellation to the shared change-password handler.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.handler.HandlerPool

class ChangePasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        val fragment: Fragment = ChangePasswordFragment().apply {
            arguments = extras
        }
        setContentView(R.layout.kpca_change_password_activity)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the old one. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.change_password_fragment_container,
                    fragment
                )
                .commitNow()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after default back handling, and it does nothing when no handler is set.
        HandlerPool.changePasswordHandler?.onCanceled()
    }
}
