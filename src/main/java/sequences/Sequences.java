package sequences;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences.SequencesKt under the name ExceptionHandlers calls. */
public final class Sequences {
    public static <T> Sequence<T> asSequence(Iterator<? extends T> iterator) { return SequencesKt.asSequence(iterator); }

    public static <T> List<T> toList(Sequence<? extends T> sequence) { return SequencesKt.toList(sequence); }
}
