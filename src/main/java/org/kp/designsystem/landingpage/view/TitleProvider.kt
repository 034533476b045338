/*
 * Contract for landing-page items: each supplies the string resource id of its title.
 */
package org.kp.designsystem.landingpage.view

interface TitleProvider {
    val titleStringId: Int
}
