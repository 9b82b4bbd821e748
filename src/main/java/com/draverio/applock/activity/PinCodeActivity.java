/*
 * Collects a four-digit PIN twice on an on-screen keypad and saves it once both entries match.
 * Every key press edits editTextPincode, then EllipseChecked redraws the four dots and
 * passcodeChecked acts only when the field holds exactly four characters. The first full entry is
 * copied into passcode1 and the field is cleared. The second is compared with it: a match saves
 * the PIN through LockDataManager and finishes, while a mismatch shows an error for one second and
 * then clears the field. onTouch only recolors digit keys while they are pressed.
 */
package com.draverio.applock.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.draverio.applock.R;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.databinding.ActivityPincodeBinding;

public class PinCodeActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Empty and filled dot images, loaded once in onCreate and swapped by EllipseChecked.
	 */
	Drawable mDrawableEllipseUnChecked, mDrawableEllipseChecked;
	private ActivityPincodeBinding binding;

	/**
	 * Empty while the first entry is being typed; after that it holds the first four digits. A
	 * mismatch keeps it, so the user retries only the confirmation.
	 */
	public String passcode1 = "";
	/**
	 * onClick enforces this limit, and it matches the four dot views that EllipseChecked draws.
	 */
	public static final int USER_PIN_MAX_CHAR = 4;
	/**
	 * Cached field length, refreshed at the start of EllipseChecked and passcodeChecked before
	 * use.
	 */
	int passlen = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_pincode);

		mDrawableEllipseUnChecked = this.getResources().getDrawable(R.drawable.pincode_circle);
		mDrawableEllipseChecked = this.getResources().getDrawable(R.drawable.pincode_circle2);

		configureViews();
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	private void configureViews() {
		getWindow().setStatusBarColor(Color.BLACK);
		// Each digit key gets both listeners: the click appends its digit and the touch recolors
		// its label.
		binding.oneButton.setOnClickListener(this);
		binding.oneButton.setOnTouchListener(this);
		binding.twoButton.setOnClickListener(this);
		binding.twoButton.setOnTouchListener(this);
		binding.threeButton.setOnClickListener(this);
		binding.threeButton.setOnTouchListener(this);
		binding.fourButton.setOnClickListener(this);
		binding.fourButton.setOnTouchListener(this);
		binding.fiveButton.setOnClickListener(this);
		binding.fiveButton.setOnTouchListener(this);
		binding.sixButton.setOnClickListener(this);
		binding.sixButton.setOnTouchListener(this);
		binding.sevenButton.setOnClickListener(this);
		binding.sevenButton.setOnTouchListener(this);
		binding.eightButton.setOnClickListener(this);
		binding.eightButton.setOnTouchListener(this);
		binding.nineButton.setOnClickListener(this);
		binding.nineButton.setOnTouchListener(this);
		binding.zeroButton.setOnClickListener(this);
		binding.zeroButton.setOnTouchListener(this);
		binding.deleteButton.setOnClickListener(this);
		binding.deleteButton.setOnTouchListener(this);

		// onTouch has no branch for the delete and delete-all keys, so touching them leaves their
		// color unchanged.
		binding.deleteAllButton.setOnTouchListener(this);
		binding.deleteAllButton.setOnClickListener(this);
	}


	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	private void EllipseChecked() {
		// Lengths 0 to 4 fill that many dots from the left; for example, a length of 2 fills
		// circles 1 and 2 and empties 3 and 4.
		passlen = binding.editTextPincode.getText().length();
		if (passlen == 0) {
			binding.imageviewCircle1.setImageDrawable(mDrawableEllipseUnChecked);
			binding.imageviewCircle2.setImageDrawable(mDrawableEllipseUnChecked);
			binding.imageviewCircle3.setImageDrawable(mDrawableEllipseUnChecked);
			binding.imageviewCircle4.setImageDrawable(mDrawableEllipseUnChecked);
		} else if (passlen == 1) {
			binding.imageviewCircle1.setImageDrawable(mDrawableEllipseChecked);
			binding.imageviewCircle2.setImageDrawable(mDrawableEllipseUnChecked);
			binding.imageviewCircle3.setImageDrawable(mDrawableEllipseUnChecked);
			binding.imageviewCircle4.setImageDrawable(mDrawableEllipseUnChecked);
		} else if (passlen == 2) {
			binding.imageviewCircle1.setImageDrawable(mDrawableEllipseChecked);
			binding.imageviewCircle2.setImageDrawable(mDrawableEllipseChecked);
			binding.imageviewCircle3.setImageDrawable(mDrawableEllipseUnChecked);
			binding.imageviewCircle4.setImageDrawable(mDrawableEllipseUnChecked);
		} else if (passlen == 3) {
			binding.imageviewCircle1.setImageDrawable(mDrawableEllipseChecked);
			binding.imageviewCircle2.setImageDrawable(mDrawableEllipseChecked);
			binding.imageviewCircle3.setImageDrawable(mDrawableEllipseChecked);
			binding.imageviewCircle4.setImageDrawable(mDrawableEllipseUnChecked);
		} else if (passlen == 4) {
			binding.imageviewCircle1.setImageDrawable(mDrawableEllipseChecked);
			binding.imageviewCircle2.setImageDrawable(mDrawableEllipseChecked);
			binding.imageviewCircle3.setImageDrawable(mDrawableEllipseChecked);
			binding.imageviewCircle4.setImageDrawable(mDrawableEllipseChecked);
		}

	}

	private void passcodeChecked() {
		// Nothing happens below four characters, so partial entries just wait for more key
		// presses.
		passlen = binding.editTextPincode.getText().length();
		if (passlen == USER_PIN_MAX_CHAR) {
			if (passcode1.isEmpty()) {
				// For example, entering 1234 stores "1234", clears the field and switches the
				// prompt. EllipseChecked runs again because onClick drew the dots before this
				// clear.
				passcode1 = binding.editTextPincode.getText().toString();
				binding.editTextPincode.setText("");
				binding.activityLoginAccessCode.setText(getString(R.string.passcode_retry_pincode));
				EllipseChecked();

			} else {
				// The comparison is an exact string match of the field against the saved first
				// entry; a match stores passcode1 and finishes back to the caller.
				if (passcode1.equals(binding.editTextPincode.getText().toString())) {
					LockDataManager.getInstance(getApplicationContext()).putPassCode(passcode1);
					finish();
				} else {
					binding.activityLoginAccessCode.setText(getString(R.string.passcode_wrong_pincode));
					// A single one-second countdown with no useful ticks. While it runs, the field
					// still holds four digits, so the length guard in onClick ignores further
					// digit presses.
					new CountDownTimer(1000, 1000) {
						public void onFinish() {
							// When timer is finished
							binding.activityLoginAccessCode.setText(getString(R.string.passcode_retry_pincode));
							binding.editTextPincode.setText("");
							EllipseChecked();
						}

						public void onTick(long millisUntilFinished) {
							// millisUntilFinished    The amount of time until finished.
						}
					}.start();
				}
			}
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onClick(View view) {
		// Each digit key appends its own label text, and only while the field has fewer than four
		// characters.
		int id = view.getId();
		if (id == R.id.one_button) {
			if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR)
				binding.editTextPincode.append(binding.oneButton.getText());
		} else if (id == R.id.two_button) {
			if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR)
				binding.editTextPincode.append(binding.twoButton.getText());
		} else if (id == R.id.three_button) {
			if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR)
				binding.editTextPincode.append(binding.threeButton.getText());
		} else if (id == R.id.four_button) {
			if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR)
				binding.editTextPincode.append(binding.fourButton.getText());
		} else if (id == R.id.five_button) {
			if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR)
				binding.editTextPincode.append(binding.fiveButton.getText());
		} else if (id == R.id.six_button) {
			if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR)
				binding.editTextPincode.append(binding.sixButton.getText());
		} else if (id == R.id.seven_button) {
			if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR)
				binding.editTextPincode.append(binding.sevenButton.getText());
		} else if (id == R.id.eight_button) {
			if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR)
				binding.editTextPincode.append(binding.eightButton.getText());
		} else if (id == R.id.nine_button) {
			if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR)
				binding.editTextPincode.append(binding.nineButton.getText());
		} else if (id == R.id.zero_button) {
			if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR)
				binding.editTextPincode.append(binding.zeroButton.getText());
		} else if (id == R.id.delete_button) {
			// Sends a DEL key-down to the EditText so it deletes a character exactly as a
			// backspace key would.
			binding.editTextPincode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		} else if (id == R.id.delete_all_button) {
			binding.editTextPincode.setText("");
		}
		// The dots are redrawn before passcodeChecked because that call may clear the field and
		// redraw them again.
		EllipseChecked();
		passcodeChecked();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (view.getId() == R.id.one_button) {
			toggleNumberColor(view, motionEvent);
		} else if (view.getId() == R.id.two_button) {
			toggleNumberColor(view, motionEvent);
		} else if (view.getId() == R.id.three_button) {
			toggleNumberColor(view, motionEvent);
		} else if (view.getId() == R.id.four_button) {
			toggleNumberColor(view, motionEvent);
		} else if (view.getId() == R.id.five_button) {
			toggleNumberColor(view, motionEvent);
		} else if (view.getId() == R.id.six_button) {
			toggleNumberColor(view, motionEvent);
		} else if (view.getId() == R.id.seven_button) {
			toggleNumberColor(view, motionEvent);
		} else if (view.getId() == R.id.eight_button) {
			toggleNumberColor(view, motionEvent);
		} else if (view.getId() == R.id.nine_button) {
			toggleNumberColor(view, motionEvent);
		} else if (view.getId() == R.id.zero_button) {
			toggleNumberColor(view, motionEvent);
		}
		// Returning false leaves the event unconsumed, so the button still receives its click and
		// onClick runs.
		return false;
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	private void toggleNumberColor(View view, MotionEvent motionEvent) {
		// The label turns black on press and white on release; other actions leave its color as it
		// is.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			((TextView) view).setTextColor(getResources().getColor(R.color.black));
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			((TextView) view).setTextColor(getResources().getColor(R.color.white));
		}
	}
}
