/*
 * Entry screen for the lock setup with two buttons: one launches PinCodeActivity for a result, the
 * other opens AppLockActivity and closes this screen. Both clear the background flag in
 * LockDataManager before navigating. setPassCodeStatus sets the button visibility, both on
 * creation and again when PinCodeActivity returns.
 */
package com.draverio.applock.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.draverio.applock.R;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.databinding.ActivityPincodeIntroBinding;

public class PinCodeIntroActivity extends Activity {
	private ActivityPincodeIntroBinding binding;
	int passcodeLen = 0;

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_pincode_intro);
		// setStatusBarColor needs API 21, hence the LOLLIPOP annotation on onCreate.
		getWindow().setStatusBarColor(Color.BLACK);
		setPassCodeStatus();
		binding.btnPasscode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LockDataManager.getInstance(getApplicationContext()).setIsSetBackground(false);
				// Request code 1 is passed, but onActivityResult does not check the request code,
				// only the result code.
				startActivityForResult(new Intent(getApplicationContext(), PinCodeActivity.class), 1);
			}
		});
		binding.tvPasscodeIntro.setText(getString(R.string.app_lock_message));
		binding.btnLockscreen.setText("App Lock");
		binding.btnLockscreen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LockDataManager.getInstance(getApplicationContext()).setIsSetBackground(false);
				Intent intent = new Intent(PinCodeIntroActivity.this,
						AppLockActivity.class);
				startActivity(intent);
				// Finishing here means back from AppLockActivity does not return to this intro
				// screen.
				finish();
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// PinCodeActivity never calls setResult, so it returns RESULT_CANCELED both after saving
		// and after back.
		if (resultCode == RESULT_CANCELED) {
			setPassCodeStatus();
		}
	}
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	private void setPassCodeStatus() {
			// Sets a fixed state, passcode button hidden and lock button shown, without reading
			// any stored passcode.
			binding.btnPasscode.setVisibility(View.INVISIBLE);
			binding.btnLockscreen.setVisibility(View.VISIBLE);
	}
}
