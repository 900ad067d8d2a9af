/*
 * Holds one input event: its code in key, a position in x and y, and a time value.
 */
package com.aldato.metalforceGPXN;

class OUR_EVENT {
	public int key;
	public int x, y;
	public int time;
}
