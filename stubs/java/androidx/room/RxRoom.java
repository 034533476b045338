package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

/**
 * Stand-in for room-rxjava2's RxRoom (room-rxjava2 is not served at 2.5): a Single that runs the
 * query when subscribed.
 */
public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }
}
