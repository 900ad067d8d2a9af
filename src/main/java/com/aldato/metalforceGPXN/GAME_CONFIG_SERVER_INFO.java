/*
 * Holds one domain/key/value configuration entry, filled in by GameConfigFromServer.
 */
package com.aldato.metalforceGPXN;

class GAME_CONFIG_SERVER_INFO {
	public String domain_name;
	public String key_name;
	public String value_name;
}
