package com.lorvonex.cproject.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorvonex.cproject.R;

/**
 * Web page screen. Extra "title" is shown in the title bar; extra "url" is either an http(s)
 * address or one of the keys local, local1 ... local6, which open pages bundled in the assets.
 */
public class BaseWebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_text)).setText(title);
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.web_view);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl(url));
    }

    /**
     * Maps a local key to its bundled page; anything else is loaded as given.
     */
    public static String pageUrl(String url) {
        String page;
        // url must not be null: a switch on a null String throws NullPointerException. Keys
        // compare with equals, so "Local" is loaded as an address.
        switch (url) {
            case "local":
                page = "user_agreement.html";//用户协议
                break;
            case "local1":
                page = "privacy_statement.html";//隐私声明
                break;
            case "local2":
                page = "c_syllabus.html";//考试大纲 C语言
                break;
            case "local3":
                page = "privacy_policy.html";//隐私政策
                break;
            case "local4":
                page = "c_notice.html";//考生须知 C语言
                break;
            case "local5":
                page = "disclaimer.html";//免责声明
                break;
            case "local6":
                page = "office_syllabus.html";//考试大纲 MS Office
                break;
            default:
                return url;
        }
        return "file:///android_asset/" + page;
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources before the base class tears the activity down.
        webView.destroy();
        super.onDestroy();
    }
}
