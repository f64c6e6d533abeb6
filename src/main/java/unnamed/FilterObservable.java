/*
 * Filters a stream so that only items passing the predicate reach the downstream subscriber.
 * subscribeActual wraps the downstream in one of two inner subscribers, depending on whether it is
 * a ConditionalItemSubscriber. Both inner classes return a boolean from tryOnNext telling whether
 * the item was delivered. Their onNext asks upstream for one more item when it was not, so a
 * rejected item does not use up downstream demand. In fused mode, poll pulls from the shared queue
 * and skips rejected items itself.
 */
package unnamed;

public final class FilterObservable<T> extends UpstreamFlowable<T, T> {
    public final FilterPredicate<? super T> predicate;

    public FilterObservable(FlowableSource<T> source, FilterPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ItemSubscriber<? super T> s) {
        // A conditional downstream gets FilterSubscriber, which passes on the downstream's
        // tryOnNext answer; a plain one gets FilterConditionalSubscriber, which calls onNext.
        if (s instanceof ConditionalItemSubscriber) {
            source.subscribe(new FilterSubscriber<T>((ConditionalItemSubscriber<? super T>) s, predicate));
        } else {
            source.subscribe(new FilterConditionalSubscriber<T>(s, predicate));
        }
    }

    static final class FilterSubscriber<T> extends FuseableConditionalBase<T, T> {
        public final FilterPredicate<? super T> predicate;

        public FilterSubscriber(ConditionalItemSubscriber<? super T> actual, FilterPredicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // Each undelivered item is replaced by a new request: with demand 5 and 2 items not
            // delivered, upstream sends 7 and downstream still receives 5.
            if (!tryOnNext(t)) {
                upstream.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            // In fused mode the values travel through the queue, so only a null signal is passed
            // on and poll applies the filter.
            if (sourceMode != 0) {
                return downstream.tryOnNext(null);
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                fail(e);
                return true;
            }
            if (b) {
                return downstream.tryOnNext(t);
            }
            return false;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            FusedQueue<T> qs = queue;
            FilterPredicate<? super T> predicate = this.predicate;

            for (; ; ) {
                T v = qs.poll();
                if (v == null) {
                    return null;
                }
                if (predicate.test(v)) {
                    return v;
                }

                // When sourceMode is 2, each rejected item is made up for by requesting one more
                // from the queue.
                if (sourceMode == 2) {
                    qs.request(1);
                }
            }
        }
    }

    static final class FilterConditionalSubscriber<T> extends FuseableSubscriberBase<T, T> implements ConditionalItemSubscriber<T> {
        public final FilterPredicate<? super T> predicate;

        public FilterConditionalSubscriber(ItemSubscriber<? super T> actual, FilterPredicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            if (!tryOnNext(t)) {
                upstream.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            if (sourceMode != 0) {
                downstream.onNext(null);
                return true;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                fail(e);
                return true;
            }
            if (b) {
                downstream.onNext(t);
            }
            return b;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            FusedQueue<T> qs = queue;
            FilterPredicate<? super T> predicate = this.predicate;

            for (; ; ) {
                T v = qs.poll();
                if (v == null) {
                    return null;
                }
                if (predicate.test(v)) {
                    return v;
                }

                if (sourceMode == 2) {
                    qs.request(1);
                }
            }
        }
    }
}
