/*
 * Lists the terms-and-conditions interrupts that can be named as skipped and converts each to the
 * InterruptType with the same name, one for one.
 */
package org.kp.mdk.kpconsumerauth.interrupt

enum class SkippedInterrupt {
    TNC_NOT_ACCEPTED,
    TNC_MUST_ACCEPT_NEW_VERSION,
    TNC_365;
    companion object {
        private fun convertToInterruptType(skippedInterrupt: SkippedInterrupt): InterruptType = when (skippedInterrupt) {
            TNC_NOT_ACCEPTED -> InterruptType.TNC_NOT_ACCEPTED
            TNC_MUST_ACCEPT_NEW_VERSION -> InterruptType.TNC_MUST_ACCEPT_NEW_VERSION
            TNC_365 -> InterruptType.TNC_365
        }

        /**
         * Keeps input order and duplicates; an empty list yields an empty list.
         */
        internal fun convertToInterruptTypeList(skippedList: List<SkippedInterrupt>): List<InterruptType> {
            val interruptTypes = mutableListOf<InterruptType>()
            for (skippedInterrupt in skippedList) interruptTypes.add(
                convertToInterruptType(skippedInterrupt)
            )
            return interruptTypes
        }
    }
}
