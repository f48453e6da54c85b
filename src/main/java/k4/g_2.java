package k4;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** kotlin.coroutines.CoroutineContext under its shrunk name; of() gives a real context this type by forwarding to it. */
public interface g_2 extends CoroutineContext {
    static g_2 of(CoroutineContext context) {
        return context instanceof g_2 ? (g_2) context : new Forwarding(context);
    }

    final class Forwarding implements g_2 {
        private final CoroutineContext context;

        Forwarding(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public <E extends Element> E get(Key<E> key) { return context.get(key); }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) { return context.fold(initial, operation); }

        @Override
        public CoroutineContext plus(CoroutineContext other) { return context.plus(other); }

        @Override
        public CoroutineContext minusKey(Key<?> key) { return context.minusKey(key); }

        @Override
        public boolean equals(Object other) { return other instanceof Forwarding ? context.equals(((Forwarding) other).context) : context.equals(other); }

        @Override
        public int hashCode() { return context.hashCode(); }

        @Override
        public String toString() { return context.toString(); }
    }
}
