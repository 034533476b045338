package org.kp.m.appflow.model

data class Flow2(val source: String, val flowType: String, val destination: String, val label: String) {
    /**
     * Replaces the generated toString so the output is labelled "Flow" rather than "Flow2".
     */
    override fun toString(): String =
        "Flow(source=$source, flowType=$flowType, destination=$destination, label=$label)"
}
