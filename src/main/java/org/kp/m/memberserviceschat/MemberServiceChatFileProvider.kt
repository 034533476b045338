/*
 * An empty FileProvider subclass; everything it does comes from FileProvider itself.
 */
package org.kp.m.memberserviceschat

import androidx.core.content.FileProvider

class MemberServiceChatFileProvider : FileProvider()
