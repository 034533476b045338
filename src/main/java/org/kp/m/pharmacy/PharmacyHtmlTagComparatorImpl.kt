/*
 * Lists tag markers; each constant checks whether status text contains its tag string.
 */
package org.kp.m.pharmacy

enum class PharmacyHtmlTagComparatorImpl(val tag: String) {

    DEPT_LINK_START_TAG("<deptLink>") {
        override fun doesTagExists(statusText: String): Boolean {
            return statusText.contains(tag)
        }
    };

    abstract fun doesTagExists(statusText: String): Boolean

}
