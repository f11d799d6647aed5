/*
 * Robolectric tests of the main page after start-up: the home page loads and renders, and the
 * title, address bar, drawer and options menu are filled. A rotation resizes the drawer, and the
 * full-screen menu item flips the window flags.
 */
package xqtr.gophrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
	private TestApp app;

	@Before
	public void setUp() throws Exception {
		app = new TestApp();
		// A home menu with an info line and a type 1 line for /docs, which renders as a menu:
		// link.
		app.replies.put("", "iWelcome home\t\t\t\r\n1Docs\t/docs\t127.0.0.1\t70\r\n.\r\n");
	}

	@After
	public void tearDown() throws Exception {
		app.close();
	}

	@Test
	public void startOpensHomePage() throws Exception {
		app.start("homepage", app.address(""));
		String page = app.page("Welcome home");
		assertTrue(page.contains("<a href=\"menu:127.0.0.1;70;/docs\">Docs</a>"));
		// With an empty selector the title is the host alone.
		assertEquals("127.0.0.1", app.activity.getTitle().toString());
		assertEquals(app.address(""), app.main()._edturl._gettext());
		assertEquals(6, app.main()._drawerclv._getsize());
		android.view.Menu m = shadowOf(app.activity).getOptionsMenu();
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < m.size(); i++)
			titles.append(m.getItem(i).getTitle()).append(',');
		assertEquals("Home Page,Find in Page,Export Page,Share...,Clear History,Copy to Clipboard,Debug,Toggle FullScreen,Add Bookmark,Search,", titles.toString());
		anywheresoftware.b4a.objects.B4XViewWrapper centre = app.main()._drawer._getcenterpanel();
		int width = centre.getWidth();
		// Adding the land qualifier and replaying the configuration change widens the centre panel
		// after the next layout; the left panel must then match the root's new height.
		RuntimeEnvironment.setQualifiers("+land");
		app.controller.configurationChange();
		app.waitFor("the drawer resized", () -> centre.getWidth() > width);
		assertEquals(app.main()._root.getHeight(), app.main()._drawer._getleftpanel().getHeight());
	}

	@Test
	public void toggleFullScreenFlipsWindowFlags() throws Exception {
		app.start("homepage", app.address(""));
		app.page("Welcome home");
		int full = android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
		int notFull = android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
		app.menu("Toggle FullScreen");
		int flags = app.activity.getWindow().getAttributes().flags;
		// After each toggle exactly one of the two flags is set: the first press turns full screen
		// on, and the second forces it off.
		assertEquals(full, flags & (full | notFull));
		app.menu("Toggle FullScreen");
		flags = app.activity.getWindow().getAttributes().flags;
		assertEquals(notFull, flags & (full | notFull));
	}
}
