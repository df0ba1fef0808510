package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the StartApp ad service, which is not rebuilt here: it has only the members that
 * the activities call, shows no ads and lets their code run.
 */
public class StartAppAd {

  public StartAppAd(Context context) {
  }

  public static void init(Activity activity, String developerId, String appId) {
  }

  /**
   * Empty here, so no slider appears, unlike StartApp, which shows one.
   */
  public static void showSlider(Activity activity) {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onBackPressed() {
  }
}
