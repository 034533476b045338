/*
 * Room row for one past visit in table PastVisit, keyed by csn and carrying an isSeen flag.
 * Equality, hashing and toString are written out by hand over all five fields.
 */
package org.kp.m.mmr.pastvisitinfo.repository.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * csn is the primary key and is also given an explicit index.
 */
@Entity(tableName = "PastVisit", indices = [Index(value = ["csn"])])
class PastVisitLocalModel(
    @PrimaryKey
    @ColumnInfo(name = "csn") @SerializedName("csn") val csn: String,
    @ColumnInfo(name = "name") @SerializedName("name") val name: String,
    @ColumnInfo(name = "providerName") @SerializedName("providerName") val providerName: String,
    @ColumnInfo(name = "relId") @SerializedName("relId") val relId: String,
    @ColumnInfo(name = "isSeen") @SerializedName("isSeen") val isSeen: Boolean) {

    /**
     * The printed label reads PastVisitModel, not the class name.
     */
    override fun toString(): String {
        return "PastVisitModel(csn=$csn, name=$name, providerName=$providerName, relId=$relId, isSeen=$isSeen)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PastVisitLocalModel) return false
        if (csn != other.csn) return false
        if (name != other.name) return false
        if (providerName != other.providerName) return false
        if (relId != other.relId) return false
        return isSeen == other.isSeen
    }

    /**
     * Uses the 31-multiplier scheme over csn, name, providerName and relId, then adds isSeen as 1
     * or 0. So two rows that differ only in isSeen hash exactly 1 apart. This matches equals,
     * which compares the same fields.
     */
    override fun hashCode(): Int {
        var result = csn.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + providerName.hashCode()
        result = 31 * result + relId.hashCode()
        result = 31 * result + if (isSeen) 1 else 0
        return result
    }

    companion object
}
