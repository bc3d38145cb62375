/*
 * Tests the WebView key listener under Robolectric, with the test class itself acting as the
 * drawer-state callback. Each test seeds a two-page history, sends key events through press, and
 * checks the return value, the current page and the back-callback count.
 */
package com.belnoren.mlsdfl.listener;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewOnKeyListenerTest implements DrawerStateListener {
    private boolean mDrawerOpen;
    private int mBackPresses;
    private final WebView mWebView = new WebView(RuntimeEnvironment.getApplication());
    private final WebViewOnKeyListener mListener = new WebViewOnKeyListener(this);

    @Before
    public void setUp() {
        // Two entries leave "b" current with "a" one step back, so one back press can navigate.
        shadowOf(mWebView).pushEntryToHistory("a");
        shadowOf(mWebView).pushEntryToHistory("b");
    }

    @Override
    public boolean isDrawerOpen() {
        return mDrawerOpen;
    }

    @Override
    public void onBackButtonPressed() {
        mBackPresses++;
    }

    private boolean press(int action, int keyCode) {
        return mListener.onKey(mWebView, keyCode, new KeyEvent(action, keyCode));
    }

    @Test
    public void backGoesBackOnePageThenCallsCaller() {
        // The first press navigates to "a" without calling back; the second finds no history and
        // calls back, still consuming the key.
        assertTrue(press(ACTION_DOWN, KEYCODE_BACK));
        assertEquals("a", mWebView.getOriginalUrl());
        assertEquals(0, mBackPresses);
        assertTrue(press(ACTION_DOWN, KEYCODE_BACK));
        assertEquals(1, mBackPresses);
    }

    @Test
    public void keyUpAndOtherKeysFallThroughAndOpenDrawerTakesBack() {
        // Only key-down back is handled; other events return false.
        assertFalse(press(ACTION_UP, KEYCODE_BACK));
        assertFalse(press(ACTION_DOWN, KEYCODE_MENU));
        mDrawerOpen = true;
        // With the drawer open, back goes to the callback instead of navigating, so "b" stays
        // current.
        assertTrue(press(ACTION_DOWN, KEYCODE_BACK));
        assertEquals("b", mWebView.getOriginalUrl());
        assertEquals(1, mBackPresses);
    }
}
