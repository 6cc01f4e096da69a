/*
 * Takes a URL and a title from intent extras and shows the page under a toolbar that carries the
 * title. The web view has JavaScript switched on. The back key first steps through the web view's
 * history, and the screen closes only when that history is empty. The web view is destroyed before
 * the activity's own teardown runs.
 */
package com.jalvavo.music.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.WebViewClient

import com.jalvavo.music.R
import com.jalvavo.music.activities.base.BaseActivity
import com.jalvavo.music.views.WebView

/**
 * Shows a web page (YouTube search, a song's page, a letter's link) under a toolbar with its title;
 * links open in the same view.
 */
class MusicWebwiewActivity : BaseActivity() {

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        fun startWebviweActivity(activity: Activity, url: String?, title: String?) {
            val intent = Intent(activity, MusicWebwiewActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE, title)
            activity.startActivity(intent)
        }

        /**
         * The letter's fragment may already be gone from its activity; then nothing opens.
         */
        fun startLetterWebViewActivity(activity: Activity?, url: String?, title: String?) {
            activity?.let { startWebviweActivity(it, url, title) }
        }
    }

    private lateinit var mWebView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_webview)
        val toolbar = findViewById<View>(R.id.tool_bar) as Toolbar
        toolbar.title = intent.getStringExtra(KEY_TITLE)
        toolbar.setNavigationIcon(R.drawable.arrow_back_black)
        toolbar.setNavigationOnClickListener { finish() }
        mWebView = findViewById<View>(R.id.web_view) as WebView
        mWebView.settings.javaScriptEnabled = true
        // Without a WebViewClient, a tapped link would be handed to another app instead of loading
        // in this view.
        mWebView.webViewClient = WebViewClient()
        // A missing url extra loads the empty string rather than passing null to loadUrl.
        mWebView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    override fun onBackPressed() {
        // Each back press goes one page back while the web view has history; only the first page
        // lets the screen close.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Destroys the web view before super.onDestroy runs.
        mWebView.destroy()
        super.onDestroy()
    }
}
