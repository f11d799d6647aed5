/*
 * Robolectric tests of the bookmarks page, driven through TestApp against a local gopher responder
 * whose home menu is a single info line. Each test starts at the home page, opens the bookmarks
 * list from the drawer, and checks both the visible rows and the contents of book.csv in the
 * internal folder. The tests expect book.csv to start as BOOK, which holds two categories and
 * three entries. A collapsed tree therefore shows two rows and an expanded one shows five.
 */
package xqtr.gophrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
	/**
	 * Each line is category, address, name; rows group entries under their category in the order
	 * the categories first appear.
	 */
	private static final String BOOK = "Gopher,gopher.floodgap.com,Floodgap\nGopher,sdf.org,SDF\nSearch,gopher.floodgap.com/v2,Veronica-2\n";
	private TestApp app;

	@Before
	public void setUp() throws Exception {
		app = new TestApp();
		// The empty selector is the home page; the reply is one info line followed by the
		// terminating dot line.
		app.replies.put("", "iWelcome home\t\t\t\r\n.\r\n");
		app.start("homepage", app.address(""));
		app.page("Welcome home");
	}

	@After
	public void tearDown() throws Exception {
		app.close();
	}

	private fontpage open() throws Exception {
		app.drawer(" Bookmarks");
		return app.main()._pfont;
	}

	/**
	 * Reads the text of every row view once the UI is idle, each followed by a comma, so an empty
	 * list gives an empty string.
	 */
	private String rows() throws Exception {
		app.idle();
		ViewGroup list = app.main()._pfont._clv._content;
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++)
			s.append(((TextView) list.getChildAt(i)).getText()).append(',');
		return s.toString();
	}

	@Test
	public void listsBookmarksAsTree() throws Exception {
		open();
		assertEquals("Bookmarks", app.activity.getTitle().toString());
		assertEquals("Gopher,Search,", rows());
		// Clicking a category toggles it: the first click lists its entries under the header, and
		// the second hides them.
		app.click("Gopher");
		assertEquals("Gopher,Floodgap,SDF,Search,", rows());
		app.click("Gopher");
		assertEquals("Gopher,Search,", rows());
		app.menu("Expand All");
		assertEquals("Gopher,Floodgap,SDF,Search,Veronica-2,", rows());
		app.menu("Collapse All");
		assertEquals("Gopher,Search,", rows());
		StringBuilder many = new StringBuilder(BOOK);
		for (int i = 0; i < 30; i++)
			many.append("Local,host/").append(i).append(",Item ").append(i).append('\n');
		// Thirty more entries under a third category make the expanded list taller than the
		// screen; Refresh re-reads the file.
		File.WriteString(File.getDirInternal(), "book.csv", many.toString());
		app.menu("Refresh");
		assertEquals("Gopher,Search,Local,", rows());
		app.menu("Expand All");
		ScrollView sv = (ScrollView) app.main()._pfont._clv._sv.getObject();
		// After scrolling to the end of the expanded list, the page is expected to show the
		// long-click hint.
		sv.scrollTo(0, app.main()._pfont._clv._content.getHeight());
		app.shows("Long click for Options");
	}

	@Test
	public void opensBookmark() throws Exception {
		app.replies.put("/docs", "iThe docs\t\t\t\r\n.\r\n");
		// A book with one entry that points at the test server, so opening it loads the /docs
		// reply.
		File.WriteString(File.getDirInternal(), "book.csv", "Local," + app.address("/docs") + ",Docs\n");
		open();
		app.click("Local");
		app.click("Docs");
		app.page("The docs");
		assertEquals(app.address("/docs"), app.main()._edturl._gettext());
		// Opening a bookmark returns to the main page, which becomes the top page again.
		assertSame(app.main(), b4xpages._getmanager(null)._toppage());
	}

	@Test
	public void addsBookmarkOfCurrentSite() throws Exception {
		app.menu("Add Bookmark");
		app.click("Ok");
		// With no edits, Add Bookmark appends the current address as both address and name, under
		// the Gopher category.
		assertEquals(BOOK + "Gopher," + app.address("") + "," + app.address("") + "\n", app.internal("book.csv"));
		app.click("Gopher");
		// The new entry appears in file order, after the two existing Gopher entries.
		assertEquals("Gopher,Floodgap,SDF," + app.address("") + ",Search,", rows());
	}

	@Test
	public void newBookmarkNeedsAddressAndName() throws Exception {
		fontpage p = open();
		app.menu("New");
		assertTrue(p._edtaddress._lblv.view().isShown());
		assertEquals("Address", p._edtaddress._lblv.getText());
		// Shrinking the window checks that the dialog's bottom edge follows the content view's new
		// bottom.
		app.activity.getWindow().setLayout(-1, 400); // the soft keyboard shrinks the window (adjustResize)
		app.waitFor("the dialog above the keyboard", () -> p._dialog._base.getTop() + p._dialog._base.getHeight() == app.activity.findViewById(android.R.id.content).getHeight());
		app.click("Ok");
		// An empty form is rejected, and so is one with only an address; the file stays unchanged
		// after both attempts.
		app.shows("Invalid address or name.");
		app.menu("New");
		p._edtaddress._gettextfield().setText("host.org/x");
		app.click("Ok");
		app.shows("Invalid address or name.");
		assertEquals(BOOK, app.internal("book.csv"));
		app.menu("New");
		p._edtcategory.setText("My, Cat");
		p._edtaddress._gettextfield().setText("host.org/x");
		p._edtname._gettextfield().setText("Name, with comma");
		app.click("Ok");
		// Each comma in the category or name becomes a space, so "My, Cat" turns into "My  Cat"
		// and the line keeps exactly three fields.
		assertEquals(BOOK + "My  Cat,host.org/x,Name  with comma\n", app.internal("book.csv"));
		assertEquals("Gopher,Search,My  Cat,", rows());
	}

	@Test
	public void deletesExactlyItsOwnLine() throws Exception {
		// Two lines share the same address and name under different categories, and one address is
		// a full gopher URL, so a delete must remove only the one line that was clicked.
		String book = "Gopher,gopher://sdf.org:70/,SDF\nGopher,host.org,Host\nAgain,host.org,Host\n";
		File.WriteString(File.getDirInternal(), "book.csv", book);
		open();
		app.menu("Expand All");
		app.longClick("SDF");
		app.click("Delete");
		// Answering No leaves the file untouched.
		app.click("No");
		assertEquals(book, app.internal("book.csv"));
		app.longClick("SDF");
		app.click("Delete");
		app.click("Yes");
		app.longClick("Host"); // the last one, under Again
		app.click("Delete");
		app.click("Yes");
		assertEquals("Gopher,host.org,Host\n", app.internal("book.csv"));
		// The emptied Again header stays in the list until Refresh rebuilds the list from the
		// file.
		assertEquals("Gopher,Host,Again,", rows());
		app.menu("Refresh");
		assertEquals("Gopher,", rows());
		app.longClick("Gopher");
		// Long-clicking a category header shows a message instead of the options.
		app.shows("Not applicable to categories.");
	}

	@Test
	public void exportsBookmarks() throws Exception {
		open();
		app.menu("Export");
		// A null answer to the picker makes the export fail with a message.
		app.answer(null);
		app.shows("Couldn't export Bookmark File");
		java.io.File out = new java.io.File(File.getDirInternal(), "out.csv");
		app.menu("Export");
		// The intent returned by answer shows that Export uses CREATE_DOCUMENT, and the chosen
		// file then holds exactly BOOK.
		assertEquals("android.intent.action.CREATE_DOCUMENT", app.answer(Uri.fromFile(out)).getAction());
		assertEquals(BOOK, new String(Files.readAllBytes(out.toPath())));
	}

	@Test
	public void importsBookmarksAfterYes() throws Exception {
		open();
		Uri uri = app.shared("in.csv", "New,host.org,Host\n");
		app.menu("Import");
		app.answer(uri);
		// Cancelling the confirmation after a file is picked keeps the old book; Yes replaces the
		// whole book with the picked file.
		app.click("Cancel");
		assertEquals(BOOK, app.internal("book.csv"));
		app.menu("Import");
		assertEquals("android.intent.action.GET_CONTENT", app.answer(uri).getAction());
		app.click("Yes");
		assertEquals("New,host.org,Host\n", app.internal("book.csv"));
		assertEquals("New,", rows());
	}
}
