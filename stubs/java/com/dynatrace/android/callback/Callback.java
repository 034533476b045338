package com.dynatrace.android.callback;

import android.view.MenuItem;
import android.view.View;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Stand-in for the Dynatrace agent's UI and URLConnection instrumentation hooks (not served).
 * The enter/exit hooks do nothing; the connection hooks pass straight through to the connection.
 */
public final class Callback {
    private Callback() {
    }

    /**
     * Does nothing here, whereas the Dynatrace agent's hook opens a user action for the click.
     */
    public static void onClick_enter(View view) {
    }

    public static void onClick_exit() {
    }

    public static void onItemClick_enter(View view, int position) {
    }

    public static void onItemClick_exit() {
    }

    public static void onOptionsItemSelected_enter(MenuItem item) {
    }

    public static void onOptionsItemSelected_exit() {
    }

    public static void onPageSelected_enter(int position) {
    }

    public static void onPageSelected_exit() {
    }

    public static void onRefresh_enter() {
    }

    public static void onRefresh_exit() {
    }

    /**
     * The agent tags and times the request here; this stub adds no header and times nothing.
     */
    public static void openConnection(URLConnection connection) {
    }

    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static OutputStream getOutputStream(URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static int getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }
}
