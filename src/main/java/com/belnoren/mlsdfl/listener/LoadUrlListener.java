package com.belnoren.mlsdfl.listener;

/**
 * URL を読み込むためのインターフェースです。
 */
public interface LoadUrlListener {
    /**
     * URL を読み込みます。
     * @param url URL
     */
    void onLoadUrl(String url);
}
