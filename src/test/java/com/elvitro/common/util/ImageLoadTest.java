/*
 * Checks ImageLoad.loadWeather for a URL into one or two ImageViews, with the served bitmap
 * landing and CENTER_CROP applied, and for a resource id, and checks that loadWeatherAnim starts a
 * Lottie animation from an asset name.
 */
package com.elvitro.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvitro.Loopback;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadWeatherPutsTheServedImageIntoEachView() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 6 by 4 PNG made in memory, so a bitmap width of 6 proves the served image is what
        // landed; every path gets the same bytes.
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer server = Loopback.serve(exchange -> Loopback.respond(exchange, 200, png.toByteArray()));
        ImageView img = new ImageView(activity);
        ImageView bgImg = new ImageView(activity);
        ImageView advertising = new ImageView(activity);
        try {
            ImageLoad.loadWeather(activity, Loopback.url(server, "/sun.png"), img, bgImg);
            ImageLoad.loadWeather(activity, Loopback.url(server, "/ad.png"), advertising);
            // The loads run in the background, so the main looper is pumped until all three views
            // have drawables; finally stops the server even on a timeout.
            Loopback.idleUntil(() -> img.getDrawable() != null && bgImg.getDrawable() != null && advertising.getDrawable() != null);
        } finally {
            server.stop(0);
        }
        assertEquals(6, ((BitmapDrawable) advertising.getDrawable()).getBitmap().getWidth());
        // CENTER_CROP is checked on the single view and on the second view of the pair, not on the
        // first.
        assertEquals(ImageView.ScaleType.CENTER_CROP, advertising.getScaleType());
        assertEquals(ImageView.ScaleType.CENTER_CROP, bgImg.getScaleType());
    }

    @Test
    public void loadWeatherSetsAResource_andTheAnimationPlays() {
        ImageView img = new ImageView(activity);
        ImageLoad.loadWeather(activity, android.R.drawable.star_on, img);
        // No idling before this check, so a resource load is expected to set the drawable at once.
        assertEquals(android.R.drawable.star_on, shadowOf(img.getDrawable()).getCreatedFromResId());

        LottieAnimationView anim = new LottieAnimationView(activity);
        ImageLoad.loadWeatherAnim(anim, "sunny.json");
        // isAnimating right after the call means playback starts without any looper work.
        assertTrue(anim.isAnimating());
    }
}
