/* Stand-in for the B4A runtime's JavaObject: calls methods and reads fields of any object or class by reflection. */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		setObject(ba.context());
	}

	/** Wraps the class itself: RunMethod and GetField then act statically. */
	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
	}

	private boolean isStatic() {
		return getObject() instanceof Class;
	}

	private Class<?> targetClass() {
		return isStatic() ? (Class<?>) getObject() : getObject().getClass();
	}

	/** Runs the public method whose parameters fit the arguments' runtime types (null fits any object type). */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : targetClass().getMethods())
			if (m.getName().equals(name) && fits(m.getParameterTypes(), a))
				try {
					return m.invoke(isStatic() ? null : getObject(), a);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
		throw new NoSuchMethodException(targetClass().getName() + "." + name);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0).getClass() : types[i];
			if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
				return false;
		}
		return true;
	}

	public Object GetField(String name) throws Exception {
		return targetClass().getField(name).get(isStatic() ? null : getObject());
	}

	/** A proxy of the interface whose every call raises <prefix>_Event(methodName, args) on ba and returns defaultReturn. */
	public Object CreateEvent(final BA ba, String interfaceName, final String eventPrefix, final Object defaultReturn) throws ClassNotFoundException {
		Class<?> c = Class.forName(interfaceName);
		return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, (proxy, method, args) -> {
			ba.raiseEvent(proxy, eventPrefix + "_event", method.getName(), args);
			return defaultReturn;
		});
	}
}
