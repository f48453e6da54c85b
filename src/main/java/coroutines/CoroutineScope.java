package coroutines;

/** kotlinx.coroutines.CoroutineScope under the name ContextScope implements. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
