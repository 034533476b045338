/*
 * Describes a department, which Gson decodes from JSON through the SerializedName keys and which
 * is passed between components as a Parcel. The seven strings travel in declaration order. The
 * nullable wait time gets a presence flag ahead of it, because a Parcel int cannot hold null.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EpicDepartmentModel(

    @SerializedName("cpm_dept_id")
    private val cpmDeptId: String?,

    @SerializedName("deptId")
    val deptId: String?,

    @SerializedName("deptName")
    private val deptName: String?,

    @SerializedName("externalName")
    val externalName: String?,

    @SerializedName("ng_fac_deptid")
    private val ngFacDeptId: String?,

    @SerializedName("phone")
    private val phone: String?,

    @SerializedName("specialty")
    val specialty: String?,

    @SerializedName("estWaitTime")
    val waitTime: Int?
) : Parcelable {

    /**
     * The last argument reads the flag first. A 0 yields null; any other value reads the int that
     * follows. So a wait time of 15 is stored as 1, 15, and a null one as just 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cpmDeptId)
        parcel.writeString(deptId)
        parcel.writeString(deptName)
        parcel.writeString(externalName)
        parcel.writeString(ngFacDeptId)
        parcel.writeString(phone)
        parcel.writeString(specialty)
        // This flag-then-value layout must stay the final entry, matching the constructor's last
        // read.
        waitTime?.let { parcel.writeInt(1)
                        parcel.writeInt(it) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EpicDepartmentModel> {
        override fun createFromParcel(parcel: Parcel): EpicDepartmentModel = EpicDepartmentModel(parcel)

        override fun newArray(size: Int): Array<EpicDepartmentModel?> = arrayOfNulls(size)

    }
}
