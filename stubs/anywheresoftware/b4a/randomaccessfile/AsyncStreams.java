/* Stand-in for the B4A runtime's AsyncStreams: reads and writes streams on background threads and raises <prefix>_NewData / _Terminated / _Error on the main thread. */
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncStreams {
	private Conn conn;

	public void Initialize(BA ba, InputStream in, OutputStream out, String prefix) {
		conn = new Conn(ba, in, out, prefix, this);
		Thread t = new Thread(conn);
		t.setDaemon(true);
		t.start();
	}

	public boolean IsInitialized() {
		return conn != null;
	}

	public void Write(final byte[] data) {
		final Conn c = conn;
		c.writer.execute(() -> {
			try {
				c.out.write(data);
				c.out.flush();
			} catch (IOException e) {
				c.post(e, "_error");
			}
		});
	}

	/** Closes both streams; no event is raised after this. */
	public void Close() throws IOException {
		conn.closed = true;
		conn.writer.shutdown();
		conn.in.close();
		conn.out.close();
	}

	/** One Initialize: its streams, its threads and whether it was closed. */
	private static final class Conn implements Runnable {
		final BA ba;
		final InputStream in;
		final OutputStream out;
		final String prefix;
		final Object sender;
		final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r);
			t.setDaemon(true);
			return t;
		});
		volatile boolean closed;

		Conn(BA ba, InputStream in, OutputStream out, String prefix, Object sender) {
			this.ba = ba;
			this.in = in;
			this.out = out;
			this.prefix = prefix;
			this.sender = sender;
		}

		public void run() {
			byte[] buf = new byte[8192];
			try {
				for (int n; (n = in.read(buf)) != -1; )
					post(null, "_newdata", Arrays.copyOf(buf, n));
				post(null, "_terminated");
			} catch (IOException e) {
				post(e, "_error");
			}
		}

		/** Raises prefix + event on the main thread unless closed by then; e becomes the last exception. */
		void post(final Exception e, final String event, final Object... args) {
			BA.handler().post(() -> {
				if (closed)
					return;
				if (e != null)
					ba.setLastException(e);
				ba.raiseEvent(sender, prefix + event, args);
			});
		}
	}
}
