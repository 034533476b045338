package org.kp.m.login.data.model

/**
 * Flattens sections into one list where each section becomes a header row followed by its
 * subsections, so two sections of two items each yield six rows; null input yields an empty list.
 */
fun getFlatListOfSubSectionsWithSectionsAsHeaders(sections: List<Section>?): List<SubSection> {
    val items = mutableListOf<SubSection>()
    sections?.forEach { section ->
        items.add(section.toSubSection())
        items.addAll(section.subSectionList)
    }
    return items
}

fun Section.toSubSection(): SubSection =
    SubSection(
        true,
        sectionHeader,
        "",
        "",
        "",
        Target("", "")
    )
