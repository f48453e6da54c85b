package y4;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences.SequencesKt under its shrunk name. */
public final class c_2 {
    public static <T> Sequence<T> a(Iterator<? extends T> iterator) { return SequencesKt.asSequence(iterator); }

    public static <T> List<T> d(Sequence<? extends T> sequence) { return SequencesKt.toList(sequence); }
}
