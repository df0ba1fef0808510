/*
 * Checks ReadActivity opened with type Part-II and live set to no. The web view client's callbacks
 * switch the loading panel and error image, the menu items change text zoom, and the share item
 * starts a chooser. The callbacks are called by hand on the client Robolectric recorded, so no
 * page really loads.
 */
package com.pelvirex.Paheli;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

  /**
   * Part-II with live set to no matches what the second grid cell sends; the field builds a new
   * activity for each test.
   */
  ReadActivity read = Robolectric.buildActivity(ReadActivity.class,
          new Intent().putExtra("type", "Part-II").putExtra("live", "no")).setup().get();
  View panel = read.findViewById(R.id.loadingPanel);
  View error = read.findViewById(R.id.iv_error_image);

  @Test
  public void loadingPanelFollowsThePageAndAnErrorShowsTheErrorImage() {
    WebViewClient client = shadowOf(read.webView).getWebViewClient();
    // Start shows the panel; finish hides it and leaves the error image hidden.
    client.onPageStarted(read.webView, "file:///android_asset/index200.html", null);
    assertEquals(View.VISIBLE, panel.getVisibility());
    client.onPageFinished(read.webView, "file:///android_asset/index200.html");
    assertEquals(View.GONE, panel.getVisibility());
    assertEquals(View.GONE, error.getVisibility());

    // An error hides the web view and shows the error image with the weak-connection drawable as
    // its background.
    client.onReceivedError(read.webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://example.com/");
    assertEquals(View.GONE, read.webView.getVisibility());
    assertEquals(View.VISIBLE, error.getVisibility());
    assertEquals(R.drawable.weak_internet_connection, shadowOf(error.getBackground()).getCreatedFromResId());
  }

  @Test
  public void fontItemsChangeTextZoomByFive() {
    Menu menu = shadowOf(read).getOptionsMenu();
    int zoom = read.webView.getSettings().getTextZoom();
    // Items go straight to onOptionsItemSelected, as a tap on them would.
    read.onOptionsItemSelected(menu.findItem(R.id.increase_font));
    assertEquals(zoom + 5, read.webView.getSettings().getTextZoom());
    read.onOptionsItemSelected(menu.findItem(R.id.reduce_font));
    read.onOptionsItemSelected(menu.findItem(R.id.reduce_font));
    // With a starting zoom z, one increase gives z + 5, and two decreases then give z + 5 − 10 = z
    // − 5.
    assertEquals(zoom - 5, read.webView.getSettings().getTextZoom());
  }

  @Test
  public void shareItemOffersAChooserOfTheShareText() {
    read.onOptionsItemSelected(shadowOf(read).getOptionsMenu().findItem(R.id.share_app));
    Intent chooser = shadowOf(read).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The send intent is read from inside the chooser's EXTRA_INTENT.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("text/plain", share.getType());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.pelvirex.Paheli"));
    // The subject must match exactly, including the space before the closing quote.
    assertEquals("Check out 'Samjho Paheli ' App", share.getStringExtra(Intent.EXTRA_SUBJECT));
  }
}
