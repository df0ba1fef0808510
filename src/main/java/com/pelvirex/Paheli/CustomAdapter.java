/*
 * Adapts a list of drawable resource ids to a grid: each position becomes an ImageView showing the
 * id at that index, and the item id is the position itself.
 */
package com.pelvirex.Paheli;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows one icon a grid cell, in the order of the list it is given.
 */
public class CustomAdapter extends BaseAdapter {

  Context context;
  ArrayList<Integer> icons;

  public CustomAdapter(Context context, ArrayList<Integer> icons) {
    this.context = context;
    this.icons = icons;
  }

  @Override
  public int getCount() {
    return icons.size();
  }

  @Override
  public Object getItem(int position) {
    return icons.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled view is reused and only its image is replaced, so the cast holds only while the
    // grid gets back views made here.
    ImageView imageView = convertView == null ? new ImageView(context) : (ImageView)convertView;
    imageView.setImageResource(icons.get(position));
    return imageView;
  }
}
