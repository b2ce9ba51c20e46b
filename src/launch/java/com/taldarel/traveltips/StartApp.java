/*
 * Runs as a JUnit test under Robolectric to start the app and show its first real screen. It
 * starts the tips API replacement and launches the app past its welcome screen. Once an image item
 * title view exists, it prints every visible text of the window between two marker lines. The
 * finally block tears everything down even when waiting times out.
 */
package com.taldarel.traveltips;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric, its host here, against the tips API replacement, lets the
 * welcome screen pass and prints what the screen then shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRunner app = new AppRunner();
        try {
            System.out.println("tips API replacement at " + app.startServer().url());
            app.start();
            // Polls for up to 15 seconds while advancing the main looper; the test fails if no
            // image title ever appears.
            AppRunner.idleUntil(() -> app.activity.findViewById(com.taldarel.traveltips.luoyang.R.id.image_item_title) != null);
            List<String> texts = new ArrayList<>();
            AppRunner.collectTexts(app.activity.getWindow().getDecorView(), texts);
            System.out.println("---- screen ----");
            for (String text : texts) {
                System.out.println(text);
            }
            System.out.println("----------------");
        } finally {
            app.stop();
        }
    }
}
