/*
 * Defines the errors thrown when loading MyChart features: object errors with fixed names and
 * codes, plus TitledError for a caller's own title and message. find maps an enum result to the
 * object error with the same name, falling back to UnknownError.
 */
package org.kp.m.epicmychart

sealed class MyChartError(val name: String, val msg: String, val code: Int) :
    Exception(msg) {
    companion object {
        fun find(result: Enum<*>): MyChartError {
            // Only object subclasses have an objectInstance, so TitledError is never matched; for
            // example, an enum constant named INVALID_CONFIG yields InvalidConfigError.
            val list = MyChartError::class.sealedSubclasses.mapNotNull { it.objectInstance }

            return list.firstOrNull { it.name == result.name } ?: UnknownError
        }
    }

    object GenericError : MyChartError("GENERIC_ERROR", "An error occurred", 3)
    object InvalidConfigError : MyChartError(
        "INVALID_CONFIG",
        "Invalid my chart config object", 31
    )

    object UnknownError : MyChartError("UNKNOWN", "Unknown error occurred", 30)

    class TitledError(val errorTitle: String, val errorMessage: String) :
        MyChartError(errorTitle, errorMessage, 32)
}
