/*
 * Drives the app's navigation through TestApp against its local gopher server, starting each test
 * on a home page served for the empty selector. The tests follow links, press Back, use the drawer
 * and the options menu, and then check the history list, dialogs and toasts, started intents,
 * exported files and WebView calls. The WebViewCalls shadow records paging, zoom and find calls
 * into one static list, and setUp empties it so that each test sees only its own calls.
 */
package xqtr.gophrite;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NavigationTest.WebViewCalls.class)
public class NavigationTest {
	/** Robolectric's WebView records no paging, zoom or find calls: this shadow lists them. */
	@Implements(WebView.class)
	public static class WebViewCalls extends ShadowWebView {
		/**
		 * Static, so calls from every WebView in the process land in one list that persists across
		 * tests unless setUp clears it.
		 */
		static final List<String> calls = new ArrayList<>();

		@Implementation
		protected boolean pageUp(boolean top) {
			// ArrayList.add always returns true, so the app sees each paging or zoom call succeed.
			return calls.add("up " + top);
		}

		@Implementation
		protected boolean pageDown(boolean bottom) {
			return calls.add("down " + bottom);
		}

		@Implementation
		protected boolean zoomIn() {
			return calls.add("in");
		}

		@Implementation
		protected boolean zoomOut() {
			return calls.add("out");
		}

		@Implementation
		protected void findAllAsync(String s) {
			calls.add("find " + s);
		}

		@Implementation
		protected void findNext(boolean forward) {
			calls.add("next " + forward);
		}

		@Implementation
		protected void clearMatches() {
			calls.add("clear");
		}
	}

	private TestApp app;

	@Before
	public void setUp() throws Exception {
		WebViewCalls.calls.clear();
		app = new TestApp();
		// Each reply is a gopher menu of one info line ("i", text, empty fields) closed by ".".
		// The text is what page() later waits for in page.htm.
		app.replies.put("", "iWelcome home\t\t\t\r\n.\r\n");
		app.replies.put("/a", "iPage A\t\t\t\r\n.\r\n");
		app.replies.put("/b", "iPage B\t\t\t\r\n.\r\n");
		// The homepage setting is the server address with an empty selector, so the first load
		// fetches the "" reply.
		app.start("homepage", app.address(""));
		app.page("Welcome home");
	}

	@After
	public void tearDown() throws Exception {
		app.close();
	}

	private void open(String selector, String text) throws Exception {
		app.link("menu:" + app.address("").replace(':', ';') + ";" + selector);
		app.page(text);
	}

	private List<Object> history() {
		// History entries are host:port/selector strings, matching address(...).
		return app.main()._history.getObject();
	}

	private String title() {
		return app.activity.getTitle().toString();
	}

	@Test
	public void backButtonAndHistoryDialog() throws Exception {
		open("/a", "Page A");
		open("/b", "Page B");
		// Back drops Page B, so opening it again appends it once, giving home, /a, /b.
		app.click("Back");
		app.page("Page A");
		open("/b", "Page B");
		assertEquals(asList(app.address(""), app.address("/a"), app.address("/b")), history());
		app.longClick("Back");
		app.shows("Browse History");
		// Choosing an entry in the history dialog truncates the history after that entry, as the
		// next assertion checks.
		app.click(app.address("/a"));
		app.page("Page A");
		assertEquals(asList(app.address(""), app.address("/a")), history());
		app.click("Back");
		app.page("Welcome home");
		app.click("Back");
		// At the first history entry, Back shows a toast instead of navigating.
		app.shows("You reached the start of your browsing history!");
		app.menu("Clear History");
		assertTrue(history().isEmpty());
		app.longClick("Back");
		app.shows("No History!");
	}

	@Test
	public void backKeyAndHomeButton() throws Exception {
		// The action bar's home item toggles the left drawer: the first press opens it and the
		// second closes it. A third press opens it again so that the back key closes the drawer
		// without navigating.
		RoboMenuItem home = new RoboMenuItem(android.R.id.home);
		app.activity.onOptionsItemSelected(home);
		assertTrue(app.main()._drawer._getleftopen());
		app.activity.onOptionsItemSelected(home);
		assertFalse(app.main()._drawer._getleftopen());
		app.activity.onOptionsItemSelected(home);
		app.activity.onBackPressed();
		assertFalse(app.main()._drawer._getleftopen());
		open("/a", "Page A");
		app.activity.onBackPressed();
		app.page("Welcome home");
		assertEquals(asList(app.address("")), history());
		// At the first history entry the back key asks to exit; answering No keeps the Activity
		// running.
		app.activity.onBackPressed();
		app.click("No");
		assertFalse(app.activity.isFinishing());
		app.drawer(" Documentation");
		app.activity.onBackPressed();
		app.shows("Exit application?");
		app.click("Yes");
		assertTrue(app.activity.isFinishing());
		// After exiting, neither the documentation list nor the exit dialog is still shown.
		assertEquals(null, app.find("GPL3 License"));
		assertEquals(null, app.find("Exit application?"));
	}

