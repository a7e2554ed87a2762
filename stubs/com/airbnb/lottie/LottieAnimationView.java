/*
 * Stand-in for Lottie's LottieAnimationView (com.airbnb.lottie), a renderer that needs androidx, not served
 * here: a plain ImageView that takes the calls this project makes and reports whether it plays. It draws no
 * frames.
 */
package com.airbnb.lottie;

import android.content.Context;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    private boolean animating;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public void setImageAssetsFolder(String imageAssetsFolder) {
    }

    public void setAnimation(String assetName) {
    }

    public void loop(boolean loop) {
    }

    public void playAnimation() {
        animating = true;
    }

    public boolean isAnimating() {
        return animating;
    }
}
