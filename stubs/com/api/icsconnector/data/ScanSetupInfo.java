package com.api.icsconnector.data;

/**
 * Stand-in for the scanner library's scan setup; nothing reads it yet.
 */
public class ScanSetupInfo
{
}
