/*
 * A Message subtype that hands its single text argument to Message unchanged.
 */
package com.brabevel.core.management.models

import com.brabevel.core.util.JniAccess

@JniAccess(
    method = ["constructor"],
    source = ["DataManagerListenerWrapper.h"]
)
class ErrorMessage(blocked: String) : Message(blocked)
