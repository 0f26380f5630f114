/*
 * Callback that receives a single success flag when an operation finishes.
 */
package com.weather.feed;

public interface ResultListener {

	public void onResult(boolean success);
}
