/*
 * Checks the home grid and the splash that leads to it. Each test instance gets a freshly set-up
 * MainActivity and its grid. click presses one cell and returns the intent that press started, so
 * positions 0 to 9 map to the ten cells listed in the grid test.
 */
package com.pelvirex.Paheli;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

  MainActivity home = Robolectric.setupActivity(MainActivity.class);
  GridView grid = (GridView)home.findViewById(R.id.grid_view);

  Intent click(int position) {
    // The position is passed as both the view position and the id, with no view.
    grid.performItemClick(null, position, position);
    // Gives null when the click started nothing.
    return shadowOf(home).getNextStartedActivity();
  }

  @Test
  public void splashShowsLoadingThenOpensHomeAndFinishes() throws Exception {
    ActivityController<AdbhutRahasySplashActivity> controller =
            Robolectric.buildActivity(AdbhutRahasySplashActivity.class).setup();
    AdbhutRahasySplashActivity splash = controller.get();
    // The splash shows this title until its timer fires.
    assertEquals("Loading ...", splash.getSupportActionBar().getTitle());
    splash.timer.join(5000);
    assertEquals(MainActivity.class.getName(),
            shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    // Pausing after home has started is what should leave the splash finishing.
    controller.pause();
    assertTrue(splash.isFinishing());
  }

  @Test
  public void leavingTheSplashBeforeItsWaitEndsOpensNoHome() throws Exception {
    ActivityController<AdbhutRahasySplashActivity> controller =
            Robolectric.buildActivity(AdbhutRahasySplashActivity.class).setup();
    // The splash is destroyed before its wait ends; the join then lets the timer run out, and no
    // home may be started.
    controller.pause().stop().destroy();
    controller.get().timer.join(5000);
    assertNull(shadowOf(controller.get()).getNextStartedActivity());
  }

  @Test
  public void gridShowsTheTenIconsInOrder() {
    // The first six cells share the ad drawable, and the last four are rate, share, hangman and
    // more.
    int[] icons = {R.drawable.ad, R.drawable.ad, R.drawable.ad, R.drawable.ad, R.drawable.ad,
            R.drawable.ad, R.drawable.rate_app, R.drawable.share_app, R.drawable.movies_hangman, R.drawable.more};
    assertEquals(10, grid.getAdapter().getCount());
    for (int i = 0; i < icons.length; i++) {
      ImageView cell = (ImageView)grid.getAdapter().getView(i, null, grid);
      // Compares the resource the drawable was made from, not its pixels.
      assertEquals(icons[i], shadowOf(cell.getDrawable()).getCreatedFromResId());
    }
  }

  @Test
  public void partCellsOpenTheirBundledPages() {
    String[] parts = {"Part-I", "Part-II", "Part-III", "Part-IV", "Part-V", "Part-VI"};
    for (int i = 0; i < parts.length; i++) {
      ReadActivity read = Robolectric.buildActivity(ReadActivity.class, click(i)).setup().get();
      assertEquals(parts[i], read.getSupportActionBar().getTitle());
      // Cell i loads index(i+1)00.html, so cell 0 loads index100.html and cell 5 loads
      // index600.html.
      assertEquals("file:///android_asset/index" + (i + 1) + "00.html", shadowOf(read.webView).getLastLoadedUrl());
    }
  }

  @Test
  public void linkCellsOpenTheStoreShareAndDeveloperPages() {
    assertEquals("market://details?id=com.pelvirex.Paheli", click(6).getDataString());
    // The share cell starts a chooser; the send intent sits inside it as EXTRA_INTENT.
    Intent share = click(7).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("text/plain", share.getType());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.pelvirex.Paheli"));
    assertEquals("market://details?id=com.pelvirex.Geography", click(8).getDataString());
    assertEquals("https://play.google.com/store/apps/developer?id=Example+Publisher", click(9).getDataString());
  }

  @Test
  public void storeCellsFallBackToTheWebWhenNoAppTakesMarketLinks() {
    // With activity checking on, startActivity throws when no registered activity matches, so
    // market links find no handler.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    ComponentName browser = new ComponentName("com.example.browser", "Browser");
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addDataScheme("http");
    filter.addDataScheme("https");
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    // Registers a browser that takes only http and https view links, so the store cells must retry
    // with web URLs.
    shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
    shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, filter);
    // Cell 6 falls back to an http link and cell 8 to an https one, each with the same id as its
    // market link.
    assertEquals("http://play.google.com/store/apps/details?id=com.pelvirex.Paheli", click(6).getDataString());
    assertEquals("https://play.google.com/store/apps/details?id=com.pelvirex.Geography", click(8).getDataString());
  }
}
