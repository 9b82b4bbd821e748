/*
 * Shows one drawable resource through Fresco and forwards taps on it to a listener. newInstance
 * stores the resource id in the argument bundle and attaches the listener. onCreateView reads the
 * id back, turns it into a res URI and gives the bound image view a Fresco controller that
 * autoplays animations. The listener is kept only in a field, not in the bundle, so a fragment the
 * system recreates from its arguments has no listener and taps on it do nothing.
 */
package com.draverio.applock.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.draverio.applock.R;
import com.draverio.applock.databinding.FragmentIntroBinding;

/**
 * 페이지 한개당 인트로 프레그먼트
 */
public class IntroFragment extends Fragment {

    private onClickListener onClickListener;
    public static final String BUNDLE_IMAGE = "BUNDLE_IMAGE";

    public static IntroFragment newInstance(int imageResourcsId, onClickListener listener) {
        IntroFragment fragment = new IntroFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_IMAGE, imageResourcsId);
        if (listener != null) {
            fragment.setOnClickListener(listener);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Fresco has to be initialized before a Drawee view is inflated, so this check runs before
        // the layout is inflated; later views skip it.
        if(!Fresco.hasBeenInitialized()){
            Fresco.initialize(getContext());
        }

        FragmentIntroBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro, container, false);

        int imageResourceId = getArguments().getInt(BUNDLE_IMAGE);

        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null) {
                    onClickListener .onClick();
                }

            }
        });

        // A zero fade makes the image appear at once rather than fading in.
        binding.image.getHierarchy().setFadeDuration(0);
        DraweeController ctrler = Fresco.newDraweeControllerBuilder().setUri(convertUri(imageResourceId)).setAutoPlayAnimations(true).build();
        binding.image.setController(ctrler);

        return binding.getRoot();
    }

    private Uri convertUri(int imageResourceId){
        // Puts the numeric resource id as the path under the res scheme, the form Fresco resolves
        // as a local resource.
        return new Uri.Builder().scheme("res").path(String.valueOf(imageResourceId)).build();
    }

    public interface onClickListener {
        void onClick();
    }

    public void setOnClickListener(onClickListener listener) {
        this.onClickListener = listener;
    }
}
