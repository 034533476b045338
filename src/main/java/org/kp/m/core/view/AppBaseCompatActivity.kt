/*
 * Base activity that writes one lifecycle log entry per callback, tagged with the activity's
 * localClassName, and then delegates to AppCompatActivity. Subclasses get the logging by extending
 * it. Each entry is written before the superclass runs, so it is recorded even if super throws.
 */
package org.kp.m.core.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider
import org.kp.m.core.extensions.axeDevToolsExtension

open class AppBaseCompatActivity : AppCompatActivity() {
    /**
     * Resolved on first use, which is onCreate, and then reused for the activity's lifetime.
     */
    private val logger: KaiserDeviceLog by lazy {
        KaiserLogComponentProvider.getKaiserDeviceLog()
    }

    private fun getKaiserDeviceLog(): KaiserDeviceLog = logger

    override fun onCreate(savedInstanceState: Bundle?) {
        getKaiserDeviceLog().logLifeCycle(this.localClassName, "onCreate invoked")
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        getKaiserDeviceLog().logLifeCycle(this.localClassName, "onDestroy invoked")
        super.onDestroy()
    }

    override fun onPause() {
        getKaiserDeviceLog().logLifeCycle(this.localClassName, "onPause invoked")
        super.onPause()
    }

    override fun onRestart() {
        getKaiserDeviceLog().logLifeCycle(this.localClassName, "onRestart invoked")
        super.onRestart()
    }

    override fun onResume() {
        getKaiserDeviceLog().logLifeCycle(this.localClassName, "onResume invoked")
        super.onResume()
        // Runs after super.onResume, so it sees an already resumed activity, and runs again on
        // every resume.
        axeDevToolsExtension()
    }

    override fun onStart() {
        getKaiserDeviceLog().logLifeCycle(this.localClassName, "onStart invoked")
        super.onStart()
    }

    override fun onStop() {
        getKaiserDeviceLog().logLifeCycle(this.localClassName, "onStop invoked")
        super.onStop()
    }
}
