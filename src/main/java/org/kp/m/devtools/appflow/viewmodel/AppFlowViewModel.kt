/*
 * Lists the recorded app-flow files for display and passes share taps on to the screen. The view
 * state starts as an empty list at construction. getAllAppFlows replaces it with one row per file,
 * newest first, and handleShareIconClick posts a one-shot ShareLog event.
 */
package org.kp.m.devtools.appflow.viewmodel

import android.content.Context
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.devtools.appflow.model.AppFlowInfo
import java.io.File

class AppFlowViewModel : BaseViewModel2<Any, Any>() {

    companion object

    internal class FileLastModifiedComparator : Comparator<File> {
        override fun compare(o1: File, o2: File) = compareValues(o1.lastModified(), o2.lastModified())
    }

    init {
        mutableViewState.value = AppFlowViewState(emptyList<AppFlowItemState>())
    }

    fun getAllAppFlows(context: Context) {

        // listFiles yields null when the folder is absent, and the elvis branch then publishes an
        // empty list.
        val files = File(context.filesDir, "kpappflow").listFiles()
        files?.run {
            // Newest recordings first
            if (files.size > 1) {
                sortWith(FileLastModifiedComparator())
            }
            // Reversing the oldest-first sort puts the newest first, so last-modified times 100,
            // 300, 200 sort to 100, 200, 300, then become 300, 200, 100.
            files?.reverse()
            val appFlowinfoList = arrayListOf<AppFlowItemState>()
            files?.let {
                for (file in files) {
                    val appFlowItem = AppFlowInfo(file.name).apply {}
                    appFlowinfoList.add(AppFlowItemState(appFlowItem))
                }
            }
            mutableViewState.value = AppFlowViewState(appFlowinfoList)
        } ?: let {
            mutableViewState.value = AppFlowViewState(emptyList<AppFlowItemState>())
        }
    }

    fun handleShareIconClick(name: String) {
        mutableViewEvents.value = SingleEvent(AppFlowEvent.ShareLog(name))
    }

}
