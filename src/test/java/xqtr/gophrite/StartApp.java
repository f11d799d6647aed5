package xqtr.gophrite;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric with the home page given as -Dhome=host:port[/selector], prints
 * the window title, the address bar and page.htm, and saves the window as target/start.png. Run
 * with: mvn test -Dtest=StartApp -Dhome=127.0.0.1:7070 (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		String home = System.getProperty("home");
		assertNotNull("give the home page: -Dhome=127.0.0.1:7070", home);
		TestApp app = new TestApp().start("homepage", home);
		app.waitFor("the home page", () -> File.Exists(File.getDirInternal(), "page.htm"));
		for (int i = 0; i < 20; i++)
			app.idle();
		System.out.println("Title: " + app.activity.getTitle());
		System.out.println("Address: " + app.main()._edturl._gettext());
		System.out.println(app.internal("page.htm"));
		View root = app.activity.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/start.png");
		app.close();
	}
}
