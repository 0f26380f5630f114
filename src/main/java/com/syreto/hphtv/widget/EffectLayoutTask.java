/*
 * Runnable that performs one scrollStep on its EffectLayout per run, so the step can be posted to
 * a handler.
 */
package com.syreto.hphtv.widget;

class EffectLayoutTask implements Runnable {

	final EffectLayout layout;

	EffectLayoutTask(EffectLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.scrollStep();
	}

}
