/*
 * Holds the acquisition mode, the only route from a protocol to its field offsets mode.
 */
package com.api.applications.boxer.data.protocoldesign;

/**
 * The protocol's plate map.
 */
public class PlateMap
{
	private PlateMapAcquisitionMode m_AcquisitionMode;


	public PlateMap(PlateMapAcquisitionMode i_AcquisitionMode)
	{
		m_AcquisitionMode = i_AcquisitionMode;
	}

	public PlateMapAcquisitionMode getAcquisitionMode()
	{
		return m_AcquisitionMode;
	}
}
