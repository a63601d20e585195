package com.api.applications.boxer.data.protocoldesign;

/**
 * How the plate map is acquired: its field offsets.
 */
public class PlateMapAcquisitionMode
{
	private FieldOffsets m_FieldOffsets;


	public PlateMapAcquisitionMode(FieldOffsets i_FieldOffsets)
	{
		m_FieldOffsets = i_FieldOffsets;
	}

	public FieldOffsets getFieldOffsets()
	{
		return m_FieldOffsets;
	}
}
