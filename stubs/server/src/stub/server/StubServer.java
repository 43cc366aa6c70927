/*
 * Stand-in for the app's backend, which cannot be had: a small working server on the JDK's
 * com.sun.net.httpserver. Its state lives in memory, seeded from stubs/server/data.json, and every
 * answer is computed from that state and the request. Tests start it in-process; on its own it
 * runs with `mvn -q exec:java` (port 8383, or the first argument).
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class StubServer {
	/** One endpoint: it reads the request and the state, and gives the answer. */
	public interface Handler {
		Answer handle(Request request) throws Exception;
	}

	public final State state;
	private final Map<String, Handler> routes = new HashMap<>();
	private HttpServer http;

	public StubServer() throws Exception {
		this(new File(System.getProperty("stub.data", "stubs/server/data.json")));
	}

	public StubServer(File data) throws Exception {
		state = new State(new String(Files.readAllBytes(data.toPath()), "UTF-8"));
		AppApi.register(this);
		HomeApi.register(this);
		FormApi.register(this);
		ContentApi.register(this);
		AccountApi.register(this);
		ShopApi.register(this);
		SocialApi.register(this);
	}

	/** Routes a path such as "/passport/UserLogin" whatever its case and page extension. */
	public void route(String path, Handler handler) {
		routes.put(key(path), handler);
	}

	private static String key(String path) {
		int slash = path.lastIndexOf('/');
		int dot = path.lastIndexOf('.');
		if (dot > slash)
			path = path.substring(0, dot);
		return path.toLowerCase(Locale.ROOT);
	}

	/** Starts on the port (0 picks a free one) of 127.0.0.1. */
	public StubServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.start();
		return this;
	}

	public void stop() {
		if (http != null)
			http.stop(0);
	}

	/** The base URL the app must be given, without a trailing "/". */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	private void serve(HttpExchange exchange) throws IOException {
		Answer answer;
		try {
			String path = exchange.getRequestURI().getPath();
			Handler handler = routes.get(key(path));
			if (handler == null && path.toLowerCase(Locale.ROOT).startsWith("/img/"))
				handler = Images.HANDLER;
			if (handler == null) {
				answer = new Answer(404, "text/plain", "no such page: " + path);
			} else {
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
					body.write(buffer, 0, n);
				Request request = new Request(state, path, exchange.getRequestURI().getRawQuery(),
						exchange.getRequestMethod(), new String(body.toByteArray(), "UTF-8"));
				synchronized (state) {
					answer = handler.handle(request);
				}
			}
		} catch (Exception e) {
			answer = new Answer(500, "text/plain", String.valueOf(e));
		}
		exchange.getResponseHeaders().set("Content-Type", answer.type);
		exchange.sendResponseHeaders(answer.code, answer.body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer.body);
		out.close();
	}

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8383);
		System.out.println("stand-in server at " + server.url());
	}
}
