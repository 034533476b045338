/*
 * Function object that returns a NewPVIInfoModel's hasNewPVI flag as a Boolean.
 */
package org.kp.m.dashboard.itinerary.usecase

import org.kp.m.mmr.pastvisitinfo.usecase.model.NewPVIInfoModel

object HasNewPviSelector: (NewPVIInfoModel) -> Boolean {
    override operator fun invoke(it: NewPVIInfoModel): Boolean {
        return it.hasNewPVI
    }
}
