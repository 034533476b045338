/*
 * Subclass of the AndroidX FileProvider that adds no behavior of its own.
 */
package org.kp.m.messages.data.provider;

import androidx.core.content.FileProvider;

public class MessageFileProvider extends FileProvider {

    public MessageFileProvider() {
    }

}
