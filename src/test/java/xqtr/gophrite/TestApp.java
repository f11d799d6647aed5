package xqtr.gophrite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** Starts the app as a user would, with given settings, against a gopher server on 127.0.0.1. */
public class TestApp implements AutoCloseable {
	public final HashMap<String, String> replies = new HashMap<>();
	public final ArrayList<String> requests = new ArrayList<>();
	private final ServerSocket server;
	public ActivityController<anormal> controller;
	public anormal activity;

	public TestApp() throws Exception {
		server = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(this::serve);
		t.setDaemon(true);
		t.start();
	}

	/** host:port of the test server, with an optional selector. */
	public String address(String selector) {
		return "127.0.0.1:" + server.getLocalPort() + selector;
	}

	private void serve() {
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				InputStream in = s.getInputStream();
				StringBuilder line = new StringBuilder();
				for (int c; (c = in.read()) != -1 && c != '\n';)
					if (c != '\r')
						line.append((char) c);
				String selector = line.toString();
				synchronized (requests) {
					requests.add(selector);
				}
				String reply = replies.get(selector);
				OutputStream out = s.getOutputStream();
				out.write((reply == null ? "3Not found\t\terror.host\t1\r\n.\r\n" : reply).getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
			} catch (Exception e) {
				// closed
			}
		}
	}

	/** Writes settings.dat (key, value, key, value...) and starts the launcher Activity. */
	public TestApp start(Object... settings) throws Exception {
		BA.applicationContext = RuntimeEnvironment.getApplication();
		BA.activity = null; // an earlier test's Activity would point File at that test's folder
		java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
		roots.setAccessible(true); // FileProvider caches an earlier test's files dir as its root
		((java.util.Map<?, ?>) roots.get(null)).clear();
		java.lang.reflect.Field waiters = BA.class.getDeclaredField("waiters");
		waiters.setAccessible(true); // subs an earlier test left waiting must not catch this test's events
		((java.util.List<?>) waiters.get(null)).clear();
		keyvaluestore kvs = new keyvaluestore();
		kvs._initialize(new BA(null, null, null, "test"), File.getDirInternal(), "settings.dat");
		for (int i = 0; i < settings.length; i += 2)
			kvs._put((String) settings[i], settings[i + 1]);
		controller = Robolectric.buildActivity(anormal.class).setup();
		activity = controller.get();
		idle();
		return this;
	}

	public b4xmainpage main() {
		return b4xpages._mainpage(null);
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
	}

	/** Runs the main Looper (and its clock) until cond holds; fails after 10 s. */
	public void waitFor(String what, BooleanSupplier cond) throws Exception {
		for (int i = 0; i < 500; i++) {
			idle();
			if (cond.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("Timed out waiting for " + what);
	}

	public TextView find(String text) {
		return find(activity.getWindow().getDecorView(), text);
	}

	private static TextView find(View v, String text) {
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text))
			return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text);
				if (t != null)
					return t;
			}
		return null;
	}

	/** Waits until a shown view holds text, e.g. a toast. */
	public TextView shows(String text) throws Exception {
		waitFor("\"" + text + "\" on screen", () -> find(text) != null);
		return find(text);
	}

	public void click(String text) throws Exception {
		shows(text).performClick();
		idle();
	}

	/** Opens the drawer with the action bar's home button and clicks its entry. */
	public void drawer(String entry) throws Exception {
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		click(entry);
	}

	/** Types text into the input dialog's field (beside the label) and clicks Ok. */
	public void type(String label, String text) throws Exception {
		((TextView) ((ViewGroup) shows(label).getParent()).getChildAt(1)).setText(text);
		click("Ok");
	}

	public void menu(String title) {
		Menu m = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < m.size(); i++) {
			MenuItem item = m.getItem(i);
			if (item.getTitle().toString().equals(title)) {
				activity.onOptionsItemSelected(item);
				idle();
				return;
			}
		}
		throw new AssertionError("No menu item " + title);
	}

	public void longClick(String text) throws Exception {
		shows(text).performLongClick();
		idle();
	}

	/** The next Activity the app started, e.g. a browser or share intent. */
	public Intent started() throws Exception {
		waitFor("a started activity", () -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Answers the picker the app started for a result, with data (null = cancelled); returns its intent. */
	public Intent answer(Uri data) throws Exception {
		waitFor("a picker", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult r = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(r.intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
				data == null ? null : new Intent().setData(data));
		idle();
		return r.intent;
	}

	/** Follows a link of the page as the WebView would. */
	public boolean link(String url) {
		WebView wv = main()._wv.getObject();
		boolean handled = shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, url);
		idle();
		return handled;
	}

	/** A file put in the shared folder, as the picker's content URI. */
	public Uri shared(String name, String text) throws Exception {
		java.io.File f = new java.io.File(File.getDirInternal() + "/shared", name);
		f.getParentFile().mkdirs();
		java.nio.file.Files.write(f.toPath(), text.getBytes());
		return androidx.core.content.FileProvider.getUriForFile(activity, "xqtr.gophrite.provider", f);
	}

	public String internal(String file) throws Exception {
		return File.ReadString(File.getDirInternal(), file);
	}

	/** Waits for the page whose WebView loads page.htm with the text. */
	public String page(String text) throws Exception {
		waitFor("page.htm with " + text, () -> {
			try {
				return File.Exists(File.getDirInternal(), "page.htm") && internal("page.htm").contains(text);
			} catch (Exception e) {
				return false;
			}
		});
		return internal("page.htm");
	}

	@Override
	public void close() throws Exception {
		server.close();
	}
}
