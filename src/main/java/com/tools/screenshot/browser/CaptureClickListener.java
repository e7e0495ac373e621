/*
 * Turns a view click into a page load: the presenter, address, web view and layout given at
 * construction are held, and every click passes those same three values to the presenter's
 * loadPage.
 */
package com.tools.screenshot.browser;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.webkit.WebView;

final class CaptureClickListener implements View.OnClickListener {
	
	private final BrowserActivityPresenter presenter;
	private final String                   url;
	private final WebView                  webView;
	private final CoordinatorLayout        layout;
	
	@Override
	public void onClick(View view) {
		presenter.loadPage(url, webView, layout);
	}
	
	CaptureClickListener(BrowserActivityPresenter presenter, String url, WebView webView, CoordinatorLayout layout) {
		this.presenter = presenter;
		this.url = url;
		this.webView = webView;
		this.layout = layout;
	}
	
}
