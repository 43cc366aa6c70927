package unnamed;

import android.content.Intent;

/** Gets the activity results that BaseActivity receives. */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
