/*
 * Walks the app's start the way a user would see it and prints each screen's view tree to stdout,
 * asserting nothing. It resolves the package's launch intent, builds the splash from it, waits on
 * the splash's timer thread, and then builds whatever activity the splash started, looked up from
 * that intent's component class name.
 */
package com.pelvirex.Paheli;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as Android would, from the launcher activity through the splash to the
 * home grid, and prints what each screen shows. Surefire's default patterns skip it; run it with
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

  @Test
  public void start() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("com.pelvirex.Paheli");
    AdbhutRahasySplashActivity splash = Robolectric.buildActivity(AdbhutRahasySplashActivity.class, launch)
            .setup().get();
    print(splash);
    // join gives up after 5 s even if the timer thread is still alive.
    splash.timer.join(5000);
    Intent next = shadowOf(splash).getNextStartedActivity();
    // Looking the class up by name lets any activity the splash picks be built, and it gets the
    // splash's intent with its extras.
    print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
            .asSubclass(Activity.class), next).setup().get());
  }

  static void print(Activity activity) {
    // AppCompat activities show their title through the support action bar; others show it through
    // getTitle.
    CharSequence title = activity instanceof AppCompatActivity
            ? ((AppCompatActivity)activity).getSupportActionBar().getTitle() : activity.getTitle();
    System.out.println("== " + activity.getClass().getSimpleName() + ": \"" + title + "\"");
    print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
  }

  static void print(View view, String indent) {
    // Views without an id print no #name; the others print their resource entry name.
    String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
    String text = view instanceof TextView ? " \"" + ((TextView)view).getText() + "\"" : "";
    String cells = view instanceof AdapterView ? " cells: " + ((AdapterView<?>)view).getCount() : "";
    System.out.println(indent + view.getClass().getSimpleName() + id + text + cells);
    // An AdapterView prints only its cell count, and its children are not walked; every other
    // ViewGroup recurses one indent deeper.
    if (view instanceof ViewGroup && !(view instanceof AdapterView))
      for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
        print(((ViewGroup)view).getChildAt(i), indent + "  ");
  }
}
