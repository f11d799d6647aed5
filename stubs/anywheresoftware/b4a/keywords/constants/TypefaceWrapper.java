/* Stand-in for the B4A runtime's typefaces; the icon fonts are loaded from the app's assets. */
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
	public static Typeface getFONTAWESOME() {
		return Typeface.createFromAsset(BA.activity.getAssets(), "fontawesome.ttf");
	}

	public static Typeface getMATERIALICONS() {
		return Typeface.createFromAsset(BA.activity.getAssets(), "materialicons.ttf");
	}
}
