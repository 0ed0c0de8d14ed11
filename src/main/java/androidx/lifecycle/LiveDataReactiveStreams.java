/*
 * Bridges Reactive Streams and LiveData in both directions. PublisherLiveData subscribes a fresh
 * LiveDataSubscriber to its publisher in i(), keeps it in m, and cancels the Subscription it
 * stores in j(); each item is passed to k. LiveDataPublisher gives each Reactive Streams
 * subscriber its own LiveDataSubscription, which acts as both the Subscription and the LiveData
 * Observer. Its request and cancel wrap their work in runnables handed to ArchTaskExecutor.d().a,
 * and values that arrive while there is no demand are held back.
 */
package androidx.lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {

    /**
     * Creates an {@link LiveData} that has the value of the most recently emitted data from a
     * {@link Publisher}.
     * LiveData does not bridge errors from a publisher. Publishers should report errors
     * as state.
     */
    @NonNull
    public static <T> LiveData<T> a(@NonNull final Publisher<T> publisher) {
        // Each call returns a new PublisherLiveData with its own subscriber state, even for the
        // same publisher.
        return new PublisherLiveData<>(publisher);
    }

    public static class PublisherLiveData<T> extends LiveData<T> {
        public final Publisher<T> l;
        /**
         * Holds the subscriber from the latest i() call, or null once j(), onComplete or onError
         * has cleared it; atomic swaps let these race without two of them acting on one
         * subscriber.
         */
        public final AtomicReference<PublisherLiveData<T>.LiveDataSubscriber> m;

        public PublisherLiveData(@NonNull Publisher<T> publisher) {
            this.l = publisher;
            m = new AtomicReference<>();
        }

        @Override
        public final void i() {
            LiveDataSubscriber subscriber = new LiveDataSubscriber();
            // Stored before subscribing so a publisher that completes or fails synchronously
            // inside subscribe finds this subscriber in m and can clear it; in the opposite order
            // the finished subscriber would be stored afterwards and stay there.
            m.set(subscriber);
            l.subscribe(subscriber);
        }

        @Override
        public final void j() {
            // getAndSet(null) hands the subscriber to at most one caller; null means it was
            // already cleared or i() never ran.
            final LiveDataSubscriber subscriber = m.getAndSet(null);
            if (subscriber != null) {
                final Subscription subscription = subscriber.get();
                if (subscription != null) {
                    subscription.cancel();
                }
            }
        }

        /**
         * Extends AtomicReference so the subscriber itself holds its Subscription, set by
         * onSubscribe and read by j().
         */
        public final class LiveDataSubscriber extends AtomicReference<Subscription>
                implements Subscriber<T> {

            @Override
            public final void onSubscribe(Subscription s) {
                // Only the first Subscription is accepted; any later one is cancelled at once, so
                // this subscriber never draws from two sources.
                if (compareAndSet(null, s)) {
                    // Unbounded demand, so no further request calls are needed.
                    s.request(Long.MAX_VALUE);
                } else {
                    s.cancel();
                }
            }

            @Override
            public final void onComplete() {
                // Clears m only if it still points at this subscriber, leaving in place a newer
                // one created by a later i().
                PublisherLiveData.this.m.compareAndSet(LiveDataSubscriber.this, null);
            }

            @Override
            public final void onError(final Throwable t) {
                PublisherLiveData.this.m.compareAndSet(LiveDataSubscriber.this, null);
                // The error is rethrown inside a runnable given to ArchTaskExecutor.d().a, with t
                // as the cause.
                ArchTaskExecutor.d().a(new Runnable() {
                    @Override
                    public void run() {
                        throw new RuntimeException("LiveData does not handle errors"
                                + ". Errors from publishers should be handled upstream and "
                                + "propagated as state", t);
                    }
                });
            }

            @Override
            public final void onNext(final T item) {
                PublisherLiveData.this.k(item);
            }
        }
    }

    public static final class LiveDataPublisher<T> implements Publisher<T> {
        public final LifecycleOwner c;
        public final LiveData<T> d;

        public LiveDataPublisher(LifecycleOwner lifecycle, LiveData<T> liveData) {
            this.c = lifecycle;
            this.d = liveData;
        }

        @Override
        public final void subscribe(Subscriber<? super T> subscriber) {
            // Nothing is observed yet; observation starts with the first positive request.
            subscriber.onSubscribe(new LiveDataSubscription<T>(subscriber, c, d));
        }

        public static final class LiveDataSubscription<T>
                implements Subscription, Observer<T> {
            public final Subscriber<? super T> b;
            public final LifecycleOwner c;
            public final LiveData<T> d;
            /**
             * Latest value that arrived while demand was zero; a newer one overwrites it, so at
             * most one value is ever held.
             */
            @Nullable
            public T h;
            public volatile boolean e;
            /**
             * Outstanding demand; Long.MAX_VALUE means unbounded and is never decremented.
             */
            public long g;
            /**
             * True while this subscription is registered through d.observe.
             */
            public boolean f;

            public LiveDataSubscription(Subscriber<? super T> subscriber, LifecycleOwner lifecycle,
                    LiveData<T> liveData) {
                this.b = subscriber;
                this.c = lifecycle;
                this.d = liveData;
            }

            @Override
            public final void onChanged(@Nullable T t) {

                if (e) {
                    return;
                }

                // Example: after request(2), two values are delivered and g drops to 0; a third is
                // kept in h, and a fourth replaces it.
                if (g > 0) {
                    h = null;
                    b.onNext(t);
                    if (g != Long.MAX_VALUE) {
                        --g;
                    }
                } else {
                    h = t;
                }
            }

            @Override
            public final void cancel() {
                if (e) {
                    return;
                }
                // Set immediately so later onChanged and request calls stop at once, before the
                // queued cleanup runs.
                e = true;
                final Runnable subscriptionRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (f) {
                            d.l(LiveDataSubscription.this);
                            f = false;
                        }
                        h = null;
                    }
                };
                ArchTaskExecutor.d().a(subscriptionRunnable);
            }

            @Override
            public final void request(final long n) {
                if (e) {
                    return;
                }

                final Runnable subscriptionRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (e) {
                            return;
                        }
                        // A non-positive request ends the subscription the way cancel does, then
                        // reports IllegalArgumentException to the subscriber.
                        if (n <= 0) {
                            e = true;
                            if (f) {
                                d.l(LiveDataSubscription.this);
                                f = false;
                            }
                            h = null;
                            b.onError(new IllegalArgumentException(
                                    "Non-positive request"));
                            return;
                        }
                        // Example: g = Long.MAX_VALUE - 1 and n = 5 wrap to a negative sum below
                        // g, so g becomes Long.MAX_VALUE.
                        long newRequested = g + n;
                        // An overflowing sum is treated as unbounded.
                        g = newRequested >= g ? newRequested : Long.MAX_VALUE;
                        // The first valid request starts observing d under lifecycle owner c;
                        // later ones instead flush any held value now that g is positive.
                        if (!f) {
                            f = true;
                            d.observe(c,
                                    LiveDataSubscription.this);
                        } else if (h != null) {
                            onChanged(h);
                            h = null;
                        }
                    }
                };
                ArchTaskExecutor.d().a(subscriptionRunnable);
            }
        }
    }
}
