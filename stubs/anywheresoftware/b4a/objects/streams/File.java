/* Stand-in for the B4A runtime's File: static file helpers over the internal folder, the assets ("AssetsDir") and content URIs ("ContentDir"). */
package anywheresoftware.b4a.objects.streams;

import android.content.Context;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
	public static String virtualAssetsFolder;
	private static final String ASSETS = "AssetsDir", CONTENT = "ContentDir";

	private static Context ctx() {
		return BA.activity != null ? BA.activity : BA.applicationContext;
	}

	public static String getDirInternal() {
		return ctx().getFilesDir().getAbsolutePath();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirDefaultExternal() {
		return ctx().getExternalFilesDir(null).getAbsolutePath();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).getPath();
	}

	public static boolean Exists(String dir, String fileName) {
		if (!ASSETS.equals(dir))
			return new java.io.File(dir, fileName).exists();
		try {
			ctx().getAssets().open(fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStream in = ASSETS.equals(dir) ? ctx().getAssets().open(fileName)
				: CONTENT.equals(dir) ? ctx().getContentResolver().openInputStream(Uri.parse(fileName))
				: new FileInputStream(new java.io.File(dir, fileName));
		return AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStream out = CONTENT.equals(dir) ? ctx().getContentResolver().openOutputStream(Uri.parse(fileName), append ? "wa" : "wt")
				: new FileOutputStream(new java.io.File(dir, fileName), append);
		return AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), out);
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Copy2(OpenInput(dir, fileName).getObject(), out);
		return out.toString("UTF-8");
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		WriteBytes(dir, fileName, text.getBytes(StandardCharsets.UTF_8));
	}

	public static void WriteBytes(String dir, String fileName, byte[] data) throws IOException {
		try (OutputStream out = OpenOutput(dir, fileName, false).getObject()) {
			out.write(data);
		}
	}

	/** Reads a properties-style file (key=value lines). */
	public static Map ReadMap(String dir, String fileName) throws IOException {
		Properties p = new Properties();
		try (InputStreamReader r = new InputStreamReader(OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8)) {
			p.load(r);
		}
		Map m = new Map();
		m.Initialize();
		for (String key : p.stringPropertyNames())
			m.Put(key, p.getProperty(key));
		return m;
	}

	public static List ReadList(String dir, String fileName) throws IOException {
		List l = new List();
		l.Initialize();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null; )
				l.Add(line);
		}
		return l;
	}

	public static void WriteList(String dir, String fileName, List list) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getSize(); i++)
			sb.append(list.Get(i)).append('\n');
		WriteString(dir, fileName, sb.toString());
	}

	public static void Copy(String dir1, String fileName1, String dir2, String fileName2) throws IOException {
		Copy2(OpenInput(dir1, fileName1).getObject(), OpenOutput(dir2, fileName2, false).getObject());
	}

	/** Copies in to out, then closes both. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		// Unlike B4A's File.Copy2, which closes only the input stream, this one also closes the
		// output stream, so File.Copy and any other caller get both streams back closed.
		try (in; out) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1; )
				out.write(buf, 0, n);
		}
	}

	public static class TextWriterWrapper extends AbsObjectWrapper<Writer> {
		public void Initialize(OutputStream out) {
			setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
		}

		public void WriteLine(String text) throws IOException {
			getObject().write(text + "\n");
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
}
