/* Stand-in for the B4A runtime's IME: hides the soft keyboard and tells of a new content height. */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName;
	}

	/** Raises eventName_HeightChanged(newHeight, oldHeight) when the Activity's content height changes (adjustResize). */
	public void AddHeightChangedEvent(final BA ba) {
		((Activity) ba.context()).findViewById(android.R.id.content).addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
			if (b - t != ob - ot)
				ba.raiseEvent(this, eventName + "_HeightChanged", b - t, ob - ot);
		});
	}

	public void HideKeyboard(BA ba) {
		Activity a = (Activity) ba.context();
		View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
		((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
