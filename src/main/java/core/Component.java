package core;

/**
 * Base of the parts that can be attached to (binding.Binder).
 */
public abstract class Component {
}
