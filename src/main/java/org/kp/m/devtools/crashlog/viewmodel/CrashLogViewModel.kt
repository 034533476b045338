/*
 * Lists the crash log files in the app's private files directory, newest first, and publishes them
 * as the view state. Share clicks become a one-shot ShareLog event. The state starts as an empty
 * list, so observers have a value before getAllAppFlows runs.
 */
package org.kp.m.devtools.crashlog.viewmodel

import android.content.Context
import java.io.File
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.devtools.crashlog.model.CrashLogInfo
import org.kp.mdk.log.KaiserDeviceLog

 class CrashLogViewModel constructor(private val logger: KaiserDeviceLog) : BaseViewModel2<Any, Any>() {

    init {
        mutableViewState.value = CrashLogViewState(emptyList())
    }


    fun getAllAppFlows(context: Context) {
        // listFiles returns null when the crashlog directory is missing or is not a directory,
        // which takes the empty-list branch below; an existing empty directory gives an empty
        // array, which also ends as an empty list.
        val file = File(context.filesDir, "crashlog")
        val fileList = file.listFiles()
        fileList?.let {
            // Sorting by last-modified time and then reversing puts the newest first: times 5, 9,
            // 2 sort to 2, 5, 9 and reverse to 9, 5, 2.
            if (it.size > 1) {
                it.sortWith(ModifiedTimeComparator())
            }
            // newest first
            it.reverse()
            val items = mutableListOf<CrashLogItemState>()
            it.forEach { logFile ->
                val fName: String = logFile.name
                val crashLogInfo = CrashLogInfo(fName)
                items.add(CrashLogItemState(crashLogInfo))
            }
            mutableViewState.value = CrashLogViewState(items)
        } ?: kotlin.run {
            mutableViewState.value = CrashLogViewState(emptyList())
        }


    }

    /**
     * The file name is passed on as the event's subject.
     */
    fun handleShareIconClick(name: String) {
        mutableViewEvents.value = SingleEvent(CrashLogEvent.ShareLog(name))
    }

    /**
     * Orders files by lastModified, oldest first; equal times compare as 0.
     */
    private class ModifiedTimeComparator : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            return compareValues(file1.lastModified(), file2.lastModified())
        }
    }
}
