package com.deque.networking.interfaces.data

import java.util.TreeSet

/**
 * Container of tags.
 * No two identical tags can be contained within the TagSet.
 */
internal class TagsSet() : TreeSet<String>(){
    /**
     * Being a TreeSet, tags stay unique and iterate in sorted order.
     */
    companion object {
        /**
         * Delimiter used to divide tags
         */
        private const val DELIMITER = "::"

        /**
         * Creates a TagsSet object from a :: delimited string
         *
         * @param delimitedTags tags in :: delimited string
         */
        @JvmStatic
        fun get(delimitedTags: String?): TagsSet {
            return TagsSet(delimitedTags)
        }
    }

    /**
     * A null string gives an empty set.
     */
    constructor(delimitedTags: String?) : this() {
        addAll(delimitedTags)
    }

    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    override fun add(element: String): Boolean {
        // Validate string is not empty
        val trimmedElement = element.trim()
        if (trimmedElement.isEmpty()) {
            return false
        }

        // Tags containing the '::' delimiter are split and added as
        // multiple tags.
        if (trimmedElement.contains(DELIMITER)) {
            // The warning is printed and the tag is still stored as its separate parts.
            System.err.println(
                "Axe DevTools Android: Adding a tag including this demlimiter: " +
                        "'$DELIMITER' would split the tag into more tags."
            )
            // Each part goes back through add, so it is trimmed and blank parts are dropped. This
            // returns true even when every part was already present.
            this.addAll(trimmedElement)
            return true
        }

        // Add to tag set the expected key
        return super.add(trimmedElement)
    }

    fun addAll(tagsSet: TagsSet?): Boolean {
        return if (tagsSet != null) {
            super.addAll(tagsSet)
        } else {
            false
        }
    }

    /**
     * Takes the tags divided by the '::' delimiter or no deliminator,
     * and adds them to this TagsSet.
     *
     * @param delimitedTags String of tags divided by a '::' delimiter or none.
     * @return An int representing the number of tags processed.
     */
    fun addAll(delimitedTags: String?): Int {
        return if (delimitedTags != null) {
            // Splitting "a:: ::b" gives "a", " " and "b"; the blank piece is then rejected.
            this.addAll(
                delimitedTags.trim().split(DELIMITER).toTypedArray()
            )
        } else {
            0
        }
    }

    /**
     * Takes a sequential list of strings and adds them to the tags set.
     *
     * @param stringArray A sequential group of strings representing tags.
     * @return An int representing the number of tags processed.
     */
    fun addAll(stringArray: Array<String>?): Int {
        if (stringArray == null) {
            return 0
        }

        // Add the elements into the tag set
        for (string in stringArray) {
            this.add(string)
        }
        // This counts the pieces processed, not the tags added. "a::a::" gives 3 pieces but adds
        // one tag.
        return stringArray.size
    }

    override val size: Int
        get() = super.size

    /**
     * The result is in sorted order with "::" between tags and is "" when empty, so get() on it
     * rebuilds the same set.
     */
    override fun toString(): String {
        // Concatenate to delimited string
        val tags = StringBuilder()
        for (tag in this) {
            if (tags.isNotEmpty()) {
                tags.append(DELIMITER)
            }
            tags.append(tag)
        }

        // Finish and return the string builder
        return tags.toString()
    }


}
