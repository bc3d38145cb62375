/*
 * Routes the back key pressed on a WebView. On key-down it steps back through the page history,
 * unless no history remains or the drawer is open, in which case the caller's back handling runs.
 * The caller is held weakly, so once it is collected every key passes through unhandled.
 */
package com.belnoren.mlsdfl.listener;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * WebView の {@link View.OnKeyListener} の実装クラスです。
 */
public class WebViewOnKeyListener implements View.OnKeyListener {
    /**
     * 呼び出し元で Drawer の開閉状態を調べるためのアレです。<br><br>
     * WebView のバックボタン処理では、対象が WebView か Drawer かを
     * 区別する必要があるので、Drawer 状態を調べるために呼び出し元が
     * 本クラスに渡します。
     */
    private final WeakReference<DrawerStateListener> mDrawerStateListener;

    public WebViewOnKeyListener(DrawerStateListener drawerStateListener) {
        // The weak reference means this listener does not keep the caller reachable.
        mDrawerStateListener = new WeakReference<>(drawerStateListener);
    }

    /**
     * キー処理を行います。
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-up returns false here, so one back press is acted on only once.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

        // The cast throws ClassCastException unless this listener is attached to a WebView.
        WebView webView = (WebView) v;
        DrawerStateListener listener = mDrawerStateListener.get();
        if (listener == null) return false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (webView.canGoBack() && !listener.isDrawerOpen()) {
                    webView.goBack();
                } else {
                    listener.onBackButtonPressed();
                }
                break;
            default:
                return false;
        }

        // Returning true consumes the back key, so no other handler sees it.
        return true;
    }
}
