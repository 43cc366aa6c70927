package unnamed;

/** What a link in a page means (Logger.handleUrl). */
public final class UrlAction {
	public ActionType type;
	/** The action's index or the group's id. */
	public String value;
	/** The web view loads the link itself. */
	public boolean loadInWebView;
}
