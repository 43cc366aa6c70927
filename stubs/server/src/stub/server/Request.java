/* Part of the stand-in backend (see StubServer): one request, its parameters and its user. */
package stub.server;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class Request {
	public final String path;
	public final String method;
	public final String body;
	private final State state;
	private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	Request(State state, String path, String query, String method, String body) throws Exception {
		this.state = state;
		this.path = path;
		this.method = method.toUpperCase(Locale.ROOT);
		this.body = body;
		parse(query);
		if (body != null && body.length() > 0 && !body.trim().startsWith("{") && body.indexOf('=') > 0)
			parse(body);
	}

	private void parse(String query) throws Exception {
		if (query == null)
			return;
		for (String pair : query.split("&")) {
			if (pair.length() == 0)
				continue;
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			params.put(name, value);
		}
	}

	/** The named parameter, whatever its case; "" when it is absent. */
	public String param(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	public boolean has(String name) {
		return params.containsKey(name);
	}

	public int intParam(String name, int fallback) {
		try {
			return Integer.parseInt(param(name).trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public long longParam(String name, long fallback) {
		try {
			return Long.parseLong(param(name).trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	/** The account whose login string the request carries, or null. */
	public JSONObject user() {
		return state.accountByLogin(param("LoginStr"));
	}
}
