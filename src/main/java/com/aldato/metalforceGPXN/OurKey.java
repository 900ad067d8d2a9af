/*
 * Integer codes for the game's input events: mouse actions, key presses and key releases.
 */
package com.aldato.metalforceGPXN;

class OurKey {
	/**
	 * Each release code is this base plus the press code, e.g. OUR_KEY_UP 87 becomes OUR_KEY_UP_UP
	 * 1087; the mouse and press codes all stay below 1000.
	 */
	public static final int OUR_KEY_UP_BASE = 1000;
	public static final int OUR_MOUSE_BASE = 1;

	public static final int OUR_MOUSE_UP = 2;
	public static final int OUR_MOUSE_DOWN = 3;
	public static final int OUR_MOUSE_MOVE = 4;

	public static final int OUR_KEY_UP = 87;
	public static final int OUR_KEY_DOWN = 83;
	public static final int OUR_KEY_LEFT = 65;
	public static final int OUR_KEY_RIGHT = 68;
	public static final int OUR_KEY_OK = 35;

	public static final int OUR_KEY_BACK = 134;
	public static final int OUR_KEY_OUT = 135;
	public static final int OUR_KEY_POWER = 13;
	public static final int OUR_KEY_L_soft = 50;
	public static final int OUR_KEY_R_soft = 51;
	public static final int OUR_KEY_0 = 96;
	/**
	 * Shares the value 13 with OUR_KEY_POWER, so OUR_KEY_FIRST_UP and OUR_KEY_POWER_UP are both
	 * 1013 and cannot be told apart.
	 */
	public static final int OUR_KEY_FIRST = 13;
	public static final int OUR_KEY_LAST = 113;

	/**
	 * Same value as OUR_MOUSE_BASE, both 1.
	 */
	public static final int OUR_KEY_emty = 1;
	public static final int OUR_OUT_POP = 11;

	public static final int OUR_KEY_UP_UP = OUR_KEY_UP_BASE + OUR_KEY_UP;
	public static final int OUR_KEY_DOWN_UP = OUR_KEY_UP_BASE + OUR_KEY_DOWN;
	public static final int OUR_KEY_LEFT_UP = OUR_KEY_UP_BASE + OUR_KEY_LEFT;
	public static final int OUR_KEY_RIGHT_UP = OUR_KEY_UP_BASE + OUR_KEY_RIGHT;
	public static final int OUR_KEY_OK_UP = OUR_KEY_UP_BASE + OUR_KEY_OK;
	
	public static final int OUR_KEY_BACK_UP = OUR_KEY_UP_BASE + OUR_KEY_BACK;	
	public static final int OUR_KEY_OUT_UP = OUR_KEY_UP_BASE + OUR_KEY_OUT;	
	public static final int OUR_KEY_POWER_UP = OUR_KEY_UP_BASE + OUR_KEY_POWER;	
	
	public static final int OUR_KEY_L_soft_UP = OUR_KEY_UP_BASE + OUR_KEY_L_soft;	
	public static final int OUR_KEY_R_soft_UP = OUR_KEY_UP_BASE + OUR_KEY_R_soft;	
	public static final int OUR_KEY_0_UP = OUR_KEY_UP_BASE + OUR_KEY_0;	
	
	public static final int OUR_KEY_FIRST_UP = OUR_KEY_UP_BASE + OUR_KEY_FIRST;		
	public static final int OUR_KEY_LAST_UP = OUR_KEY_UP_BASE + OUR_KEY_LAST;		
}
