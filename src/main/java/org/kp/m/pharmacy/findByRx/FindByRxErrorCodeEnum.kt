/*
 * Lists known Find by Rx error codes and tells whether a given code counts as an error.
 */
package org.kp.m.pharmacy.findByRx

enum class FindByRxErrorCodeEnum(
    private val code: String,
    private val isError: Boolean
) {
    VALUE_010("010", true),
    VALUE_008("008", true),
    VALUE_009("009", true),
    FIND_RX_ERROR("ERROR", true);

    companion object {
        @JvmStatic
        fun compareErrorCode(errorCode: String): Boolean {
            // Matches ignoring case, so "error" hits FIND_RX_ERROR; an unlisted code returns
            // false, and all four entries are flagged true.
            for (value in FindByRxErrorCodeEnum.values()) {
                if (value.code.equals(errorCode, ignoreCase = true)) {
                    return value.isError
                }
            }
            return false
        }
    }
}
