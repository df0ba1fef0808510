/*
 * Checks the live-news list, whose rows come from a bundled database, and the helper's rule of
 * copying only once. The first test reads rows through the list's adapter and follows a tap into
 * ReadActivity. The second test puts its own database file in place first, then shows the helper
 * opens that file instead of the asset.
 */
package com.pelvirex.Paheli;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvirex.Paheli.helper.ExternalDbOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveNewsListTest {

  @Test
  public void listShowsTheBundledRowsAndATapOpensThatRowLive() {
    LiveNewsList list = Robolectric.setupActivity(LiveNewsList.class);
    ListView listView = (ListView)list.findViewById(R.id.list);
    // More than one row is needed so that row 1 can be checked.
    assertTrue(listView.getAdapter().getCount() > 1);
    // Row 1 is the second row; its text must equal that row's category.
    TextView row = (TextView)listView.getAdapter().getView(1, null, listView);
    assertEquals(list.topic_data.get(1).get("category"), row.getText().toString());

    // Position and id are both 1; the started intent must carry live=yes and lead to that row's
    // url.
    listView.performItemClick(row, 1, 1);
    Intent open = shadowOf(list).getNextStartedActivity();
    assertEquals("yes", open.getStringExtra("live"));
    ReadActivity read = Robolectric.buildActivity(ReadActivity.class, open).setup().get();
    // The read screen takes its title from the tapped row's text.
    assertEquals(row.getText(), read.getSupportActionBar().getTitle());
    assertEquals(list.topic_data.get(1).get("url"), shadowOf(read.webView).getLastLoadedUrl());
  }

  @Test
  public void anExistingCopyIsOpenedInsteadOfCopyingAgain() {
    File path = RuntimeEnvironment.getApplication().getDatabasePath("app_links.db");
    // Made first so that openOrCreateDatabase has a folder to write in.
    path.getParentFile().mkdirs();
    // Builds a one-row online_list table under the same name as the bundled asset.
    SQLiteDatabase own = SQLiteDatabase.openOrCreateDatabase(path, null);
    own.execSQL("CREATE TABLE online_list(_id INTEGER PRIMARY KEY, name TEXT, url TEXT)");
    own.execSQL("INSERT INTO online_list(name, url) VALUES (?, ?)", new Object[] {"Mine", "https://example.com/"});
    own.close();

    Cursor c = new ExternalDbOpenHelper(RuntimeEnvironment.getApplication(), "app_links.db").openDataBase()
            .rawQuery("SELECT name FROM online_list", null);
    // A single row named Mine shows the helper skipped the copy because the file already existed.
    assertEquals(1, c.getCount());
    c.moveToFirst();
    assertEquals("Mine", c.getString(0));
    c.close();
  }
}
