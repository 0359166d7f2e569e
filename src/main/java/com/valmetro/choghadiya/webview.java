package com.valmetro.choghadiya;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Web page screen: loads the address in the "URI" extra and shows the "TITLE" extra in the toolbar.
 */
public class webview extends AppCompatActivity {
    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        setTitle("");
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("TITLE"));

        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("URI"));
    }
}
