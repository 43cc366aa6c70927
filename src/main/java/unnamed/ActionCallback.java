package unnamed;

/** Told by BaseActivity when its content must be shown anew. */
public interface ActionCallback {
	void onAction();
}
