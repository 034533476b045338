package org.kp.m.appflow.model

data class Flow(val source: String, val flowType: String, val destination: String, val label: String) {
    /**
     * Spells out the generated toString format: "Flow(source=..., flowType=..., destination=..., label=...)".
     */
    override fun toString(): String =
        "Flow(source=$source, flowType=$flowType, destination=$destination, label=$label)"
}
