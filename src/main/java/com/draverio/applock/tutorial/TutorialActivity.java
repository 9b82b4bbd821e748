/*
 * Shows the intro pictures in a pager with one fragment per picture. Each fragment's tap callback
 * calls next, which moves the pager forward. On the last page, next instead records that the intro
 * was seen, opens the gallery and closes this activity.
 */
package com.draverio.applock.tutorial;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.draverio.applock.R;
import com.draverio.applock.activity.GalleryActivity;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.fragment.IntroFragment;

/**
 * First run: one intro page a picture; a tap goes to the next page, and after the last the intro is
 * marked seen and the gallery opens.
 */
public class TutorialActivity extends AppCompatActivity {
    /**
     * This array sets both the number and the order of pages, since getCount returns its length;
     * adding a picture here adds a page.
     */
    private static final int[] INTRO_IMAGES = {R.drawable.intro01, R.drawable.intro02, R.drawable.intro03,
            R.drawable.intro04, R.drawable.intro05, R.drawable.intro06, R.drawable.intro07, R.drawable.intro08,
            R.drawable.intro09, R.drawable.intro10};

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        viewPager = findViewById(R.id.vpIntro);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. This state
        // adapter may destroy off-screen fragments and later rebuild them through getItem.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return IntroFragment.newInstance(INTRO_IMAGES[position], () -> next());
            }

            @Override
            public int getCount() {
                return INTRO_IMAGES.length;
            }
        });
    }

    private void next() {
        // Example: with ten pictures, a tap on page 9 gives 10, which is not below the length, so
        // the else branch ends the intro.
        int page = viewPager.getCurrentItem() + 1;
        if (page < INTRO_IMAGES.length) {
            viewPager.setCurrentItem(page);
        } else {
            LockDataManager.getInstance(getApplicationContext()).putIntro(true);
            startActivity(new Intent(this, GalleryActivity.class));
            // finish removes the tutorial from the back stack, so Back from the gallery does not
            // return here.
            finish();
        }
    }
}
