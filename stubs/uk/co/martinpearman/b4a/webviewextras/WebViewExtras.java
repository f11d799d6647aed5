/* Stand-in for the WebViewExtras library: WebView paging and zoom. */
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.WebView;

public class WebViewExtras {
	public boolean pageUp(WebView webView, boolean top) {
		return webView.pageUp(top);
	}

	public boolean pageDown(WebView webView, boolean bottom) {
		return webView.pageDown(bottom);
	}

	public boolean zoomIn(WebView webView) {
		return webView.zoomIn();
	}

	public boolean zoomOut(WebView webView) {
		return webView.zoomOut();
	}
}
