/*
 * Lists rows given as string maps and shows each row's "category" value in the platform's one-line
 * list layout. The item is the whole map and the item id is the position.
 */
package com.pelvirex.Paheli.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows each row's "category" (its name), in the order of the list it is given.
 */
public class NewsPapercustomAdapter extends BaseAdapter {

  Activity activity;
  ArrayList<HashMap<String, String>> data;

  public NewsPapercustomAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
    this.activity = activity;
    this.data = data;
  }

  @Override
  public int getCount() {
    return data.size();
  }

  @Override
  public Object getItem(int position) {
    return data.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    // A row is inflated only when none is recycled; passing parent with false gives it the list's
    // layout params without attaching it. A map with no "category" key makes get return null.
    if (row == null)
      row = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
    ((TextView)row.findViewById(android.R.id.text1)).setText(data.get(position).get("category"));
    return row;
  }
}
