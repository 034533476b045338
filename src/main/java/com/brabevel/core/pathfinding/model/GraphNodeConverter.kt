package com.brabevel.core.pathfinding.model

/**
 * Turns the node type code the native core gives (e.g. "lift", "service-stairs", "custom_transition")
 * into a [NodeType].
 */
object GraphNodeConverter {
    @JvmStatic
    fun convertNodeToUsableType(nodeTypeCode: String?): NodeType {
        val code = nodeTypeCode?.replace("-", "")?.replace("_", "")?.replace(" ", "") ?: return NodeType.Unknown
        return NodeType.values().firstOrNull { it.name.equals(code, ignoreCase = true) } ?: NodeType.Unknown
    }
}
