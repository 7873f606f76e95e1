package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Vibrator;

import com.ralrevel.xySDK;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The start command's launcher, not a test: starts AppActivity under Robolectric, plays the game's
 * JS part by sending each line of the file named by -Dcalls to xySDK.callMethodFromJs, lets the
 * main looper run what they posted, and prints the log, the toasts, the vibration and what went back to JS.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            System.out.println("JS -> " + line);
            System.out.println("JS <- \"" + xySDK.callMethodFromJs(line) + "\"");
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("Toasts shown: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        if (vibrator.isVibrating()) {
            System.out.println("Vibrating for " + vibrator.getMilliseconds() + " ms");
        }
    }
}
