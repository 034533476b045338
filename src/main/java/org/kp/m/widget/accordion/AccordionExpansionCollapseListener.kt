/*
 * Contract for callbacks that fire when an AccordionView expands or collapses.
 */
package org.kp.m.widget.accordion

interface AccordionExpansionCollapseListener {
    fun onExpanded(accordionView: AccordionView)
    fun onCollapsed(accordionView: AccordionView)
}
