/*
 * Keeps one shared DefaultDispatcher. init builds it from the first builder passed and returns it,
 * later init calls ignore their builder, and getInstance throws until init has run.
 */
package org.kp.kpnetworking.dispatcher;

public abstract class DispatcherRegistry {

    public static DefaultDispatcher instance;

    /**
     * Initialize and return a singleton of a requestHandler with specific settings
     */
    public static synchronized DefaultDispatcher init(DefaultDispatcher.DefaultDispatcherBuilder dispatcherBuilder) {
        // Both methods lock on the class, so threads racing into init build only one dispatcher.
        if (instance == null) {
            instance = dispatcherBuilder.build();
        }

        return instance;
    }

    public static synchronized DefaultDispatcher getInstance() {
        if (instance != null) {
            return instance;
        }

        throw new IllegalArgumentException("Request handler must be initialized prior to use");
    }
}
