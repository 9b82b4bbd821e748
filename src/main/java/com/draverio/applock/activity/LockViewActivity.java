/*
 * Shows a full-screen lock that can appear over the keyguard, and fills its character image and
 * speech balloon from the stored CharacterData through Utils. A LockView pattern listener closes
 * the whole task stack once the pattern is correct. ForceUpdateChecker runs last and calls back
 * into onUpdateNeeded, which reveals btnUpdate so it can open the update URL. btnUpdate must be
 * assigned before check() runs, because the callback reads it.
 */
package com.draverio.applock.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.draverio.applock.R;
import com.draverio.applock.custom.LockView;
import com.draverio.applock.data.CharacterData;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.other.ForceUpdateChecker;
import com.draverio.applock.other.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class LockViewActivity extends AppCompatActivity implements ForceUpdateChecker.OnUpdateNeededListener {

	private Button btnUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_view);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
				WindowManager.LayoutParams.FLAG_FULLSCREEN |
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
		);
		//隱藏底部狀態列
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE);
		// Keys each balloon TextView by placement ("top", "bottom", "normal") so that
		// Utils.settingBalloon can pick the view matching the balloon position.
		JSONObject balloonTexts = new JSONObject();
		try {
			balloonTexts.put("top", findViewById(R.id.tvBalloonTextTop));
			balloonTexts.put("bottom", findViewById(R.id.tvBalloonTextBottom));
			balloonTexts.put("normal", findViewById(R.id.tvBalloonText));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LockDataManager lockDataManager = LockDataManager.getInstance(getApplicationContext());
		CharacterData cData = lockDataManager.getCharacterData();
		// If building the frame map throws, the catch repeats both setup calls with null frames,
		// so the character image and balloon are still configured.
		try {
			JSONObject balloonFrames = new JSONObject();
			balloonFrames.put("left", findViewById(R.id.glBalloonLeft));
			balloonFrames.put("right", findViewById(R.id.glBalloonRight));
			balloonFrames.put("top", findViewById(R.id.glBalloonTop));
			Utils.settingCharacterToImageView(getApplicationContext(), cData, findViewById(R.id.lock_image), findViewById(R.id.expireText), 1);
			Utils.settingBalloon(getApplicationContext(), cData, balloonTexts, findViewById(R.id.ivBalloon), balloonFrames);
		} catch (JSONException e) {
			Utils.settingCharacterToImageView(getApplicationContext(), cData, findViewById(R.id.lock_image), findViewById(R.id.expireText), 1);
			Utils.settingBalloon(getApplicationContext(), cData, balloonTexts, findViewById(R.id.ivBalloon), null);
			e.printStackTrace();
		}
		// The listener only reacts to a true result; a false result leaves the lock screen open
		// and untouched.
		LockView lockView = findViewById(R.id.lockView);
		lockView.setOnPatternListener(new LockView.OnPatternListener(){

			@Override
			public void onPatternResult(boolean result) {
				// finishAffinity finishes this activity and every activity below it in the task
				// that shares its affinity, so the user lands outside the app instead of on an
				// earlier screen.
				if(result)
					finishAffinity();
			}
		});
		// 設定更新的按鈕
		btnUpdate = findViewById(R.id.tvNeedUpdate);
		// Must come after btnUpdate is assigned, since onUpdateNeeded calls updateDialog, which
		// dereferences btnUpdate.
		ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onUpdateNeeded(final String updateUrl) {
		updateDialog(updateUrl);
	}


	/**
	 * Shows the update button and arms it: one tap opens the URL and hides the button again, so a
	 * later onUpdateNeeded call is needed to show it once more.
	 */
	public void updateDialog(final String updateUrl) {
		btnUpdate.setVisibility(View.VISIBLE);
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				redirectStore(updateUrl);
				btnUpdate.setVisibility(View.INVISIBLE);
			}
		});
	}

	private void redirectStore(String updateUrl) {
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
		// FLAG_ACTIVITY_NEW_TASK opens the store or browser page in its own task rather than on
		// top of this lock screen's task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Blocks pattern input for 2000 ms and then re-enables it; the Handler posts the re-enable
	 * back to the thread that created it.
	 */
	private void processFailPattern() {
		((LockView) findViewById(R.id.lockView)).setEnableTouch(false);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				((LockView) findViewById(R.id.lockView)).setEnableTouch(true);
			}
		}, 2000);
	}

	@Override
	public void onBackPressed() {
		// Back goes home and leaves the lock screen in place: only the pattern closes it.
		moveTaskToBack(true);
	}

}
