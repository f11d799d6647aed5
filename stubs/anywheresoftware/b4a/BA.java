/*
 * Stand-in for the B4A runtime's BA (no registry serves it): one per class instance; it raises
 * events to the target's subs, parks and resumes resumable subs, and reaches the hosting Activity.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	/** The Activity that hosts the pages; set by the launcher Activity. */
	public static Activity activity;
	/** The application's Context, used while no Activity is set (files, content resolver). */
	public static Context applicationContext;
	private static Handler handler;
	private static final ArrayList<Waiter> waiters = new ArrayList<>();
	private static final HashMap<Integer, IOnActivityResult> resultListeners = new HashMap<>();
	private static int nextRequestCode = 1;

	public HashMap<String, Method> htSubs;
	public final Object target;
	public final String className;
	public BA processBA;
	private Exception lastException;

	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.processBA = parent == null ? null : (parent.processBA != null ? parent.processBA : parent);
		this.target = target;
		this.htSubs = htSubs;
		this.className = className;
	}

	public Context context() {
		return activity != null ? activity : applicationContext;
	}

	public static Handler handler() {
		if (handler == null)
			handler = new Handler(Looper.getMainLooper());
		return handler;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
	}

	/**
	 * Always false in this stub, so generated code never takes its debug-shell branch; the real
	 * runtime reports whether the BA belongs to the rapid-debug shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase());
	}

	/** Raises event (name of the sub without its underscore) with these arguments. */
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean throwErrorIfMissingSub, String event, boolean wait, Object... params) {
		event = event.toLowerCase();
		if (resumeWaiter(event, sender, params))
			return null;
		Method m = htSubs == null ? null : htSubs.get(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			senderHolder.set(sender);
			return m.invoke(target, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw asRuntime(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Posts the event to the main thread's queue; used by background threads and late events. */
	public void raiseEventFromDifferentThread(final Object sender, final String event, final Object... params) {
		handler().post(() -> raiseEvent(sender, event, params));
	}

	static RuntimeException asRuntime(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	public void setLastException(Exception e) {
		lastException = e;
		if (processBA != null)
			processBA.lastException = e;
	}

	public Exception getLastException() {
		return lastException != null ? lastException : processBA != null ? processBA.lastException : null;
	}

	// Resumable subs

	private static final class Waiter {
		final String event;
		final Object filter;
		final BA ba;
		final ResumableSub rs;

		Waiter(String event, Object filter, BA ba, ResumableSub rs) {
			this.event = event;
			this.filter = filter;
			this.ba = ba;
			this.rs = rs;
		}
	}

	public static void addWaiter(String event, BA ba, ResumableSub rs, Object filter) {
		if (filter instanceof ObjectWrapper)
			filter = ((ObjectWrapper<?>) filter).getObject();
		synchronized (waiters) {
			waiters.add(new Waiter(event.toLowerCase(), filter, ba, rs));
		}
	}

	/** Resumes the first sub parked on event whose filter is null or the sender; true if one was. */
	public static boolean resumeWaiter(String event, Object sender, Object[] params) {
		Waiter found = null;
		synchronized (waiters) {
			for (Waiter w : waiters)
				if (w.event.equals(event) && (w.filter == null || w.filter == sender
						|| (sender instanceof ObjectWrapper && ((ObjectWrapper<?>) sender).getObject() == w.filter))) {
					found = w;
					break;
				}
			if (found == null)
				return false;
			waiters.remove(found);
		}
		try {
			found.rs.resume(found.ba, params);
		} catch (Exception e) {
			throw asRuntime(e);
		}
		return true;
	}

	// Activity results

	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		int code = nextRequestCode++;
		resultListeners.put(code, listener);
		activity.startActivityForResult(intent, code);
	}

	/** Called by the launcher Activity's onActivityResult. */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult listener = resultListeners.remove(requestCode);
		if (listener != null)
			listener.ResultArrived(resultCode, data);
	}

	// Conversions used by the generated code

	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(double value) {
		return value == (long) value ? Long.toString((long) value) : Double.toString(value);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i] != null && values[i].equals(test))
				return i;
		return -1;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}
}
