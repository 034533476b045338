/*
 * Orders record wrappers by their item model's id in natural order, and compareValues places a
 * null id first.
 */
package org.kp.m.mmr.recordlist.usecase

import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoWrapper

class ItemModelIdComparator : Comparator<MedicalRecordItemInfoWrapper> {
    override fun compare(a: MedicalRecordItemInfoWrapper, b: MedicalRecordItemInfoWrapper): Int =
        compareValues(a.itemModel.id, b.itemModel.id)
}
