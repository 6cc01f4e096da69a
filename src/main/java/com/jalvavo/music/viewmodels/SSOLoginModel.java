/*
 * Runs a Google or Facebook OAuth sign-in inside a WebView and returns the resulting token to the
 * calling Activity. initWeb picks the provider URL from the type passed to the constructor. The
 * WebViewClient then watches every page start for the fixed redirect URI. When that page loads,
 * the state parameter decides whether id_token or access_token is read. A non-null token is put in
 * a result Intent under TOKEN_CODE before the Activity finishes.
 */
package com.jalvavo.music.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvavo.music.viewmodels.base.ViewModel;

public class SSOLoginModel extends ViewModel {
    public static final String FACEBOOK_STATE = "002";
    public static final String GOOGLE_STATE = "001";
    private static final String GOOGLE_URL = "https://accounts.google.com/" + "o/oauth2/auth?scope=profile%20email&state=" + GOOGLE_STATE + "&redirect_uri=https%3a%2f%2fauth.example%2fsso%2flogin&response_type=id_token&client_id=YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    private static final String FACEBOOK_URL = "https://www.facebook.com/" + "v3.0/dialog/oauth?state=" + FACEBOOK_STATE + "&client_id=YOUR_FACEBOOK_APP_ID&response_type=token&redirect_uri=https%3a%2f%2fauth.example%2fsso%2flogin&scope=public_profile,email";
    private static final String REDIRECT_URI = "https://auth.example/sso/login";
    public static final int REQUEST_CODE = 2;
    public static final String TOKEN_CODE = "token_code";
    public static final String TYPE = "type";

    private String type;
    private String Token;
    private WebView mWebView;

    public SSOLoginModel(Context context, String type) {
        super(context);
        this.type = type;
    }

    public void initWeb(WebView webView) {
        mWebView = webView;
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (!isRedirectUrl(url)) {
                    return;
                }
                // State tells the providers apart: GOOGLE_STATE selects id_token and
                // FACEBOOK_STATE selects access_token; any other state leaves Token unchanged.
                String state = getParam(url, "state");
                if (state != null) {
                    if (state.equals(GOOGLE_STATE)) {
                        Token = getParam(url, "id_token");
                    }
                    if (state.equals(FACEBOOK_STATE)) {
                        Token = getParam(url, "access_token");
                    }
                    if (Token != null) {
                        ((Activity) mContext).setResult(Activity.RESULT_OK, getResultIntent());
                        ((Activity) mContext).finish();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            private void onLoadError(int errorCode, String desc) {

            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks console messages as handled.
                return true;
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(false);
        settings.setUserAgentString("Mozilla/5.0 Google");

        String url = null;
        // Any type other than FACEBOOK_STATE, null included, loads the Google sign-in.
        if (type != null && type.equals(FACEBOOK_STATE)) {
            url = FACEBOOK_URL;
        } else {
            url = GOOGLE_URL;
        }
        mWebView.loadUrl(url);
    }

    private Intent getResultIntent() {
        Intent intent = new Intent();
        intent.putExtra(TOKEN_CODE, Token);
        return intent;
    }

    /**
     * Matches on scheme and host (ignoring case), port and exact path; query and fragment are
     * ignored, so the token-carrying redirect still matches.
     */
    private boolean isRedirectUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri redirect = Uri.parse(REDIRECT_URI);
        return redirect.getScheme().equalsIgnoreCase(uri.getScheme())
                && redirect.getHost().equalsIgnoreCase(uri.getHost())
                && redirect.getPort() == uri.getPort()
                && redirect.getPath().equals(uri.getPath());
    }

    /**
     * Finds param= only where it follows '?', '#' or '&' and returns the text up to the next '&'.
     * For example, "...login#state=001&id_token=abc" gives "001" for state and "abc" for id_token.
     * An absent key or an empty value returns null.
     */
    private String getParam(String url, String param) {
        String key = param + "=";
        int start = url.indexOf(key);
        while (start > 0) {
            char prev = url.charAt(start - 1);
            if (prev == '?' || prev == '#' || prev == '&') {
                break;
            }
            // Skips matches inside a longer name, such as "xstate=", and searches again past that
            // point.
            start = url.indexOf(key, start + 1);
        }
        if (start > 0) {
            int valueStart = start + key.length();
            int end = url.indexOf("&", valueStart);
            if (end < 0) {
                end = url.length();
            }
            if (valueStart < end) {
                return url.substring(valueStart, end);
            }
        }
        return null;
    }

}
