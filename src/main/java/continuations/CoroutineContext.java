package continuations;

/** kotlin.coroutines.CoroutineContext under the name ListSegment's abstract onCancellation takes. */
public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
}
