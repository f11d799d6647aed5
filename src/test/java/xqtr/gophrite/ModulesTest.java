/*
 * Tests of the helper modules. The first test runs inside a started app, for helpers that need
 * views, intents or files. The other tests call parsing and file helpers with a standalone BA. The
 * s helper flattens a gopher line into type|text|selector|server|port, so each parse result
 * compares as one string.
 */
package xqtr.gophrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
	/**
	 * A bare BA with no activity is enough for helpers that only parse strings or touch files.
	 */
	private final BA ba = new BA(null, null, null, "test");

	private static int bg(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	private static String s(b4xmainpage._tgopherline g) {
		return g.T + "|" + g.text + "|" + g.selector + "|" + g.server + "|" + g.port;
	}

	@Test
	public void helpersRunInTheApp() throws Exception {
		try (TestApp app = new TestApp()) {
			app.start("homepage", app.address(""));
			b4xmainpage m = app.main();
			BA mba = m.getBA();
			various._sharemessage(mba, "hi", "WhatsApp");
			Intent i = app.started();
			// A named app gets ACTION_SEND limited to that app's package; "choose" wraps the
			// intent in a chooser, and an unknown name leaves the package unset.
			assertEquals(Intent.ACTION_SEND + ",com.whatsapp,hi", i.getAction() + "," + i.getPackage() + "," + i.getStringExtra(Intent.EXTRA_TEXT));
			various._sharemessage(mba, "hi", "choose");
			assertEquals(Intent.ACTION_CHOOSER, app.started().getAction());
			various._sharemessage(mba, "hi", "nobody");
			assertNull(app.started().getPackage());

			ViewGroup content = app.activity.findViewById(android.R.id.content);
			various._themeall(mba, AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), content));
			EditText et = m._edturl._txt.getObject();
			assertEquals(m._clprimary, bg(et));
			assertEquals(0xFFAAAAAA, et.getCurrentTextColor());
			assertEquals(m._cldark, org.robolectric.Shadows.shadowOf(m._wv.getObject()).getBackgroundColor());

			// min records the smallest text size the animation sets, through the overridden
			// setTextSize.
			float[] min = {99};
			TextView t = new TextView(app.activity) {
				@Override
				public void setTextSize(int unit, float size) {
					min[0] = Math.min(min[0], size);
					super.setTextSize(unit, size);
				}
			};
			B4XViewWrapper l = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), t);
			l.setTextSize(20);
			// The label is blanked and shrunk below size 2, then grows back to 20 showing the
			// character with code 0xF015.
			various._labelanimation(mba, l, 400, 0xF015);
			assertEquals("", t.getText().toString());
			app.waitFor("icon", () -> t.getText().toString().equals("\uF015"));
			app.waitFor("size back", () -> Math.abs(l.getTextSize() - 20) < 0.1);
			assertTrue(min[0] < 2);

			// _findfiledir returns the folder that holds the file, or an empty string when the
			// file is in neither folder.
			assertEquals(File.getDirAssets(), various._findfiledir(mba, "help.html"));
			assertEquals(File.getDirInternal(), various._findfiledir(mba, "settings.dat"));
			assertEquals("", various._findfiledir(mba, "nowhere.txt"));
			// The asset file name is lower-cased in the returned asset URL.
			assertEquals("file:///android_asset/help.html", various._webviewassetfile(mba, "Help.html"));

			b4xcombobox c = new b4xcombobox();
			c._initialize(mba, m, "cmb");
			c._designercreateview(new FrameLayout(app.activity), null, null);
			various._b4xcomboboxtheme(mba, c);
			assertEquals(m._clprimary, bg(c._mbase.view()));
			assertEquals(m._cltext, ((TextView) c._mbase.view()).getCurrentTextColor());
			assertEquals(Color.RED, bg(c._cmbbox.getObject()));
		}
	}

	@Test
	public void gopherAddressAndLineRules() throws Exception {
		// Addresses default to type 1 and port 70; a host alone gives an empty selector and uses
		// the host as the text.
		assertEquals("1|host||host|70", s(various._address2gopherline(ba, "gopher://host")));
		assertEquals("1|host/dir/x|/dir/x|host|70", s(various._address2gopherline(ba, "host/dir/x")));
		assertEquals("1|host:7070||host|7070", s(various._address2gopherline(ba, "host:7070")));
		// A colon after the first slash belongs to the selector, not the port.
		assertEquals("1|host/a:b|/a:b|host|70", s(various._address2gopherline(ba, "host/a:b")));
		// The scheme is matched regardless of case, and a .TXT ending, also in any case, makes the
		// type 0.
		assertEquals("0|host:7070/a.TXT|/a.TXT|host|7070", s(various._address2gopherline(ba, "GOPHER://host:7070/a.TXT")));
		// A tab line splits into type, text, selector, server and port; a leading slash is added
		// to the selector and the trailing slash is dropped from the host.
		b4xmainpage._tgopherline g = various._line2tgopherline(ba, "0About\tabout.txt\thost/\t7070");
		assertEquals("0|About|/about.txt|host|7070", s(g));
		assertEquals("host:7070/about.txt", various._gopherline2string(ba, g));
		// An empty selector becomes / and a non-numeric port falls back to 70; the string form
		// leaves out port 70.
		g = various._line2tgopherline(ba, "1Menu\t\thost\tbad");
		assertEquals("1|Menu|/|host|70", s(g));
		assertEquals("host/", various._gopherline2string(ba, g));
	}

	@Test
	public void stringAndFileRules() throws Exception {
		// %2F, %3f and %3D decode whatever the case of their hex digits, and %25 becomes % while a
		// bare % stays.
		assertEquals("a/b/?q=1", strtools._striphtmlenc(ba, "a%2Fb%2F%3fq%3D1"));
		assertEquals("100%.txt, 5% off, 9%", strtools._striphtmlenc(ba, "100%25.txt, 5% off, 9%"));
		String dir = java.nio.file.Files.createTempDirectory("lines").toString();
		File.WriteString(dir, "l.csv", "a,1\nb,2\nc,12\n");
		// Every line containing 1 is removed, including c,12, so the match is by substring.
		various._deletelinecontain(ba, dir, "l.csv", "1");
		assertEquals("b,2", File.ReadString(dir, "l.csv").trim());
		// A missing file stays missing rather than being created empty.
		various._deletelinecontain(ba, dir, "none.csv", "1");
		assertFalse(File.Exists(dir, "none.csv"));
	}
}
