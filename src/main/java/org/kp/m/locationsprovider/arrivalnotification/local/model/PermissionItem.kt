/*
 * Pairs one permission type with whether it is granted; equality, hashCode and toString all use
 * both fields, so two items match only when type and grant both agree.
 */
package org.kp.m.locationsprovider.arrivalnotification.local.model

class PermissionItem(val permissionType: PermissionTypes, val isGranted: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other !is PermissionItem)) return false
        if (permissionType != other.permissionType) return false
        return isGranted == other.isGranted
    }
    override fun hashCode(): Int {
        var result = permissionType.hashCode()
        // Booleans add 1 or 0, so a granted item hashes one above its denied twin.
        result = 31 * result + if (isGranted) 1 else 0
        return result
    }
    override fun toString(): String {
        return "PermissionItem(permissionType=$permissionType, isGranted=$isGranted)"
    }
}
