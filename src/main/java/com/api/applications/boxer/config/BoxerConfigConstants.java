package com.api.applications.boxer.config;

/**
 * Constants of the scanner's configuration.
 */
public class BoxerConfigConstants
{
	public enum DoorState { DOOR_OPEN_UNLOCKED, DOOR_CLOSED_UNLOCKED, DOOR_CLOSED_LOCKED }
}
