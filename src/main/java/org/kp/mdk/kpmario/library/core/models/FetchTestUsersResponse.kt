/*
 * Pairs a list of test users with an environment name, with hand-written value equality, hashing
 * and a readable string.
 */
package org.kp.mdk.kpmario.library.core.models

class FetchTestUsersResponse(
    val users:List<KPTestUser>,
    val environmentName:String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchTestUsersResponse) return false

        // List equality compares element by element in order, so it relies on each KPTestUser's
        // own equals.
        if (users != other.users) return false
        if (environmentName != other.environmentName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = users.hashCode()
        // Combines the two field hashes with the usual multiplier of 31, so equal responses always
        // produce equal hash codes.
        result = 31 * result + environmentName.hashCode()
        return result
    }

    override fun toString(): String {
        return "FetchTestUsersResponse(users=$users, environmentName=$environmentName)"
    }
}
