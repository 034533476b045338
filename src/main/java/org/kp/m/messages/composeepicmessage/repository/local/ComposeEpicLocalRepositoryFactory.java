package org.kp.m.messages.composeepicmessage.repository.local;

import dagger.internal.Factory;

/**
 * The only thing this Factory does is create and return a
 * {@link LocalAttachmentRepository} instance to the client that
 * needs it.
 */
public final class ComposeEpicLocalRepositoryFactory
        implements Factory<LocalAttachmentRepository> {

    /**
     *  @return a new
     * {@link LocalAttachmentRepository} instance
     */
    @Override
    public LocalAttachmentRepository get() {
        // Delegates to newInstance, so every get() builds a separate LocalAttachmentRepository
        // even though the factory itself is shared.
        return newInstance();
    }

    /**
     * Holds the single shared instance returned by
     * {@link ComposeEpicLocalRepositoryFactory#create()}.
     */
    public abstract static class SingletonHolder {
        /**
         * Created once, when SingletonHolder is first initialized on first use; the JVM makes that
         * initialization thread-safe.
         */
        public static final ComposeEpicLocalRepositoryFactory
                INSTANCE = new ComposeEpicLocalRepositoryFactory();

        public static ComposeEpicLocalRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }

    /**
     * @return a singleton instance of
     * {@link ComposeEpicLocalRepositoryFactory}
     */
    public static ComposeEpicLocalRepositoryFactory
        create() {
        return SingletonHolder.getInstance();
    }

    /**
     * @return a new instance of {@link LocalAttachmentRepository}
     */
    public static LocalAttachmentRepository newInstance() {
        return new LocalAttachmentRepository();
    }
}
