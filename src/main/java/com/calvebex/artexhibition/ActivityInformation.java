package com.calvebex.artexhibition;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.util.ClearMessage;

/**
 * 资讯: a news page from the exhibition carousel, shown in a WebView under its title. Extras
 * "titles" (the title) and "catalogueUrl" (the page).
 */
public class ActivityInformation extends BaseActivity {

	private ImageView close;
	private TextView title;
	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		close = (ImageView) findViewById(R.id.close);
		title = (TextView) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.information_webView);
		title.setText(getIntent().getStringExtra("titles"));
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				ClearMessage.cleanInternalCache(ActivityInformation.this);
			}
		});
		webView.getSettings().setJavaScriptEnabled(true);
		// Links open inside this page rather than in a browser.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		webView.loadUrl(getIntent().getStringExtra("catalogueUrl"));
	}
}