	@Test
	public void pageAndZoomButtons() throws Exception {
		app.click("Up");
		app.longClick("Up");
		app.click("Down");
		app.longClick("Down");
		app.click("Zoom+");
		app.click("Zoom-");
		// A click pages or zooms by one step (false), while a long click pages to the top or
		// bottom (true).
		assertEquals(asList("up false", "up true", "down false", "down true", "in", "out"), WebViewCalls.calls);
	}

	@Test
	public void findInPage() throws Exception {
		app.menu("Find in Page");
		app.type("Search for:", "home");
		// _panel3 is the find bar; it appears once a search string is entered.
		assertTrue(app.main()._panel3.getObject().isShown());
		app.click("Next");
		app.click("End");
		// Next searches forward, and End clears the matches and hides the find bar.
		assertEquals(asList("find home", "next true", "clear"), WebViewCalls.calls);
		assertFalse(app.main()._panel3.getObject().isShown());
	}

	@Test
	public void homeCopyShareAndDebug() throws Exception {
		open("/a", "Page A");
		app.menu("Copy to Clipboard");
		ClipboardManager cb = app.activity.getSystemService(ClipboardManager.class);
		assertEquals(app.address("/a"), cb.getPrimaryClip().getItemAt(0).getText().toString());
		app.menu("Share...");
		Intent chooser = app.started();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(asList(Intent.ACTION_SEND, "text/plain", "gopher://" + app.address("/a")),
				asList(send.getAction(), send.getType(), send.getStringExtra(Intent.EXTRA_TEXT)));
		app.menu("Home Page");
		app.page("Welcome home");
		// Home Page reloads the home address and writes it back into the address bar.
		assertEquals(app.address(""), app.main()._edturl._gettext());
		app.menu("Debug");
		// Debug toggles the title between "DEBUG MODE" and the normal title.
		assertEquals("DEBUG MODE", title());
		app.menu("Debug");
		assertEquals(app.main()._maintitle, title());
	}

	@Test
	public void exportPageWritesChosenFiles() throws Exception {
		// Each pair holds the export dialog's choice and the internal file whose contents the
		// export must copy.
		for (String[] e : new String[][] { { "HTML", "page.htm" }, { "Gopher", "gopher.txt" } }) {
			java.io.File out = new java.io.File(File.getDirInternal(), "out-" + e[1]);
			app.menu("Export Page");
			app.click(e[0]);
			// Answers the CREATE_DOCUMENT picker with a file URI. The file is written
			// asynchronously, so the loop waits until it exists.
			assertEquals(Intent.ACTION_CREATE_DOCUMENT, app.answer(Uri.fromFile(out)).getAction());
			app.waitFor(out.getName(), out::exists);
			assertEquals(app.internal(e[1]), app.internal(out.getName()));
		}
	}

	@Test
	public void shareRuleEmptyInputsAndCancelledPickers() throws Exception {
		app.main()._edturl._settext("gopher://host.example/1");
		app.menu("Share...");
		assertEquals("gopher://host.example/1",
				((Intent) app.started().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		app.menu("Find in Page");
		// Ok with an empty field shows an error and makes no WebView find call.
		app.click("Ok");
		app.shows("You have to enter a search string");
		assertTrue(WebViewCalls.calls.isEmpty());
		app.main()._edturl._settext("");
		app.menu("Share...");
		app.shows("No URL to share!");
		for (String kind : new String[] { "HTML", "Gopher" }) {
			app.menu("Export Page");
			app.click(kind);
			// A null answer is a cancelled picker, and each export kind reports its own failure.
			app.answer(null);
			app.shows(kind + " Page couldn't be saved!");
		}
	}

	@Test
	public void drawerEntries() throws Exception {
		// Pairs of a drawer entry and the title its page sets.
		String[] items = { " Bookmarks", "Bookmarks", " Themes", "Theme Styles", " Settings", "Settings" };
		for (int i = 0; i < items.length; i += 2) {
			app.drawer(items[i]);
			assertEquals(items[i + 1], title());
			// Back leaves each page before the next drawer entry is opened.
			app.activity.onBackPressed();
			app.idle();
		}
		// Pairs of a Documentation item and the assets file (name + ".html") the WebView must load
		// through loadDataWithBaseURL.
		String[] docs = { "Help", "help", "About", "about", "GPL3 License", "gpl3", "DonationWare", "donationware" };
		for (int i = 0; i < docs.length; i += 2) {
			app.drawer(" Documentation");
			app.click(docs[i]);
			assertEquals(File.ReadString(File.getDirAssets(), docs[i + 1] + ".html"),
					shadowOf(app.main()._wv.getObject()).getLastLoadDataWithBaseURL().data);
		}
		// The two outside entries start ACTION_VIEW on fixed URLs.
		for (String[] w : new String[][] { { " Webpage", "http://webpage.example:8080/gophrite" }, { " Donate", "http://paypal.me/exampleuser" } }) {
			app.drawer(w[0]);
			Intent view = app.started();
			assertEquals(asList(Intent.ACTION_VIEW, w[1]), asList(view.getAction(), view.getDataString()));
		}
	}
}
