package com.weather.feed;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

final class HttpGetTask implements Callable<String> {
    final String url;

    HttpGetTask(String u) {
        url = u;
    }

    @Override
    public String call() throws IOException {
    	// All requests share one DefaultHttpClient, and this lock makes them run one at a time.
    	synchronized (HttpFetcher.mLock) {
    	    HttpGet httpGet = new HttpGet(url);

    	    HttpResponse httpResponse = HttpFetcher.httpClient.execute(httpGet);

    	    // Only status 200 yields a body. Any other status returns null; its entity is released
    	    // first, so the shared client's connection is free for the next request.
    	    if (httpResponse.getStatusLine().getStatusCode() == 200)return EntityUtils.toString(httpResponse.getEntity());
    	    EntityUtils.consumeQuietly(httpResponse.getEntity());
        	return null;
    	}
    }

}
