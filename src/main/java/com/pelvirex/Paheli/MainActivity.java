/*
 * Shows the home grid of ten tiles and routes each tap by its position. getData supplies the icons
 * in order, and the click switch follows that same order. Positions 0 to 5 open ReadActivity with
 * a part name and live set to "no", so that a bundled page is chosen there, while positions 6 to 9
 * open store pages or a share chooser. The StartApp ad object is initialised in onCreate and is
 * told about resume, pause and back presses from the matching lifecycle methods.
 */
package com.pelvirex.Paheli;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelvirex.Paheli.helper.AppRater;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class MainActivity extends ActionBarActivity {

  Context c;
  SharedPreferences sharepreference;

  Boolean fullscreenloaded = false;
  Boolean linkloaded = false;
  Boolean startappdisplayed = false;
  /**
   * Created during field initialisation with this activity, before onCreate runs, and then driven
   * by the lifecycle forwards below.
   */
  private StartAppAd startAppAd = new StartAppAd(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The ad library is initialised before the layout is set, ahead of the later ad lifecycle
    // calls.
    StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
    setContentView(R.layout.activity_main);
    AppRater.app_launched(this);
    c = this;

    GridView gridView = (GridView)findViewById(R.id.grid_view);
    CustomAdapter adapter = new CustomAdapter(this, getData());
    gridView.setAdapter(adapter);
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // Cases 0 to 5 differ only in the type extra. ReadActivity maps each of Part-I to Part-VI
        // to its own asset page, so these strings must match the ones it checks.
        switch (position) {
          case 0:
            Intent i = new Intent(getApplicationContext(), ReadActivity.class);
            i.putExtra("type", "Part-I");
            i.putExtra("live", "no");
            startActivity(i);
            break;
          case 1:
            Intent i1 = new Intent(getApplicationContext(), ReadActivity.class);
            i1.putExtra("type", "Part-II");
            i1.putExtra("live", "no");
            startActivity(i1);
            break;

          case 2:
            Intent i2 = new Intent(getApplicationContext(), ReadActivity.class);
            i2.putExtra("type", "Part-III");
            i2.putExtra("live", "no");
            startActivity(i2);
            break;

          case 3:
            Intent i3 = new Intent(getApplicationContext(), ReadActivity.class);
            i3.putExtra("type", "Part-IV");
            i3.putExtra("live", "no");
            startActivity(i3);
            break;

          case 4:
            Intent i4 = new Intent(getApplicationContext(), ReadActivity.class);
            i4.putExtra("type", "Part-V");
            i4.putExtra("live", "no");
            startActivity(i4);
            break;

          case 5:
            Intent i5 = new Intent(getApplicationContext(), ReadActivity.class);
            i5.putExtra("type", "Part-VI");
            i5.putExtra("live", "no");
            startActivity(i5);
            break;


          case 6:
            // The market: scheme needs a store app to resolve it. Without one, startActivity
            // throws ActivityNotFoundException and the catch opens the same listing over http in a
            // browser.
            try {
              startActivity(new Intent(Intent.ACTION_VIEW, Uri
                      .parse("market://details?id=com.pelvirex.Paheli")));

            } catch (ActivityNotFoundException anfe) {
              startActivity(new Intent(Intent.ACTION_VIEW, Uri
                      .parse("http://play.google.com/store/apps/details?id=com.pelvirex.Paheli")));

            }
            break;

          case 7:
            // ACTION_SEND with text/plain lets any app that accepts text receive the message, and
            // createChooser asks the user each time instead of using a saved default.
            Intent sharing_intent = new Intent(Intent.ACTION_SEND);
            sharing_intent.setType("text/plain");
            String shareBody = "Hey please check out Paheliyan in Hindi App https://play.google.com/store/apps/details?id=com.pelvirex.Paheli";
            sharing_intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharing_intent
                    .putExtra(Intent.EXTRA_SUBJECT, "Check out 'Smajho Paheli' App");
            startActivity(Intent.createChooser(sharing_intent,
                    "How do you want to share?"));
            break;

          case 8:
            try {
              startActivity(new Intent(Intent.ACTION_VIEW, Uri
                      .parse("market://details?id=com.pelvirex.Geography")));
            } catch (ActivityNotFoundException anfe) {
              startActivity(new Intent(Intent.ACTION_VIEW, Uri
                      .parse("https://play.google.com/store/apps/details?id=com.pelvirex.Geography")));
            }
            break;

          case 9:
            // Unlike cases 6 and 8, there is no market: attempt here, so this case always opens
            // the web listing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/developer?id=Example+Publisher")));
            break;

          default:
            break;

        }
      }
    });
  }

  @Override
  public void onResume() {
    startAppAd.onResume();
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    startAppAd.onPause();
  }

  @Override
  public void onBackPressed() {
    // The ad library is told about the back press before the activity handles it and finishes.
    startAppAd.onBackPressed();
    super.onBackPressed();
    finish();
  }

  /**
   * Ten icons whose order fixes the grid positions used by the click switch: six part tiles that
   * share one drawable, then rate, share, the other app and more. Adding or reordering an entry
   * here needs the same change in the switch.
   */
  public ArrayList<Integer> getData() {
    ArrayList<Integer> icons = new ArrayList<Integer>();
    icons.add(R.drawable.ad);
    icons.add(R.drawable.ad);
    icons.add(R.drawable.ad);
    icons.add(R.drawable.ad);
    icons.add(R.drawable.ad);
    icons.add(R.drawable.ad);
    icons.add(R.drawable.rate_app);
    icons.add(R.drawable.share_app);
    icons.add(R.drawable.movies_hangman);
    icons.add(R.drawable.more);


    return icons;
  }

}
