/*
 * Stand-in for the B4A runtime's keywords (no registry serves it): the constants and functions that
 * generated code calls, thin over Android and the JDK.
 */
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String QUOTE = "\"";
	public static File File;
	public static Colors Colors;
	public static Bit Bit;
	public static Regex Regex;

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws Exception {
		return new String(data, start, length, charset);
	}

	public static int DipToCurrent(int length) {
		float density = BA.activity != null ? BA.activity.getResources().getDisplayMetrics().density
				: Resources.getSystem().getDisplayMetrics().density;
		return (int) (density * length);
	}

	/** format "" gives the value as text: whole numbers without decimals, arrays as a list. */
	public static String SmartStringFormatter(String format, Object value) {
		if (value instanceof Object[])
			return Arrays.toString((Object[]) value);
		if (value instanceof Double || value instanceof Float)
			return BA.NumberToString(((Number) value).doubleValue());
		return String.valueOf(value);
	}

	public static Object LastException(BA ba) {
		return ba.getLastException();
	}

	public static void StartActivity(BA ba, Object intent) {
		Intent in = (Intent) intent;
		if (BA.activity == null)
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context().startActivity(in);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler().postDelayed(() -> {
			try {
				rs.resume(ba, null);
			} catch (Exception e) {
				throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
			}
		}, Math.max(0, milliseconds));
	}

	/** Parks rs until event is raised by a sender that matches the filter (null = any sender). */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		BA.addWaiter(event, ba, rs, senderFilter);
	}

	/** Raises "complete" from rs with the value, after the caller has had the chance to wait for it. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		BA.handler().post(() -> BA.resumeWaiter("complete", rs, new Object[]{value}));
	}

	/** Calls sub of component (a class instance) through its own BA; the caller is the sender. */
	public static Object CallSubNew(BA ba, Object component, String sub) {
		return CallSubNew3(ba, component, sub, null, null, 0);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg1) {
		return CallSubNew3(ba, component, sub, arg1, null, 1);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return CallSubNew3(ba, component, sub, arg1, arg2, 2);
	}

	private static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2, int count) {
		Object[] args = count == 0 ? new Object[0] : count == 1 ? new Object[]{arg1} : new Object[]{arg1, arg2};
		return ((B4AClass) component).getBA().raiseEvent(ba == null ? null : ba.target, sub, args);
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		return component instanceof B4AClass && ((B4AClass) component).getBA().subExists(sub);
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}
}
