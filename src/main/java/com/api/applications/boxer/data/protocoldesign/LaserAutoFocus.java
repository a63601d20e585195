/*
 * Parsed from laserAutoFocus.enabled; a missing key or anything but "true", in any case, gives
 * false.
 */
package com.api.applications.boxer.data.protocoldesign;

/**
 * The protocol's laser autofocus setting.
 */
public class LaserAutoFocus
{
	private boolean m_Enabled;


	public LaserAutoFocus(boolean i_Enabled)
	{
		m_Enabled = i_Enabled;
	}

	public boolean isEnabled()
	{
		return m_Enabled;
	}
}
