/*
 * Part of the stand-in backend (see StubServer): the push socket that TuisongService keeps open.
 * A client sends its token as one line; the socket then sends it, one JSON object per line, each
 * message queued for the user that the token is bound to (/apns/Bind). It opens on a free port
 * at the first /apns/Connect and lives as long as the process.
 */
package stub.server;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

final class PushSocket {
	private final State state;
	private ServerSocket listener;

	PushSocket(State state) {
		this.state = state;
	}

	/** The socket's port; the socket opens at the first call. */
	synchronized int port() throws IOException {
		if (listener == null) {
			listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
			start(() -> {
				try {
					while (true) {
						Socket client = listener.accept();
						start(() -> serve(client));
					}
				} catch (IOException e) {
					// the socket is closed
				}
			});
		}
		return listener.getLocalPort();
	}

	private static void start(Runnable job) {
		Thread thread = new Thread(job);
		thread.setDaemon(true);
		thread.start();
	}

	/** Sends the client its user's new messages every 200 ms, until the client closes. */
	private void serve(Socket client) {
		try (Socket socket = client) {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			String token = in.readLine();
			Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			socket.setSoTimeout(200);
			while (true) {
				JSONArray messages;
				synchronized (state) {
					messages = AppApi.takeMessages(state, state.object("PushTokens").optLong(token));
				}
				for (int i = 0; i < messages.length(); i++)
					out.write(messages.get(i) + "\n");
				out.flush();
				try {
					if (in.read() < 0)
						return;
				} catch (SocketTimeoutException e) {
					// nothing from the client: look again
				}
			}
		} catch (Exception e) {
			// the client is gone
		}
	}
}
