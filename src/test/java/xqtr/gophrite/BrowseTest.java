/*
 * Robolectric tests of browsing: rendering gopher menus and text, following typed links,
 * downloads, the address bar and search. All requests go to the TestApp local server, whose canned
 * replies are keyed by selector. Links in rendered pages take the form type:host;port;selector, so
 * at holds the server address with its colon turned into a semicolon. Each test starts either
 * straight at a page or, through start, at the home menu with a chosen search engine. It then
 * drives links, the address bar or the menu.
 */
package xqtr.gophrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	private TestApp app;
	private String at;
	private sd_twoicontextview bar;

	@Before
	public void setUp() throws Exception {
		app = new TestApp();
		at = app.address("").replace(':', ';');
		app.replies.put("", "iHome\t\t\t\r\n.\r\n");
		app.replies.put("/m", "1Deeper\t/d\th\t70\r\n.\r\n");
		app.replies.put("/t.txt", "a<b & c\r\nend\r\n");
		// The selector stays percent-encoded, and the download is saved under the decoded last
		// path part, a.png.
		app.replies.put("/p/x%2Fa.png", "PNG");
	}

	@After
	public void tearDown() throws Exception {
		app.close();
	}

	private void start(String engine) throws Exception {
		app.start("homepage", app.address(""), "searchengine", engine);
		app.page("Home");
		bar = app.main()._edturl;
	}

	private void go(String address) throws Exception {
		// Types the address and presses the bar's confirm label.
		bar._settext(address);
		bar._lblconfirm.view().performClick();
	}

	@Test
	public void opensMenuWithALinkPerType() throws Exception {
		String types = "1078I;ds9";
		String[] kinds = "menu,text,search,telnet,image,movie,doc,sound,binfile".split(",");
		StringBuilder r = new StringBuilder();
		for (char t : types.toCharArray())
			r.append(t + "N" + t + "\t/s" + t + "\th\t70\r\n");
		// After these come a line with a URL: selector, an info line and a type 3 line, then the
		// closing dot.
		app.replies.put("", r.append("hWeb\tURL:http://w.org/\th\t70\r\niJust info\t\t\t\r\n3Oops\t\t\t\r\n.\r\n").toString());
		app.start("homepage", app.address(""));
		String p = app.page("Just info");
		for (int i = 0; i < kinds.length; i++)
			assertTrue(kinds[i], p.contains("<a href=\"" + kinds[i] + ":h;70;/s" + types.charAt(i) + "\">N" + types.charAt(i) + "</a>"));
		// A URL: selector becomes a plain path link, and a type 3 line renders as text followed by
		// a line break.
		assertTrue(p.contains("<a href=\"/URL:http://w.org/\">Web</a>") && p.contains("Oops<br>"));
		// The raw reply is saved to gopher.txt, and the rendered page is loaded into the web view
		// from page.htm.
		assertEquals(r.toString(), app.internal("gopher.txt"));
		assertTrue(shadowOf(app.main()._wv.getObject()).getLastLoadedUrl().endsWith("/page.htm"));
	}

	@Test
	public void opensTextFileEscaped() throws Exception {
		app.start("homepage", app.address("/t.txt"));
		// Text files are HTML-escaped, so the raw < never reaches the page.
		assertFalse(app.page("a&lt;b &amp; c").contains("a<b"));
		assertEquals("a<b & c\r\nend\r\n", app.internal("gopher.txt"));
		assertEquals("127.0.0.1/t.txt", app.activity.getTitle().toString());
	}

	@Test
	public void downloadsImageThenMenuLinkRendersMenu() throws Exception {
		start("");
		app.link("image:" + at + ";/p/x%2Fa.png");
		app.shows("Open file?");
		app.click("Yes");
		Intent i = app.started();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// The opened file is shared through the app's provider authority from the shared folder,
		// with read permission granted.
		assertEquals("content://xqtr.gophrite.provider/shared/a.png", i.getDataString());
		assertEquals("image/*", i.getType());
		assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		assertEquals("PNG", app.internal("shared/a.png"));
		app.link("menu:" + at + ";/m");
		app.page(">Deeper</a>");
	}

	@Test
	public void downloadMimeByTypeAndNoOpensNothing() throws Exception {
		start("");
		// The expected MIME type for each link type; binfile sets no type.
		String[][] cases = {{"sound", "audio/*"}, {"movie", "video/*"}, {"doc", "application/*"}, {"binfile", null}};
		for (String[] c : cases) {
			app.link(c[0] + ":" + at + ";/p/a.png");
			app.click("Yes");
			assertEquals(c[0], c[1], app.started().getType());
		}
		// checkActivities(true) makes Robolectric throw when no activity handles an intent, so the
		// app's error message appears.
		shadowOf(app.activity.getApplication()).checkActivities(true);
		app.link("binfile:" + at + ";/p/a.png");
		app.click("Yes");
		app.shows("ERROR: android.content.ActivityNotFoundException");
		app.link("image:" + at + ";/p/a.png");
		app.click("No");
		// Answering No starts no activity.
		assertNull(shadowOf(app.activity).getNextStartedActivity());
	}

	@Test
	public void followsTextLinkThenMenuLink() throws Exception {
		start("");
		assertTrue(app.link("text:" + at + ";/t.txt"));
		app.page("a&lt;b");
		app.link("menu:" + at + ";/m");
		assertTrue(app.page(">Deeper</a>").contains("menu:h;70;/d"));
		// The history holds the home page and both followed pages.
		assertEquals(3, app.main()._history.getSize());
	}

	@Test
	public void followsOtherLinksAndShowsThemInDebug() throws Exception {
		start("");
		app.link("telnet:h;23;/");
		// A telnet link opens an external telnet URL built from its host and port.
		assertTrue(app.started().getDataString().startsWith("telnet://h:23/#"));
		app.replies.put("/a;b", "1Semi\t/d\th\t70\r\n.\r\n");
		// A selector that contains a semicolon still reaches the server intact, because only the
		// first two semicolons split the link.
		app.link("menu:" + at + ";/a;b");
		app.page(">Semi</a>");
		app.link("file:///mailto:a@b.org");
		app.shows("ERROR: java.lang.ArrayIndexOutOfBoundsException");
		app.link("url:http://W.org/A");
		assertEquals("http://W.org/A", app.started().getDataString());
		app.link("https://x.org/");
		assertEquals("https://x.org/", app.started().getDataString());
		app.link("url:gemini://g.org/");
		// Gemini and unknown schemes are not opened; an unknown link is copied to the clipboard
		// instead.
		app.shows("Gemini protocol is not supported yet!");
		app.link("url:ftp://f.org/a");
		app.shows("Unrecognized Protocol. Link Copied to clipboard.");
		ClipboardManager cm = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("ftp://f.org/a", cm.getPrimaryClip().getItemAt(0).getText().toString());
		app.menu("Debug");
		// Debug mode changes the title and shows each clicked link instead of fetching it, so no
		// /m request is made.
		assertEquals("DEBUG MODE", app.activity.getTitle().toString());
		app.link("menu:" + at + ";/m");
		app.shows("Link: menu:" + at + ";/m");
		assertFalse(app.requests.contains("/m"));
	}

	@Test
	public void addressBarOpensGopherAndHttp() throws Exception {
		start("");
		go(app.address("/m"));
		app.page(">Deeper</a>");
		bar._settext("gopher://" + app.address("/t.txt"));
		bar._txt.getObject().onEditorAction(EditorInfo.IME_ACTION_GO);
		app.page("a&lt;b");
		assertEquals(app.address("/t.txt"), bar._gettext());
		go("http://w.org/x");
		// http addresses load directly in the web view.
		assertEquals("http://w.org/x", shadowOf(app.main()._wv.getObject()).getLastLoadedUrl());
	}

	@Test
	public void addressBarChecksClearsAndDisconnects() throws Exception {
		start("");
		// The hint label clears the bar, and confirming an empty bar shows a message.
		bar._lblhint.view().performClick();
		assertEquals("", bar._gettext());
		bar._lblconfirm.view().performClick();
		app.shows("No URL!");
		go(app.address("/m").replace("127.0.0.1", "localhost"));
		// A host name in place of the dotted address is reported as not valid, yet the page still
		// loads.
		app.shows("Not a valid address");
		app.page(">Deeper</a>");
		// This socket accepts the connection but never replies, so the app stays connected long
		// enough to check the button and press it to disconnect.
		try (ServerSocket mute = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
			go("127.0.0.1:" + mute.getLocalPort() + "/x");
			app.waitFor("connection", () -> app.main()._connected);
			assertEquals("disconnect icon while connected", "\uf28d", bar._gettextconfirmbutton());
			bar._lblconfirm.view().performClick();
			assertEquals("\uf138", bar._gettextconfirmbutton());
			assertFalse(app.main()._connected);
		}
	}

	@Test
	public void searchSendsSelectorTabQuery() throws Exception {
		// A search request sends the selector, a tab and the query, so this reply is keyed by
		// /find, a tab and cats.
		app.replies.put("/find\tcats", "1Cat list\t/c\th\t70\r\n.\r\n");
		// The search engine setting is a gopher address, and its selector receives the query.
		start(app.address("/find"));
		app.link("text:" + at + ";/t.txt");
		app.page("a&lt;b");
		app.menu("Search");
		app.type("Search...", "cats");
		app.page(">Cat list</a>");
		// A search link asks for its own query and sends it to its own selector.
		app.link("search:" + at + ";/s");
		app.type("Search...", "dogs");
		app.waitFor("search request", () -> app.requests.contains("/s\tdogs"));
	}

	@Test
	public void searchNeedsEngineAndQuery() throws Exception {
		start("");
		app.menu("Search");
		// With no engine set, Search asks the user to edit Settings; an empty query from a search
		// link is refused and no request is sent.
		app.shows("Edit Search engine in Settings");
		app.link("search:" + at + ";/s");
		app.type("Search...", "");
		app.shows("You have to enter a search string");
		assertFalse(app.requests.toString().contains("/s"));
	}
}
