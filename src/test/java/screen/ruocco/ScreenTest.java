/*
 * Launches the app through its launch intent, sends fake accelerometer readings to the registered
 * listeners, and checks each screen by drawing the content view and reading its bottom-right
 * pixel. Each test also counts the MediaPlayer instances that Sounds creates. setUp adds a shadow
 * accelerometer so shakelistener finds one to register with. It records every created player's
 * shadow in played, and gives each media source empty info so the players can prepare.
 */
package screen.ruocco;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import android.content.*;
import android.graphics.*;
import android.hardware.*;
import android.view.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
	Context context = RuntimeEnvironment.getApplication();
	SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	List<ShadowMediaPlayer> played = new ArrayList<>();
	View area;

	@Before
	public void setUp() {
		shadowOf(sm).addSensor(acc);
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	void launch() {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage("screen.ruocco");
		assertEquals(ScreenActivity.class.getName(), intent.getComponent().getClassName());
		area = Robolectric.buildActivity(ScreenActivity.class, intent).setup().get().findViewById(android.R.id.content);
	}

	int corner() { // coloured when the image is stretched
		Bitmap b = Bitmap.createBitmap(area.getWidth(), area.getHeight(), Bitmap.Config.ARGB_8888);
		area.draw(new Canvas(b));
		return b.getPixel(b.getWidth() - 1, b.getHeight() - 1);
	}

	void read(long ms, float... xyz) {
		// Turns milliseconds into the nanosecond timestamps the listener compares.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(xyz).setTimestamp(ms * 1000000).build());
	}

	@Test
	public void launchDrawsFirstScreenWithSound() {
		launch();
		assertEquals(0xFFFF0000, corner());
		assertEquals(1, played.size());
		assertEquals(STARTED, played.get(0).getState());
	}

	@Test
	public void soundsPlayStopAndFailQuietly() {
		Sounds sounds = new Sounds();
		sounds.sElectric(context);
		assertEquals(STARTED, played.get(0).getState());
		sounds.stElectric();
		sounds.stElectric();
		assertEquals(END, played.get(0).getState());
		// With no media info, preparing fails; the test only requires that no exception escapes.
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		sounds.sElectric(context);
		sounds.stElectric();
	}

	@Test
	public void eachShakeMovesToTheNextScreen() {
		launch();
		// After six shakes the screen wraps back to red, the launch colour.
		int[] order = { 0xFF0000FF, 0xFFFF00FF, 0xFFFFFF00, 0xFF00A000, 0xFF00FFFF, 0xFFFF0000 };
		for (int i = 0; i < 6; i++) {
			for (int t = 0; t < 400; t += 100) // a shake: 3 g back and forth
				read(1000 * (i + 1) + t, t % 200 == 0 ? 30 : -30, 0, 0);
			assertEquals(order[i], corner());
			// Includes the player started at launch, plus one for each shake so far.
			assertEquals(i + 2, played.size());
			assertEquals(END, played.get(i).getState());
		}
	}

	@Test
	public void stillOrTiltedIsNoShake() {
		launch();
		read(0, 0, 0, 9.81f);
		// (0, 6.9, 6.9) is about 9.76 m/s², under 1 g.
		read(200, 0, 6.9f, 6.9f);
		assertEquals(0xFFFF0000, corner());
	}
}
