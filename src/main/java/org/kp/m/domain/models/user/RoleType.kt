package org.kp.m.domain.models.user

/** Role types */
enum class RoleType {
    /**
     * Constant names are compared as strings with bizAccountRoles and userTypes, so renaming one
     * changes role matching.
     */
    MBR, //Represents a Member role type
    CAFH,  //Represents a Care away from Home role type
    PEM,
    FM, //Represent Former member role type
    NMP
}
