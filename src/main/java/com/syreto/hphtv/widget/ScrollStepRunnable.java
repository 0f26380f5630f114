/*
 * Runnable posted for each scroll step; running it calls the owner's scrollStep once.
 */
package com.syreto.hphtv.widget;

class ScrollStepRunnable implements Runnable {

	final AutoScrollGridLayout owner;

	public void run() {

		owner.scrollStep();
	}

	ScrollStepRunnable(AutoScrollGridLayout owner) {
		this.owner = owner;
	}
}
