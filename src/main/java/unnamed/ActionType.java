package unnamed;

/** The kinds of link in a page (UrlAction). */
public enum ActionType {
	/** "action:N": the configuration's action N. */
	ACTION,
	/** "actiongroup:N": the home group with id N. */
	ACTIONGROUP,
	/** "actionitems:N": the group with id N, fetched from the server. */
	ACTIONITEMS,
	/** Any other link. */
	LINK
}
