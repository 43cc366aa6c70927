package unnamed;

import android.os.Bundle;

/** Writes a view's state into the bundle BaseActivity saves. */
public interface StateSaver {
	void saveState(Bundle state);
}
