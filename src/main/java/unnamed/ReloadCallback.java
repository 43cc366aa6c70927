package unnamed;

/** Told by BaseActivity when its content must be loaded again from the server. */
public interface ReloadCallback {
	void onReload();
}
