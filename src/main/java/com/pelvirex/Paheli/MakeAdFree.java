/*
 * Counts how often the share button has been tapped and shows progress toward a fixed target of
 * 25. shareAppWork reads the stored count from the default shared preferences, wires the button to
 * raise that count and open a share chooser, and fills in the text views. It runs in onCreate and
 * again in onResume, which is what refreshes the shown numbers after the chooser closes.
 */
package com.pelvirex.Paheli;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class MakeAdFree extends Activity {
	
	/**
	 * This is the target count; the remaining figure is this value minus current_share, held at
	 * zero once the target is reached.
	 */
	public int total_share_limit = 25;
	public int current_share = 0;

	TextView shareLimit;
	TextView currentShare;
	TextView requireShare;
	TextView sharetext;

	SharedPreferences sharepreference;

	ImageButton AdfreeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adfree);


		AdfreeButton = (ImageButton) findViewById(R.id.ib_adfree_share);
		shareLimit = (TextView) findViewById(R.id.tv_share_limit);
		currentShare = (TextView) findViewById(R.id.tv_current_share);
		requireShare = (TextView) findViewById(R.id.tv_required_share);
		sharetext= (TextView) findViewById(R.id.tv_share_text);

		shareAppWork();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		shareAppWork();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	public void shareAppWork() {
		sharepreference = PreferenceManager.getDefaultSharedPreferences(this);
		current_share = sharepreference.getInt("saved_current_shares", 0);
		AdfreeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// commit writes synchronously, so the new count is stored before the chooser opens
				// and is read back by the next onResume.
				SharedPreferences.Editor editor = sharepreference.edit();
				editor.putInt("saved_current_shares", current_share + 1);
				editor.commit();
				
				Intent sharing_intent = new Intent(Intent.ACTION_SEND);
				sharing_intent.setType("text/plain");
				String shareBody = "Hey please check out Adhbhut Rahasya in Hindi App https://play.google.com/store/apps/details?id=com.example.mystery";
				sharing_intent.putExtra(Intent.EXTRA_TEXT, shareBody);
				sharing_intent
						.putExtra(Intent.EXTRA_SUBJECT, "Check out 'Adhbhut Rahasya in Hindi' App");
				startActivity(Intent.createChooser(sharing_intent,
						"How do you want to share?"));

			}
		});
		
		
		shareLimit.setText("Total Share limit for ad free version = " + total_share_limit);
		currentShare.setText("Already shared = " + current_share);
		// Clamped at zero once the stored count passes the target. For example, 27 shares gives
		// -2, which is shown as 0, and a result of 0 also changes the message.
		int requireshare = total_share_limit - current_share;
		if(requireshare<0)
			requireshare=0;
		
		requireShare.setText("Required share = " + requireshare);
		if(requireshare==0)
			sharetext.setText("Your app is now ad free");
	}	

}
