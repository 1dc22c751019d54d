// Stand-in for LiveDataReactiveStreams.fromPublisher from androidx.lifecycle:lifecycle-reactivestreams (the
// served build does not fit this app): a LiveData that subscribes to the publisher while it has active
// observers, cancels when it has none, and posts each item; an error is rethrown as a RuntimeException.
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {
    private LiveDataReactiveStreams() {
    }

    public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final AtomicReference<LiveSubscriber> current = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            LiveSubscriber subscriber = new LiveSubscriber();
            current.set(subscriber);
            publisher.subscribe(subscriber);
        }

        @Override
        protected void onInactive() {
            LiveSubscriber subscriber = current.getAndSet(null);
            if (subscriber != null) subscriber.cancel();
        }

        private final class LiveSubscriber implements Subscriber<T> {
            private Subscription subscription;
            private boolean cancelled;

            @Override
            public void onSubscribe(Subscription s) {
                synchronized (this) {
                    if (!cancelled) subscription = s;
                }
                if (subscription == s) s.request(Long.MAX_VALUE);
                else s.cancel();
            }

            @Override
            public void onNext(T item) {
                postValue(item);
            }

            @Override
            public void onError(Throwable t) {
                current.compareAndSet(this, null);
                // This throws straight on the thread that called onError, whereas the library's
                // fromPublisher posts the RuntimeException to the main thread and throws it there.
                throw new RuntimeException(t);
            }

            @Override
            public void onComplete() {
                current.compareAndSet(this, null);
            }

            synchronized void cancel() {
                cancelled = true;
                if (subscription != null) subscription.cancel();
            }
        }
    }
}
