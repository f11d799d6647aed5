/* Stand-in for the B4A runtime's Socket: a TCP client that connects on a background thread and raises <event>_Connected(success). */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketWrapper extends AbsObjectWrapper<Socket> {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName;
		setObject(new Socket());
	}

	public void Connect(final BA ba, final String host, final int port, final int timeoutMs) {
		final Socket s = getObject();
		new Thread(() -> {
			try {
				s.connect(new InetSocketAddress(host, port), timeoutMs);
				ba.raiseEventFromDifferentThread(this, eventName + "_connected", true);
			} catch (Exception e) {
				ba.setLastException(e);
				ba.raiseEventFromDifferentThread(this, eventName + "_connected", false);
			}
		}).start();
	}

	public InputStream getInputStream() throws IOException {
		return getObject().getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return getObject().getOutputStream();
	}

	public void Close() throws IOException {
		getObject().close();
	}
}
