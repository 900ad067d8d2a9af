/*
 * Millisecond stopwatch on wall-clock time, started at construction and restarted by ReSet or by a
 * StopWatch call that fires.
 */
package com.aldato.metalforceGPXN;

class Timer {
	private long mStopWatchStart = System.currentTimeMillis();

	public Timer() {

	}

	public long GetTimeDelta() {
		return (System.currentTimeMillis() - mStopWatchStart);
	}

	public void ReSet() {
		mStopWatchStart = System.currentTimeMillis();
	}

	/**
	 * Fires only when strictly more than time ms have passed: with time 100, 100 ms returns false,
	 * while 101 ms returns true and restarts the count.
	 */
	public boolean StopWatch(long time) {
		if ((System.currentTimeMillis() - mStopWatchStart) > time) {
			mStopWatchStart = System.currentTimeMillis();
			return true;
		}
		return false;
	}
}
