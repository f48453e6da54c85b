package coroutines;

/** kotlinx.coroutines.NotCompleted under the name ListSegment implements. */
public interface NotCompleted extends kotlinx.coroutines.NotCompleted {
}
