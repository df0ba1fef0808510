/*
 * Drives AppRater through the home screen. Each launchHome builds MainActivity anew and returns
 * the latest alert dialog, or null when none appeared. The tests write to the preferences file
 * AppRater reads so they can skip ahead in launches or days.
 */
package com.pelvirex.Paheli;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

  /**
   * Uses the same file name as AppRater.PREFS, so edits made here are what AppRater sees.
   */
  SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);

  AlertDialog launchHome() {
    // Resetting first keeps a dialog from an earlier launch from being taken for this one.
    ShadowAlertDialog.reset();
    Robolectric.setupActivity(MainActivity.class);
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  void press(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    // Idling the main looper lets the click's handlers run before the test checks their effects.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void promptWaitsForTheDaysAndNeverStopsIt() {
    // Seven launches all happen on day zero: the count reaches 7, but the 3-day wait still blocks
    // the prompt.
    for (int i = 0; i < 7; i++)
      assertNull(launchHome());
    // Moving the first launch 4 days back makes the eighth launch prompt; Never then silences the
    // ninth.
    prefs.edit().putLong("date_first_launch", System.currentTimeMillis() - 4 * 24L * 60 * 60 * 1000).commit();
    press(launchHome(), DialogInterface.BUTTON_NEGATIVE);
    assertNull(launchHome());
  }

  @Test
  public void promptWaitsForTheLaunchCountAndRateOpensTheAppsMarketLink() {
    // Starting at 5 launches with a first launch 1 ms after the epoch: the sixth launch gives no
    // prompt, and the seventh prompts.
    prefs.edit().putLong("launch_count", 5).putLong("date_first_launch", 1).commit();
    assertNull(launchHome());
    press(launchHome(), DialogInterface.BUTTON_POSITIVE);
    assertEquals("market://details?id=com.pelvirex.Paheli",
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
  }
}
