/* Stand-in for the B4A runtime: anything that wraps a native object. */
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
}
