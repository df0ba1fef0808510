/*
 * Checks the ad-free screen's share counter. The labels show the limit of 25, the shares so far
 * and the shares still needed, and they are read again after a pause and resume refreshes them.
 */
package com.pelvirex.Paheli;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MakeAdFreeTest {

  /**
   * Built once per test, and the same controller is paused and resumed later so the labels are
   * redrawn.
   */
  ActivityController<MakeAdFree> controller = Robolectric.buildActivity(MakeAdFree.class).setup();
  MakeAdFree adFree = controller.get();

  String label(int id) {
    return ((TextView)adFree.findViewById(id)).getText().toString();
  }

  @Test
  public void sharingCountsTowardsTheLimitUntilTheAppIsAdFree() {
    assertEquals("Total Share limit for ad free version = 25", label(R.id.tv_share_limit));
    assertEquals("Already shared = 0", label(R.id.tv_current_share));
    assertEquals("Required share = 25", label(R.id.tv_required_share));

    // Pressing share starts a chooser around a send intent, and the share is counted.
    adFree.findViewById(R.id.ib_adfree_share).performClick();
    Intent chooser = shadowOf(adFree).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, ((Intent)chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    // After the pause and resume, the labels show 1 shared and 25 − 1 = 24 required.
    controller.pause().resume();
    assertEquals("Already shared = 1", label(R.id.tv_current_share));
    assertEquals("Required share = 24", label(R.id.tv_required_share));

    // Writing 30, past the limit, directly: required stays at 0 rather than −5, and the text says
    // ad free.
    PreferenceManager.getDefaultSharedPreferences(adFree).edit().putInt("saved_current_shares", 30).commit();
    controller.pause().resume();
    assertEquals("Required share = 0", label(R.id.tv_required_share));
    assertEquals("Your app is now ad free", label(R.id.tv_share_text));
  }
}
