// Stand-in for kotlin.sequences.SequencesKt.filterNotNull (its sequence and iterator) under another name.
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;

/**
 * hasNext reads ahead to the next non-null item and holds it until next returns it, as Kotlin
 * does.
 */
public final class NotNullSequence<T> implements Sequence<T> {
    public final Sequence<T> source;

    public NotNullSequence(Sequence<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        return new NotNullIterator<>(this);
    }

    public static final class NotNullIterator<T> implements Iterator<T> {
        private final Iterator<T> source;
        private T nextItem;

        public NotNullIterator(NotNullSequence<T> sequence) {
            this.source = sequence.source.iterator();
        }

        @Override
        public boolean hasNext() {
            while (nextItem == null && source.hasNext()) {
                nextItem = source.next();
            }
            return nextItem != null;
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            T item = nextItem;
            nextItem = null;
            return item;
        }
    }
}
