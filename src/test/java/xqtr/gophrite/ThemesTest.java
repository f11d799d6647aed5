/*
 * Exercises the theme page, whose index themes.csv holds lines of category, stylesheet file and
 * theme name. Tests write the index and stylesheets into the internal folder before opening the
 * page. They then click categories and themes, use long-click options and the New, Import and
 * Export menu items, and answer each picker through TestApp. Results are checked in themes.csv,
 * the page's selected theme and settings, and on-screen messages.
 */
package xqtr.gophrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
	/**
	 * One line: category Default, file gophrite-orange.css, name Orange. exportsAndImportsIndex
	 * shows this is the index a fresh start holds.
	 */
	private static final String CSV = "Default,gophrite-orange.css,Orange\n";
	private TestApp app;

	@Before
	public void setUp() throws Exception {
		app = new TestApp();
		app.replies.put("", "iWelcome home\t\t\t\r\n.\r\n");
		app.start("homepage", app.address(""));
		app.page("Welcome home");
	}

	@After
	public void tearDown() throws Exception {
		app.close();
	}

	private themepage open() throws Exception {
		app.drawer(" Themes");
		app.shows("Default");
		return app.main()._ptheme;
	}

	private String exported(String menuOrItem) throws Exception {
		java.io.File out = new java.io.File(File.getDirInternal(), "out");
		// null exports the whole index through the menu; otherwise the click picks Export in a
		// theme's long-click options.
		if (menuOrItem == null)
			app.menu("Export");
		else
			app.click(menuOrItem);
		// The file URI answers the CREATE_DOCUMENT picker, and the method returns whatever the app
		// wrote there.
		assertEquals("android.intent.action.CREATE_DOCUMENT", app.answer(Uri.fromFile(out)).getAction());
		return new String(Files.readAllBytes(out.toPath()));
	}

	@Test
	public void appliesTheme() throws Exception {
		File.WriteString(File.getDirInternal(), "themes.csv", CSV + "Mine,night.css,Night\n");
		File.WriteString(File.getDirInternal(), "night.css", "body{}");
		open();
		assertEquals("Theme Styles", app.activity.getTitle().toString());
		// A category's themes stay hidden until the category is clicked.
		assertNull(app.find("Night"));
		app.click("Mine");
		app.click("Night");
		app.shows("Applied Night theme.");
		assertEquals("night.css", app.main()._selectedtheme);
		assertEquals("night.css", app.main()._kvs._get("theme"));
		// The regenerated page.htm links the chosen stylesheet; the trailing quote matches the end
		// of the reference.
		app.page("/night.css\"");
	}

	@Test
	public void addsNewTheme() throws Exception {
		themepage p = open();
		app.menu("New");
		// New asks for a stylesheet through GET_CONTENT, answered with a FileProvider URI of the
		// shared copy.
		assertEquals("android.intent.action.GET_CONTENT", app.answer(app.shared("blue.css", "a{color:blue}")).getAction());
		app.shows("New Theme");
		assertEquals("Default", p._edtcategory.getText());
		// The category field defaults to, and suggests, the existing categories.
		assertEquals("Default", ((android.widget.AutoCompleteTextView) p._edtcategory.getObject()).getAdapter().getItem(0));
		p._edtcategory.setText("My, cat");
		p._edtname._gettextfield().setText("Blue, dark");
		app.click("OK");
		assertEquals("a{color:blue}", app.internal("blue.css"));
		// Commas become spaces so the CSV keeps three fields: "My, cat" becomes "My  cat" and
		// "Blue, dark" becomes "Blue  dark".
		assertEquals(CSV + "My  cat,blue.css,Blue  dark\n", app.internal("themes.csv"));
		app.click("My  cat");
		app.shows("Blue  dark");
	}

	@Test
	public void exportsAndDeletesTheme() throws Exception {
		String light = "Mine,gophrite-orange.css,Light\n";
		File.WriteString(File.getDirInternal(), "themes.csv", CSV + light);
		open();
		app.click("Default");
		app.longClick("Orange");
		assertEquals(app.internal("gophrite-orange.css"), exported("Export"));
		app.longClick("Orange");
		app.click("Delete");
		app.click("No");
		// No leaves the index as it was. Yes removes only Orange's line, keeping Light even though
		// it uses the same file.
		assertEquals(CSV + light, app.internal("themes.csv"));
		app.longClick("Orange");
		app.click("Delete");
		app.click("Yes");
		assertEquals(light, app.internal("themes.csv"));
		assertNull(app.find("Orange"));
	}

	@Test
	public void exportsAndImportsIndex() throws Exception {
		open();
		// Exporting the index writes exactly the default CSV.
		assertEquals(CSV, exported(null));
		Uri uri = app.shared("in.csv", "Imported,n.css,N\n");
		app.menu("Import");
		app.answer(uri);
		// Cancel in the import confirmation keeps the index; Yes replaces it wholesale.
		app.click("Cancel");
		assertEquals(CSV, app.internal("themes.csv"));
		app.menu("Import");
		app.answer(uri);
		app.click("Yes");
		assertEquals("Imported,n.css,N\n", app.internal("themes.csv"));
		app.shows("Imported");
	}

	@Test
	public void refusesMissingFileEmptyFieldsAndCategoryOptions() throws Exception {
		File.WriteString(File.getDirInternal(), "themes.csv", CSV + "Mine,gone.css,Gone\n");
		themepage p = open();
		app.click("Mine");
		app.click("Gone");
		app.shows("File: gone.css doesn't exist!");
		// A theme whose file is missing is refused, and the default stays selected.
		assertEquals("gophrite-orange.css", app.main()._selectedtheme);
		app.longClick("Mine");
		// Long-clicking a category offers no options.
		app.shows("Not applicable to categories.");
		app.menu("New");
		app.answer(app.shared("x.css", "x"));
		// An empty name, and then an empty category, each block the new theme, and themes.csv is
		// unchanged.
		app.click("OK");
		app.shows("Invalid name.");
		app.menu("New");
		app.answer(app.shared("x.css", "x"));
		p._edtname._gettextfield().setText("X");
		p._edtcategory.setText("");
		app.click("OK");
		app.shows("Invalid category");
		assertEquals(CSV + "Mine,gone.css,Gone\n", app.internal("themes.csv"));
		app.click("Default");
		app.longClick("Orange");
		app.click("Export");
		// A cancelled picker gives one message for a theme export and another for the index
		// export.
		app.answer(null);
		app.shows("File couldn't be exported!");
		app.menu("Export");
		app.answer(null);
		app.shows("Couldn't export Theme File");
	}
}
