/*
 * Decides on each launch whether to ask for a rating. It keeps a launch counter and the first
 * launch's time in a private preferences file, and once both limits are met it shows a dialog
 * whose Rate and Never buttons end all later prompts. app_launched is meant to run once per
 * launch; it saves the new count before it may show the dialog.
 */
package com.pelvirex.Paheli.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and keeps the first launch's date; once both thresholds are passed it asks the
 * user to rate the app, until the user rates it or answers "Never".
 */
public class AppRater {

  static final int DAYS_UNTIL_PROMPT = 3;
  static final int LAUNCHES_UNTIL_PROMPT = 7;
  static final String PREFS = "apprater";

  public static void app_launched(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    // Once Rate or Never has set this flag, every later launch returns here without counting or
    // prompting.
    if (prefs.getBoolean("dont_show_again", false))
      return;

    SharedPreferences.Editor editor = prefs.edit();
    // The count is raised before the check, so with the limit of 7 the seventh launch is the first
    // that can prompt.
    long launch_count = prefs.getLong("launch_count", 0) + 1;
    editor.putLong("launch_count", launch_count);
    long first_launch = prefs.getLong("date_first_launch", 0);
    // Zero means no date is stored yet; the first launch's time is kept from then on and never
    // overwritten.
    if (first_launch == 0) {
      first_launch = System.currentTimeMillis();
      editor.putLong("date_first_launch", first_launch);
    }
    editor.commit();

    // Both limits must hold: with a first launch at time T, the prompt waits until T + 3 ×
    // 86,400,000 ms, that is T + 259,200,000 ms; the 24L makes the product a long.
    if (launch_count >= LAUNCHES_UNTIL_PROMPT
            && System.currentTimeMillis() >= first_launch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000)
      showRateDialog(context, editor);
  }

  /**
   * Reuses the editor from app_launched, so the buttons write to the same preferences file that
   * app_launched reads.
   */
  static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
    DialogInterface.OnClickListener never = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("dont_show_again", true);
        editor.commit();
      }
    };
    DialogInterface.OnClickListener rate = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Rate first records dont_show_again and then opens the store page for this package's own
        // id.
        never.onClick(dialog, which);
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
      }
    };
    new AlertDialog.Builder(context)
            .setTitle("Rate Paheli")
            .setMessage("If you enjoy Paheli, please take a moment to rate it. Thanks for your support!")
            .setPositiveButton("Rate", rate)
            .setNeutralButton("Later", null)
            .setNegativeButton("Never", never)
            .show();
  }
}
