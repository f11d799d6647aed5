/* Stand-in for the Reflection library: calls methods of Target by name, and reaches an activity's current instance. */
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Object RunMethod(String name) throws Exception {
		return invoke(Target.getClass().getMethod(name));
	}

	/** Runs a one-argument method; type names the parameter ("java.lang.int", "java.lang.boolean", ... or a class) and arg is parsed to it. */
	public Object RunMethod2(String name, String arg, String type) throws Exception {
		Class<?> c;
		Object v;
		switch (type) {
			case "java.lang.int": c = int.class; v = Integer.valueOf(arg); break;
			case "java.lang.long": c = long.class; v = Long.valueOf(arg); break;
			case "java.lang.float": c = float.class; v = Float.valueOf(arg); break;
			case "java.lang.double": c = double.class; v = Double.valueOf(arg); break;
			case "java.lang.boolean": c = boolean.class; v = Boolean.valueOf(arg); break;
			default: c = Class.forName(type); v = arg;
		}
		return invoke(Target.getClass().getMethod(name, c), v);
	}

	private Object invoke(Method m, Object... args) throws Exception {
		try {
			return m.invoke(Target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	/** The current instance (static field mostCurrent) of the app's activity module. */
	public Object GetMostCurrent(String module) throws Exception {
		return Class.forName(BA.activity.getPackageName() + "." + module).getField("mostCurrent").get(null);
	}
}
