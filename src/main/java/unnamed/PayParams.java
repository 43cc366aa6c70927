package unnamed;

/** What the pay list asks the server to pay for, taken from the action that opened it. */
public final class PayParams {
	/** The server of the action; "" for the configured one. */
	public String serverUrl;
	public int actionId;
	public String sourceId;
	public int zid;
	/** Further parameters, each starting with "&"; "" for none. */
	public String extraParams;
	/** Sent to the server, and the result code the pay list closes with once paid. */
	public int uiControl;
	/** The action's cache time: below 0 the answer may not be cached. */
	public int requestMode;
}
