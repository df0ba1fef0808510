/*
 * Lists the online reading sources stored in the bundled app_links.db database and opens the
 * chosen one in ReadActivity. onCreate reads every row of online_list into topic_data as one map
 * per row and hands that list to NewsPapercustomAdapter for display. A tap passes the row's url
 * and name with live set to "yes", which makes ReadActivity load that url instead of a bundled
 * page.
 */
package com.pelvirex.Paheli;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.pelvirex.Paheli.helper.ExternalDbOpenHelper;
import com.pelvirex.Paheli.helper.NewsPapercustomAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveNewsList extends ActionBarActivity {
  String language, topic, link;
  HashMap<String, String> map = null;
  /**
   * Backing rows for the list; each map holds the keys category, url and _id, and click positions
   * index straight into it.
   */
  ArrayList<HashMap<String, String>> topic_data = new ArrayList<HashMap<String, String>>();
  NewsPapercustomAdapter list_adapter;
  private ListView listView;
  int server_cat_id;
  SharedPreferences sharepreference;
  Context context;
  LinearLayout layout;
  TableLayout tl_navigation;
  RelativeLayout rl_discussion, rl_questions;

  public LiveNewsList() {
    link = "";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.display_topic_list);
    context = this;
    getSupportActionBar().setTitle("Select a Topic");


    listView = (ListView)findViewById(R.id.list);

    ExternalDbOpenHelper edb = new ExternalDbOpenHelper(this, "app_links.db");
    SQLiteDatabase db = edb.openDataBase();
    String query = "SELECT _id,name,url from online_list";
    // The column indexes used below follow this SELECT order: 0 is _id, 1 is name, 2 is url.
    Cursor c = db.rawQuery(query, null);

    // On an empty table moveToFirst fails and isAfterLast is already true, so the loop adds
    // nothing and the list shows no rows.
    for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
      // A fresh map per row is needed; reusing one instance would make every list entry show the
      // last row's values.
      map = new HashMap<String, String>();
      map.put("category", c.getString(1));
      map.put("url", c.getString(2));
      map.put("_id", String.valueOf(c.getInt(0)));
      topic_data.add(map);
    }

    c.close();
    db.close();

    listView = (ListView)findViewById(R.id.list);
    list_adapter = new NewsPapercustomAdapter(LiveNewsList.this, topic_data);
    listView.setAdapter(list_adapter);

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, final View view,
                              int position, long id) {
        // The position is looked up in topic_data, the same list that was given to the adapter.
        String url = topic_data.get(position).get("url");
        String name = topic_data.get(position).get("category");

        Intent i = new Intent(getApplicationContext(), ReadActivity.class);
        i.putExtra("url", url);
        i.putExtra("name", name);
        i.putExtra("live", "yes");
        startActivity(i);
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

}
