/*
 * Shows a CreateArea, built with this activity as its context, as the activity's whole content
 * view.
 */
package screen.ruocco;

import android.app.Activity;
import android.os.Bundle;

public class ScreenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new CreateArea(this));
	}
}
