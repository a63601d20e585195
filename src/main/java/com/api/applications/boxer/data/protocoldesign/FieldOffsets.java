package com.api.applications.boxer.data.protocoldesign;

/**
 * Field placement in each well; its mode is "custom" when the fields were placed by hand.
 */
public class FieldOffsets
{
	private String m_Mode;


	public FieldOffsets(String i_Mode)
	{
		m_Mode = i_Mode;
	}

	public String getMode()
	{
		return m_Mode;
	}
}
