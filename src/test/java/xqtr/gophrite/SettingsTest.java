/*
 * Exercises the settings page opened from the drawer, after start seeds settings.dat with
 * homepage, searchengine and codepage. Tests edit the three fields, then save them all from the
 * menu or one at a time through each field's confirm label. They also pick a decor colour from a
 * swatch dialog. saved() reads settings.dat with a fresh keyvaluestore, so the checks see what
 * reached the file rather than the page's fields; one test also restarts the Activity to prove the
 * values persist.
 */
package xqtr.gophrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private TestApp app;

	@Before
	public void setUp() throws Exception {
		app = new TestApp();
		app.replies.put("", "iOld\t\t\t\r\n.\r\n");
		app.replies.put("/new", "iNew\t\t\t\r\n.\r\n");
		app.start("homepage", app.address(""), "searchengine", "s1", "codepage", "cp437");
		app.page("Old");
	}

	@After
	public void tearDown() throws Exception {
		app.close();
	}

	private settingspage open() throws Exception {
		app.drawer(" Settings");
		return app.main()._psettings;
	}

	private void pickColour(int colour) throws Exception {
		// The colour button shows the current colour as #aarrggbb text, starting at #ffe4741e.
		app.click("#ffe4741e");
		swatch(app.activity.getWindow().getDecorView(), colour).performClick();
		app.idle();
	}

	/**
	 * Depth-first search for the view whose tag equals the boxed colour. It returns the first
	 * match in child order, or null.
	 */
	private static View swatch(View v, int colour) {
		if (Integer.valueOf(colour).equals(v.getTag()))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View s = swatch(((ViewGroup) v).getChildAt(i), colour);
			if (s != null)
				return s;
		}
		return null;
	}

	private static Object saved(String key) throws Exception {
		keyvaluestore kvs = new keyvaluestore();
		// A separate store over the same file reads the saved values from disk, independent of the
		// app's own instance.
		kvs._initialize(new BA(null, null, null, "test"), File.getDirInternal(), "settings.dat");
		return kvs._get(key);
	}

	@Test
	public void saveAndColourKeptAfterRestart() throws Exception {
		settingspage s = open();
		// The fields open with the values start wrote.
		assertEquals(app.address("") + ",s1,cp437", s._sd1._gettext() + "," + s._sd2._gettext() + "," + s._sd3._gettext());
		s._sd1._settext(app.address("/new"));
		s._sd2._settext("s2");
		s._sd3._settext("UTF-8");
		app.menu("Save");
		app.shows("Settings, saved...");
		assertEquals("s2,UTF-8", app.main()._searchengine + "," + app.main()._codepage);
		pickColour(0xFF2196F3);
		app.click("Ok");
		app.shows("Re-Open app. to apply changes!");
		assertEquals("#ff2196f3", ((TextView) s._button1.getObject()).getText().toString());
		// Tears the Activity down and starts it again without settings, so only what Save stored
		// is read. The saved homepage /new makes the app load "New".
		app.controller.pause().stop().destroy();
		app.start();
		app.page("New");
		// _cldecor is an int, so 0xFF2196F3 prints as -14575885 (4280391411 - 2^32).
		assertEquals("s2,UTF-8," + 0xFF2196F3, app.main()._searchengine + "," + app.main()._codepage + "," + app.main()._cldecor);
		s = open();
		assertEquals(app.address("/new"), s._sd1._gettext());
		assertEquals("#ff2196f3", ((TextView) s._button1.getObject()).getText().toString());
	}

	@Test
	public void confirmSavesItsFieldAloneAndCloseKeepsColour() throws Exception {
		settingspage s = open();
		s._sd1._settext("h2");
		s._sd2._settext("s2");
		s._sd3._settext("UTF-16");
		for (sd_twoicontextview sd : new sd_twoicontextview[] { s._sd1, s._sd2, s._sd3 })
			assertEquals("OK shown", sd._lblconfirm.getText() + (sd._lblconfirm.view().isShown() ? " shown" : ""));
		s._sd2._lblconfirm.view().performClick();
		app.shows("Changed Search Engine string.");
		// Confirming one field saves only that key; homepage and codepage stay as start wrote
		// them.
		assertEquals(app.address("") + ",s2,cp437", saved("homepage") + "," + saved("searchengine") + "," + saved("codepage"));
		s._sd3._lblconfirm.view().performClick();
		app.shows("Changed Codepage.");
		// Confirming the codepage also updates the running page's _codepage.
		assertEquals(app.address("") + ",UTF-16", saved("homepage") + "," + app.main()._codepage);
		s._sd1._lblconfirm.view().performClick();
		app.shows("Changed homepage.");
		assertEquals("h2,h2", saved("homepage") + "," + app.main()._homepage);
		pickColour(0xFF000000);
		app.click("Close");
		// Close discards the picked colour: nothing is saved under ColorDecor and the button keeps
		// its old text.
		assertNull(saved("ColorDecor"));
		assertEquals("#ffe4741e", ((TextView) s._button1.getObject()).getText().toString());
	}
}
