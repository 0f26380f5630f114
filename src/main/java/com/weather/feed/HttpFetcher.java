/*
 * Fetches a URL on a new thread and blocks the caller until HttpGetTask returns the body. The
 * shared client and lock make all requests through it run one at a time.
 */
package com.weather.feed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpFetcher {
    public static HttpClient httpClient = new DefaultHttpClient();
    public static Object mLock = new Object();

    public static String fetch(String url) throws InterruptedException, ExecutionException {
        FutureTask<String> task = new FutureTask<String>(new HttpGetTask(url));
        Thread thread = new Thread(task);
        thread.start();
        // Failures inside the task are rethrown here, wrapped in ExecutionException.
        return task.get();
    }
}
