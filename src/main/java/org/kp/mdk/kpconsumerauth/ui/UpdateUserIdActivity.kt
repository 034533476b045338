/*
 * Hosts UpdateUserIdFragment, passing the "USER_ID" intent extra on as its "USER_ID" argument. On
 * back press it notifies the update-user-id controller's handler that the flow was canceled.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

class UpdateUserIdActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kpca_update_user_id_activity)

        // On recreation the fragment manager restores the existing fragment, so a new one is made
        // only on first creation.
        if (savedInstanceState == null) {
            val fragment = UpdateUserIdFragment()
            val bundle = Bundle()
            bundle.putString("USER_ID", intent.getStringExtra("USER_ID"))
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(R.id.update_user_id_fragment_container, fragment)
                .commitNow()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        try {
            // Runs after super has already handled back; a null controller or handler skips the
            // call, and any exception from onCanceled is ignored.
            DaggerWrapper.updateUserIdController?.handler?.onCanceled()
        } catch (e: Exception) {
            // swallow
        }
    }
}
