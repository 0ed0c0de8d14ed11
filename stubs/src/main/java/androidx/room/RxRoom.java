/*
 * Stand-in for androidx.room.RxRoom of room-rxjava2 2.6, which is not served at that version
 * (2.8's takes SQLiteConnection lambdas). Only the two members the generated DAOs call:
 * createSingle runs the query on subscription; createFlowable runs it on subscription and again
 * each time one of the tables changes.
 */
package androidx.room;

import androidx.annotation.NonNull;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {}

  public static <T> Single<T> createSingle(Callable<? extends T> callable) {
    return Single.fromCallable(callable::call);
  }

  public static <T> Flowable<T> createFlowable(RoomDatabase database, String[] tableNames,
      Callable<T> callable) {
    return Flowable.<T>create(emitter -> {
      InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          if (!emitter.isCancelled()) {
            try {
              emitter.onNext(callable.call());
            } catch (Exception e) {
              emitter.onError(e);
            }
          }
        }
      };
      database.getInvalidationTracker().addObserver(observer);
      emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
      emitter.onNext(callable.call());
    }, BackpressureStrategy.LATEST);
  }
}
