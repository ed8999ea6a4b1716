package screen.ruocco;

import android.content.Context;
import android.media.MediaPlayer;

// code for sounds and start or stop them.
public class Sounds {

	private MediaPlayer electricSound;

	public void sElectric(Context context) {
		stElectric();
		// start electric sound using MediaPlayer
		electricSound = MediaPlayer.create(context, R.raw.crash);
		// MediaPlayer.create returns null on failure, so playback is skipped then.
		if (electricSound != null)
			electricSound.start();
	}

	public void stElectric() {
		// stop electric sound if playing
		if (electricSound != null) {
			electricSound.stop();
			electricSound.release();
			// Clearing the field makes later stop calls do nothing.
			electricSound = null;
		}
	}

}
