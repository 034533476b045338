/*
 * Base fragment that logs each lifecycle callback, from onAttach to onDetach, tagged with
 * javaClass.name, before handing it to Fragment unchanged. It keeps no other state. Subclasses
 * that override a callback must still call super, or the entry for that callback is not written.
 */
package org.kp.m.core.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

/*
    Base fragment that logs its lifecycle callbacks.
 */

open class BaseFragment : Fragment() {
    /**
     * Created on first access, normally in onAttach, and shared by all callbacks of this instance.
     */
    private val logger: KaiserDeviceLog by lazy {
        KaiserLogComponentProvider.getKaiserDeviceLog()
    }

    private fun getKaiserDeviceLog(): KaiserDeviceLog = logger

    override fun onAttach(context: Context) {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onAttach invoked")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onCreate invoked")
        super.onCreate(savedInstanceState)
    }

    /**
     * Fragment's default returns null here because this class passes no layout id to its
     * constructor, so subclasses with a UI override this and call super to keep the entry.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onCreateView invoked")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onDestroy invoked")
        super.onDestroy()
    }

    /**
     * Runs each time the view is torn down, so during back stack navigation it can log more often
     * than onDestroy.
     */
    override fun onDestroyView() {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onDestroyView invoked")
        super.onDestroyView()
    }

    override fun onDetach() {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onDetach invoked")
        super.onDetach()
    }

    override fun onPause() {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onPause invoked")
        super.onPause()
    }

    override fun onResume() {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onResume invoked")
        super.onResume()
    }

    override fun onStart() {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onStart invoked")
        super.onStart()
    }

    override fun onStop() {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onStop invoked")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onViewCreated invoked")
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Logged on every view creation, with a null savedInstanceState when nothing was saved.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onViewStateRestored invoked")
        super.onViewStateRestored(savedInstanceState)
    }
}
