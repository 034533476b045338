package org.kp.m.appflow

import org.kp.m.appflow.model.Flow
import org.kp.mdk.log.KaiserDeviceLog
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter

/**
 * One shared instance comes from getInstance; recording stays off until enable(true).
 */
internal class AppFlowImpl private constructor(private val log: KaiserDeviceLog) : AppFlow {
    private var enabled: Boolean = false
    private var writer: FileWriter? = null
    private var logFile: File? = null
    private val flowTag = "kpappflow"
    private var header = ""
    private var fileName = "$flowTag.txt"
    /**
     * Each node takes the head color and moves it to the end; the list persists, so colors shift
     * between charts and repeat past 13 nodes.
     */
    private val colors = mutableListOf("olive", "orange", "purple", "red", "teal", "violet", "blue", "fuchsia", "gray", "indigo", "maroon", "navy", "black")
    /**
     * Insertion order fixes the order of node columns in the chart.
     */
    private val nodes = LinkedHashSet<String>()
    private val flows = ArrayList<Flow>()

    /**
     * Enable or disable flow history logging
     * @param enable
     */
    override fun enable(enable: Boolean) {
        enabled = enable
    }

    /**
     * The whole chart, with every flow recorded so far, is rewritten on each call.
     */
    private fun writeChart(writer: FileWriter, src: String, type: String, dst: String, msg: String) {
        flows.add(Flow(src, type, dst, msg))
        writer.append(header)
        writer.append("msc {\n")
        for (i in 0 until nodes.size) {
            val color = colors.removeAt(0)
            colors.add(color)
            writer.append("\"" + nodes.toTypedArray()[i] + "\" ")
            writer.append("[label=\"" + nodes.toTypedArray()[i] + "\", ")
            writer.append("color=\"" + color + "\", line.color=\"" + color + "\", ")
            writer.append("text.color=\"white\", arrow.color=\"" + color + "\", ")
            writer.append("fill.color=\"" + color + "\", aline.color=\"" + color + "\", ")
            writer.append("atext.color=\"" + color + "\"]")
            // Last node ends the node list with a semicolon, the others with commas.
            if (i == nodes.size - 1) {
                writer.append(";\n\n")
            } else {
                writer.append(",\n")
            }
        }
        flows.forEach { flow ->
            writer.append("\"" + flow.source + "\" " + flow.flowType).append(" \"").append(flow.destination).append("\" [label=\"" + flow.label + "\"];\n")
        }
        writer.append("}")
        writer.flush()
    }

    /**
     * Record a user action with corresponding source and destination
     * @param source
     * @param destination
     * @param action
     * @return boolean
     */
    override fun recordFlow(source: String, destination: String, action: String): Boolean {
        if (!enabled)
            return false
        var type = "=>"
        // A destination already known (and not the source itself) switches the arrow to ">>".
        // Both ends are registered; nodes is a set, so a known node keeps its place.
        if (source != destination && nodes.contains(destination)) {
            type = ">>"
        }
        nodes.add(source)
        nodes.add(destination)
        return try {
            // Opening a PrintWriter truncates the file, so the appending writer starts empty and
            // the new chart replaces the old one.
            val pw = if (logFile != null) PrintWriter(logFile) else null
            pw?.print("")
            pw?.close()
            if (writer == null) {
                writer = FileWriter(logFile!!, true)
            }
            writer?.let { writeChart(it, source, type, destination, action) }
            // The writer is closed and dropped after each record, so the next call opens a fresh one.
            writer?.close()
            writer = null
            return true
        } catch (e: Exception) {
            log.e("AppFlow:AppFlowImpl", e.message)
            false
        }
    }

    companion object {
        private var instance: AppFlowImpl? = null

        /**
         * Only the first call's log is kept; later arguments are ignored.
         */
        fun getInstance(kaiserDeviceLog: KaiserDeviceLog): AppFlowImpl {
            if (instance == null)
                instance = AppFlowImpl(kaiserDeviceLog)
            return instance!!
        }
    }
}
