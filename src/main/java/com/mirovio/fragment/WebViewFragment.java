/*
 * Builds its whole view in onCreateView: the arguments are read first, then the toolbar is wired,
 * then the WebView gets a client that shows the progress bar while a page loads and hides it when
 * loading ends.
 */
package com.mirovio.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.mirovio.R;
import com.mirovio.util.TypefaceGlobal;

/**
 * Shows the page given in the arguments: "WebUrl" is loaded in a WebView and "WebViewHeaderName"
 * is the toolbar title. The callers put it over R.id.drawer_layout and add it to the back stack,
 * so the toolbar's back arrow pops it.
 */
public class WebViewFragment extends Fragment {

    /**
     * A field rather than a local so the WebViewClient callbacks below can reach it; it is
     * replaced each time the view is created.
     */
    private ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);

        // These are the defaults when there is no arguments Bundle: an empty title and no URL.
        String headerName = "";
        String url = null;
        Bundle args = getArguments();
        if (args != null) {
            // The default covers a missing key; the URL has no default and stays null if it is
            // absent.
            headerName = args.getString("WebViewHeaderName", "");
            url = args.getString("WebUrl");
        }

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        TextView tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setText(headerName);
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(getContext()).getTypefacebold());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popBackStack is queued rather than run at once; the zero transition after it
                // suppresses the activity's pending animation.
                getParentFragmentManager().popBackStack();
                requireActivity().overridePendingTransition(0, 0);
            }
        });

        progressBar = view.findViewById(R.id.progressbar);
        WebView webView = view.findViewById(R.id.webView);
        // JavaScript is switched on for every page loaded here.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String link, Bitmap favicon) {
                super.onPageStarted(view, link, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                super.onPageFinished(view, link);
                progressBar.setVisibility(View.GONE);
            }
        });

        // With a null or empty URL nothing loads, so neither client callback runs and the bar is
        // hidden here instead.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        return view;
    }
}
