/*
 * Guides the user through drawing an unlock pattern twice, beside a character image and speech
 * balloon chosen from the stored CharacterData. A single submit button drives every stage by
 * having its click listener replaced. The first press saves a copy of the drawn points in
 * coordinates, and the second compares a new drawing with that copy. On a match, the pattern is
 * stored as JSON, the fail count and fail time are reset, a photo flag is set for type-2
 * characters, and the button becomes a finish button that consumes an item and returns RESULT_OK.
 * On a mismatch, it becomes a retry button that clears the state and runs init again.
 */
package com.draverio.applock.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.draverio.applock.R;
import com.draverio.applock.custom.LockCoordinate;
import com.draverio.applock.custom.LockSettingView;
import com.draverio.applock.data.CharacterBalloonData;
import com.draverio.applock.data.CharacterData;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.databinding.ActivitySettingLockBinding;
import com.draverio.applock.other.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class LockSettingActivity extends Activity {
    private ActivitySettingLockBinding binding;
    private LockSettingView lockSettingView;
    /**
     * Null while the first drawing is awaited, and holds the saved first drawing during
     * confirmation. The null check decides which stage a press belongs to.
     */
    private ArrayList<LockCoordinate> coordinates;
    private ArrayList<TextView> balloonTextViews;

    /**
     * The Glide target of the most recent character load, kept so the next load can clear it.
     */
    private Target mTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the background flag in LockDataManager as soon as this screen is created.
        LockDataManager.getInstance(getApplicationContext()).setIsSetBackground(false);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Fresco is set up only if no earlier screen in this process has already done it.
        if (!Fresco.hasBeenInitialized())
            Fresco.initialize(this);
        // The binding must exist before init(), which reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_lock);

        init();

        fullscreen();
    }

    private void fullscreen() {
        // OR adds these flags to whatever visibility flags are already set.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Sets up the screen and installs the first-stage submit listener. The retry path calls this
     * again, which reinstalls that listener and resets the prompts.
     */
    private void init() {
        CharacterData characterData = LockDataManager.getInstance(this).getCharacterData();

        // Only type-2 characters with id 6 or 7 get size limits. Id 6 is capped at 56% of screen
        // width and height; id 7 is capped at 70% of width and 42% of height. For a 1080 px wide
        // screen, 1080 × 0.56 = 604.8, which is truncated to 604 px.
        if (characterData.getType() == 2) {
            if (characterData.getId() == 6) {
                setWidthImageView(0.56);
                setHightImageView(0.56);
            } else if (characterData.getId() == 7) {
                setWidthImageView(0.70);
                setHightImageView(0.42);
            }
        }

        lockSettingView = binding.lockView;
        balloonTextViews = new ArrayList<>(Arrays.asList(binding.balloon.tvBalloonTextTop, binding.balloon.tvBalloonTextBottom));

        settingCharacter();

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coordinates == null) {
                    // Fewer than 2 points is refused and coordinates stays null, so the next press
                    // is again treated as a first entry.
                    if (lockSettingView.getCoordArraySize() < 2) {
                        settingText("big",  getString(R.string.setting_pattern_24pos_info));
                        // 최소 사용원 이상 연결 해야해요~
                        settingText("small", String.format(getString(R.string.setting_pattern_fail_min), 2));
                    } else {
                        // clone() makes a separate list holding the same point objects. The saved
                        // first drawing therefore no longer follows changes to the view's own
                        // list, which clear() then prepares for the confirming drawing.
                        coordinates = (ArrayList<LockCoordinate>) binding.lockView.getCoordArray().clone();
                        binding.lockView.clear();
                        settingText("big", getString(R.string.setting_pattern_try));
                        settingText("small", getString(R.string.setting_pattern_try_han));
                    }
                } else {
                    ArrayList<LockCoordinate> coordinates_tmp = lockSettingView.getCoordArray();
                    // Utils.coordinateArrayEqual decides whether the confirming drawing matches
                    // the saved one.
                    if (Utils.coordinateArrayEqual(getApplicationContext(), coordinates, coordinates_tmp)) {
                        String jsonText = lockSettingView.ArrayToJsonText(coordinates_tmp);

                        LockDataManager.getInstance(LockSettingActivity.this.getApplicationContext()).putPattern(jsonText);
                        LockDataManager.getInstance(LockSettingActivity.this.getApplicationContext()).putFailCount(0);
                        // A successful setup resets failed-attempt tracking: the fail count
                        // becomes 0 and the fail time becomes -1.
                        LockDataManager.getInstance(LockSettingActivity.this.getApplicationContext()).putFailTime(-1L);

                        // The view is given the saved first drawing and touch is turned off, so
                        // the stored pattern stays on screen and cannot be changed.
                        lockSettingView.setCoordArray(coordinates);

                        settingText("big", "");
                        lockSettingView.setTouchCan(false);

                        CharacterData characterData = LockDataManager.getInstance(LockSettingActivity.this).getCharacterData();
                        // For type-2 characters, ids 0 to 7 each set their own photo flag. Any
                        // other id or type sets no flag.
                        if (characterData.getType() == 2) {
                            if (characterData.getId() == 0) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto0(true);
                            } else if (characterData.getId() == 1) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto1(true);
                            } else if (characterData.getId() == 2) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto2(true);
                            } else if (characterData.getId() == 3) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto3(true);
                            } else if (characterData.getId() == 4) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto4(true);
                            } else if (characterData.getId() == 5) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto5(true);
                            } else if (characterData.getId() == 6) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto6(true);
                            } else if (characterData.getId() == 7) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto7(true);
                            }
                        }

                        settingText("big", getString(R.string.setting_pattern_success));
                        settingTextSub(getString(R.string.setting_pattern_success_sub));
                        settingTextButton(getString(R.string.setting_button_finish));
                        // The listener is replaced for the final stage. The next press consumes an
                        // item via GalleryActivity, returns RESULT_OK and closes the screen.
                        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                GalleryActivity.consumeItem(LockSettingActivity.this);
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    } else {
                        // On a mismatch, touch is turned off and the button is relabelled for
                        // retry until it is pressed.
                        settingText("big", getString(R.string.setting_pattern_fail_diff_sub));
                        settingText("small", getString(R.string.setting_pattern_fail_diff_han));
                        binding.btnSubmit.setText(getString(R.string.setting_button_text_retry));
                        binding.lockView.setTouchCan(false);

                        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry restores touch and clears both prompts, the drawing and
                                // coordinates. It then re-runs init(), which installs the
                                // first-stage listener again.
                                binding.lockView.setTouchCan(true);
                                binding.btnSubmit.setText(getString(R.string.setting_pattern));
                                settingText("big", "");
                                settingText("small", "");
                                binding.lockView.clear();
                                coordinates = null;

                                init();
                            }
                        });
                    }
                }
            }
        });

        lockSettingView.setOnMessageListener(new LockSettingView.onMessageListener() {
            @Override
            public void onMessage(int msg) {
                // An added point clears the prompts and relabels the button. A refused point shows
                // the maximum-points notice, formatted with MAX_POINTS.
                if (msg == LockSettingView.MESSAGE_ADDED) {
                    settingText("big", "");
                    settingTextSub("");

                    Button mbtn = findViewById(R.id.btnSubmit);
                    mbtn.setText(getString(R.string.setting_button_text_ok));
                } else if (msg == LockSettingView.MESSAGE_REFUSED) {
                    settingText("big",  getString(R.string.setting_pattern_24pos_info));
                    // 최대사용원 이상 연결 할 수 없어요~
                    settingTextSub(String.format(getString(R.string.setting_pattern_fail_max), LockSettingView.MAX_POINTS));
                }
            }
        });
    }

    /**
     * Applies the balloon text colour only when the character has balloon data, then sets the
     * first-stage prompts and loads the character image and balloon. The guideline views are
     * passed to Utils.settingBalloon as a JSON object of margins. If building that object throws
     * JSONException, the same loads run with null margins.
     */
    private void settingCharacter() {
        CharacterData characterData = LockDataManager.getInstance(this).getCharacterData();
        CharacterBalloonData characterBalloonData = characterData.getBalloon();
        if (characterBalloonData != null)
            binding.balloon.tvBalloonText.setTextColor(Color.parseColor(characterBalloonData.getTextColor()));

        settingText("big", getString(R.string.setting_pattern_24pos));
        settingText("small", getString(R.string.setting_pattern_24pos_han));

        try {
            JSONObject margins = new JSONObject();
            margins.put("left", binding.balloon.glBalloonLeft);
            margins.put("right", binding.balloon.glBalloonRight);
            margins.put("top", binding.balloon.glBalloonTop);

            characterToImageView(characterData, binding.ivCharacter, binding.tvText, 0);
            Utils.settingBalloon(this, characterData, null, binding.balloon.ivBalloon, margins);
        } catch (JSONException e) {
            characterToImageView(characterData, binding.ivCharacter, binding.tvText, 0);
            Utils.settingBalloon(this, characterData, null, binding.balloon.ivBalloon, null);

            e.printStackTrace();
        }
    }

    /**
     * "big" writes the main prompt, "small" writes the secondary one, and any other key clears
     * both.
     */
    private void settingText(String size, String text) {
        if (size.equals("big")) {
            binding.tvText.setText(text);
        } else if (size.equals("small")) {
            binding.tvTextSub.setText(text);
        } else {
            binding.tvText.setText("");
            binding.tvTextSub.setText("");
        }
    }

    private void settingText(String text) {
        binding.balloon.tvBalloonText.setText(text);
    }

    /**
     * Writes only the secondary prompt, the same target as settingText("small", ...).
     */
    private void settingTextSub(String text) {
        binding.tvTextSub.setText(text);
    }

    private void settingTextButton(String text) {
        binding.btnSubmit.setText(text);
    }

    /**
     * Clones the layout's current constraints so that only the character view changes. That view
     * gets a top margin of 200 px and a maximum width of the screen width times widthRate,
     * truncated to an int.
     */
    private void setWidthImageView(double widthRate) {
        int width = (int)(Utils.getScreenWidth(this) * widthRate);

        ConstraintLayout constraintLayout = findViewById(R.id.cl_lock);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.setMargin(binding.ivCharacter.getId(), ConstraintSet.TOP, 200);
        constraintSet.constrainMaxWidth(binding.ivCharacter.getId(), width);
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Works like setWidthImageView but caps the height instead, using Utils.getScreenHight. It
     * also paints the layout background black.
     */
    private void setHightImageView(double heightRate) {
        int hight = (int)(Utils.getScreenHight(this) * heightRate);

        ConstraintLayout constraintLayout = findViewById(R.id.cl_lock);
        constraintLayout.setBackgroundColor(Color.BLACK);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.setMargin(binding.ivCharacter.getId(), ConstraintSet.TOP, 200);
        constraintSet.constrainMaxHeight(binding.ivCharacter.getId(), hight);
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Type-2 characters load from their default image path with both memory and disk caching off,
     * so each load reads the file again. Characters named char1, char2 or char3 load bundled
     * drawables with resource disk caching. Any other file name loads nothing and leaves the view
     * as it is.
     */
    private void characterToImageView(CharacterData characterData, ImageView imageView, TextView textView, int type) {
        // The previous load on this screen is cancelled before a new one starts.
        if (mTarget != null) {
            Glide.with(this).clear(mTarget);
            mTarget = null;
        }

        if(characterData.getType() == 2) {
            mTarget = Glide.with(this).load(characterData.getDefaultImagePath()).apply(RequestOptions.skipMemoryCacheOf(true)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
        } else if (characterData.getFileName().equals("char1")) {
            mTarget = Glide.with(this).load(R.drawable.defaultfullphoto01).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
        } else if (characterData.getFileName().equals("char2")) {
            mTarget = Glide.with(this).load(R.drawable.defaultfullphoto02).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
        } else if (characterData.getFileName().equals("char3")) {
            mTarget = Glide.with(this).load(R.drawable.defaultfullphoto04).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
        }
    }
}
