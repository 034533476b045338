/*
 * Base bottom sheet dialog fragment that logs each fragment and dialog lifecycle callback, plus
 * dismissAllowingStateLoss, before passing it to BottomSheetDialogFragment unchanged. Entries are
 * tagged with javaClass.name, the runtime subclass's fully qualified name, so logs from subclasses
 * such as KpBottomSheetDialogFragment carry their own name rather than this class's.
 */
package org.kp.m.core.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

/*
    Base bottom sheet fragment that logs its lifecycle callbacks.
 */

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Fetched lazily once per fragment instance, on the first callback, normally onAttach.
     */
    private val logger: KaiserDeviceLog by lazy {
        KaiserLogComponentProvider.getKaiserDeviceLog()
    }

    private fun getKaiserDeviceLog(): KaiserDeviceLog = logger

    /**
     * Every override logs first and calls super second; keep that order when adding callbacks so
     * entries stay ahead of the framework's own work.
     */
    override fun onAttach(context: Context) {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onAttach invoked")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onCreate invoked")
        super.onCreate(savedInstanceState)
    }

    /**
     * Logs the call and returns the superclass's dialog as is; subclasses that override this to
     * configure the dialog must call super to keep the entry.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onCreateDialog invoked")
        return super.onCreateDialog(savedInstanceState)
    }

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

    override fun onDestroyView() {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onDestroyView invoked")
        super.onDestroyView()
    }

    override fun onDetach() {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onDetach invoked")
        super.onDetach()
    }

    /**
     * Runs when the dialog is dismissed, so closing through dismissAllowingStateLoss typically
     * logs both that call and this one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onDismiss invoked")
        super.onDismiss(dialog)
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

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "onViewStateRestored invoked")
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Logged before the superclass dismisses, so the entry is written even when the fragment's
     * state has already been saved.
     */
    override fun dismissAllowingStateLoss() {
        getKaiserDeviceLog().logLifeCycle(javaClass.name, "dismissAllowingStateLoss invoked")
        super.dismissAllowingStateLoss()
    }
}
