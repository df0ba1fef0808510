/*
 * Shows one page in a WebView, chosen from the launching intent. A live extra of "yes" carries the
 * url and title to load. Any other value reads a type extra, which is mapped to one of six bundled
 * asset pages. A WebViewClient toggles the loading panel as pages start and finish, and swaps the
 * page for an error image when loading fails. The options menu changes the text zoom or opens a
 * share chooser, and the StartApp ad object follows the activity's resume, pause and back events.
 */
package com.pelvirex.Paheli;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.startapp.android.publish.StartAppAd;

@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
public class ReadActivity extends ActionBarActivity {

	Context context;
	WebView webView;
	private RelativeLayout loading_panel;
	private ImageView error_image;
	SharedPreferences sharepreference;

	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		setContentView(R.layout.activity_read);
		StartAppAd.showSlider(this);



		webView = (WebView) findViewById(R.id.the_webview);
		error_image = (ImageView) findViewById(R.id.iv_error_image);
		loading_panel = (RelativeLayout) findViewById(R.id.loadingPanel);
		// The spinner is shown before loadUrl so that it covers the page until onPageFinished or
		// onReceivedError hides it.
		error_image.setVisibility(View.GONE);
		loading_panel.setVisibility(View.VISIBLE);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		// This plain client keeps link navigation inside the WebView. It is replaced further down
		// by the client that drives the loading and error views.
		webView.setWebViewClient(new WebViewClient());
		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		String url = "";

		// Every caller must supply the live extra; MainActivity sends "no" and LiveNewsList sends
		// "yes".
		String live = getIntent().getExtras().getString("live");
		if(live.equals("yes")){
			String title = getIntent().getExtras().getString("name");
			getSupportActionBar().setTitle(title);
			url = getIntent().getExtras().getString("url");
		}else{

			String title = getIntent().getExtras().getString("type");
			getSupportActionBar().setTitle(title);

			// These title strings must equal the ones MainActivity sends; each one selects a
			// single bundled HTML file under android_asset.
			if(title.equals("Part-I"))
				url = "file:///android_asset/index100.html";
			else if(title.equals("Part-II"))
				url = "file:///android_asset/index200.html";
			else if(title.equals("Part-III"))
				url = "file:///android_asset/index300.html";
			else if(title.equals("Part-IV"))
				url = "file:///android_asset/index400.html";
			else if(title.equals("Part-V"))
				url = "file:///android_asset/index500.html";
			else if(title.equals("Part-VI"))
				url = "file:///android_asset/index600.html";
		}

		webView.loadUrl(url);

		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

				loading_panel.setVisibility(View.VISIBLE);
			}


			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				loading_panel.setVisibility(View.GONE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// On failure the WebView is hidden and the image takes its place. Nothing here
				// makes the WebView visible again.
				Log.i("WEB_VIEW_TEST", "error code:" + errorCode);
				super.onReceivedError(view, errorCode, description, failingUrl);
				loading_panel.setVisibility(View.GONE);
				error_image.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				error_image.setBackgroundResource(R.drawable.weak_internet_connection);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.read_activity_actions, menu);


		MenuItem increase_font = menu.findItem(R.id.increase_font);
		MenuItem reduce_font = menu.findItem(R.id.reduce_font);
		// setTextZoom, which these items use, needs API 14 (Ice Cream Sandwich), so the items are
		// hidden on older devices.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			increase_font.setVisible(false);
			reduce_font.setVisible(false);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {

		boolean handled = true;
		int current_font_zoom = 0;
		switch (menuItem.getItemId()) {
			case R.id.increase_font: {
				final WebSettings webSettings = webView.getSettings();
				// Text zoom is a percentage, 100 by default, and each tap moves it by 5 points.
				// For example, two increases give 110 and one reduce then gives 105.
				current_font_zoom = webSettings.getTextZoom();
				webSettings.setTextZoom(current_font_zoom + 5);
				break;
			}
			case R.id.reduce_font: {
				final WebSettings webSettings = webView.getSettings();
				current_font_zoom = webSettings.getTextZoom();
				webSettings.setTextZoom(current_font_zoom - 5);
				break;
			}
			case R.id.share_app:
				Intent sharing_intent = new Intent(Intent.ACTION_SEND);
				sharing_intent.setType("text/plain");
				String shareBody = "Hey please check out Adhbhut Rahasya in Hindi App https://play.google.com/store/apps/details?id=com.pelvirex.Paheli";
				sharing_intent.putExtra(Intent.EXTRA_TEXT, shareBody);
				sharing_intent.putExtra(Intent.EXTRA_SUBJECT, "Check out 'Samjho Paheli ' App");
				startActivity(Intent.createChooser(sharing_intent, "How do you want to share?"));
				break;
			default:
				// Items not handled here go to the superclass, and its result is returned instead
				// of true.
				handled = super.onOptionsItemSelected(menuItem);
		}

		return handled;
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
		finish();
	}

	@Override
	public void onPause() {
		startAppAd.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
