/* Stand-in for the BClipboard library: the system clipboard's plain text. */
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class BClipboard {
	private static ClipboardManager manager(BA ba) {
		return (ClipboardManager) ba.context().getSystemService(Context.CLIPBOARD_SERVICE);
	}

	public static void clrText(BA ba) {
		setText(ba, "");
	}

	public static void setText(BA ba, String text) {
		manager(ba).setPrimaryClip(ClipData.newPlainText("", text));
	}
}
