/*
 * Sets up the lock overlay once its children are inflated. It fills the photo, the expiry text and
 * the speech balloon from the stored character data, then listens to the pattern view inside it. A
 * correct pattern sets AppLockService's static pass flag and records the app in front as passed,
 * then tells the finish listener. Back and Home key events are swallowed, and forwarded on release
 * only, when a key listener is set.
 */
package com.draverio.applock.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.draverio.applock.R;
import com.draverio.applock.data.CharacterData;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.other.Utils;
import com.draverio.applock.system.AppLockService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lock overlay (layout activity_lock) that Utils adds to the window manager over a locked app.
 * It shows the lock photo as LockViewActivity does; the right pattern marks the pass for the app in
 * front and finishes the overlay, and back or home goes to the key listener.
 */
public class LockScreenLayout extends FrameLayout {
    public interface OnfinishListener {
        void onFinish();
    }

    public interface MyKeyEventCallbackListener {
        void onKeyEvent(KeyEvent event);
    }

    /**
     * Set by the owner and may be null; then a correct pattern only updates the pass fields.
     */
    private OnfinishListener onFinishListener;
    private MyKeyEventCallbackListener myKeyEventCallbackListener;

    public LockScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        CharacterData characterData = LockDataManager.getInstance(context.getApplicationContext()).getCharacterData();
        // The balloon's three text lines and its three guidelines are handed to
        // Utils.settingBalloon in JSONObjects keyed by position.
        JSONObject balloonTexts = new JSONObject();
        JSONObject balloonFrames = new JSONObject();
        try {
            balloonTexts.put("top", findViewById(R.id.tvBalloonTextTop));
            balloonTexts.put("bottom", findViewById(R.id.tvBalloonTextBottom));
            balloonTexts.put("normal", findViewById(R.id.tvBalloonText));
            balloonFrames.put("left", findViewById(R.id.glBalloonLeft));
            balloonFrames.put("right", findViewById(R.id.glBalloonRight));
            balloonFrames.put("top", findViewById(R.id.glBalloonTop));
        } catch (JSONException e) {
            // If filling fails, the frames go to settingBalloon as null rather than half filled,
            // while the texts object is passed as it stands.
            balloonFrames = null;
        }
        Utils.settingCharacterToImageView(context, characterData, findViewById(R.id.lock_image), findViewById(R.id.expireText), 1);
        Utils.settingBalloon(context, characterData, balloonTexts, findViewById(R.id.ivBalloon), balloonFrames);

        ((LockView) findViewById(R.id.lockView)).setOnPatternListener(result -> {
            // A wrong pattern does nothing here; LockView has already cleared its entered points
            // before reporting false.
            if (result) {
                // Both pass fields are set before onFinish runs, so the listener already sees the
                // current app marked as passed.
                AppLockService.isPass = true;
                AppLockService.passApp = AppLockService.currentApp;
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean leave = event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_HOME;
        if (leave && myKeyEventCallbackListener != null) {
            // DOWN and UP are both consumed, so neither reaches the children, but the listener
            // gets only the UP, once per press. With no listener set, these keys fall through to
            // the default handling.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                myKeyEventCallbackListener.onKeyEvent(event);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void setOnFinishListener(OnfinishListener listener) {
        this.onFinishListener = listener;
    }

    public void setMyKeyEventCallbackListener(MyKeyEventCallbackListener listener) {
        this.myKeyEventCallbackListener = listener;
    }
}
