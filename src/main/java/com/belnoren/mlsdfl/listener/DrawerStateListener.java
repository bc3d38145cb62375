package com.belnoren.mlsdfl.listener;

/**
 * 呼び出し元の Drawer の開閉状態を調べるためのインターフェースです。
 */
public interface DrawerStateListener {
    /**
     * Drawer の開閉状態を調べます。
     */
    boolean isDrawerOpen();

    /**
     * バックボタン押下時の動作を行います。
     */
    void onBackButtonPressed();
}
