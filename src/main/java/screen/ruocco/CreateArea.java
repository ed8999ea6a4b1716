package screen.ruocco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CreateArea extends RelativeLayout {
	private Sounds soundsMan;
	private shakelistener mShaker;
	private int screenr = 0;
	private Handler mHandler;
	private Bitmap pic;

	public CreateArea(Context context) {
		super(context);
		initView();
	}

	public CreateArea(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CreateArea(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		mHandler = new Handler();

		soundsMan = new Sounds(); // Give us sounds
		setWillNotDraw(false); // let onDraw be called
		soundsMan.sElectric(getContext()); // start electric sound

		mShaker = new shakelistener(getContext()); // start shake listener
		mShaker.setOnShakeListener(new shakelistener.OnShakeListener() {
			public void onShake() {
				changescreen();
			}
		});
	}

	private void changescreen() { // called on shake: move to the next screen
		// Wrapping past 5 is done in drawScreenBitmap.
		screenr++;
		soundsMan.sElectric(getContext()); // aply sound
		invalidate();
		requestLayout(); // and change the screen background
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		drawScreenBitmap(canvas, width, height);
	}

	private void drawScreenBitmap(Canvas canvas, int width, int height) {
		// screenr is only ever incremented, on shake, so it can reach 6 before the next draw.
		// Resetting it here keeps it in 0 to 5, the six screens.
		if (screenr > 5) { // wrap around after the last screen
			screenr = 0;
		}

		// The index does not follow the drawable names: index 2 shows screen5, 4 shows screen1,
		// and 5 shows screen4.
		if (screenr == 0)
			pic = makeBitmap(R.drawable.screen);
		if (screenr == 1)
			pic = makeBitmap(R.drawable.screen2);
		if (screenr == 2)
			pic = makeBitmap(R.drawable.screen5);
		if (screenr == 3)
			pic = makeBitmap(R.drawable.screen3);
		if (screenr == 4)
			pic = makeBitmap(R.drawable.screen1);
		if (screenr == 5)
			pic = makeBitmap(R.drawable.screen4);

		// This stretches the image to the view size, ignoring aspect ratio. The decode and the
		// scaling are repeated on every draw.
		Bitmap img = Bitmap.createScaledBitmap(pic, width, height, true); // make
																		// png
																		// to
																		// fit

		canvas.drawBitmap(img, 0, 0, null);
	}

	private Bitmap makeBitmap(int resId) {
		return BitmapFactory.decodeResource(getResources(), resId);
	}

}
