package com.api.icsconnector.data;

/**
 * Stand-in for the scanner library's well: its centre on the stage.
 */
public class WellInfo
{
	private double m_CenterPositionX_um;
	private double m_CenterPositionY_um;


	public WellInfo(double i_CenterPositionX_um, double i_CenterPositionY_um)
	{
		m_CenterPositionX_um = i_CenterPositionX_um;
		m_CenterPositionY_um = i_CenterPositionY_um;
	}

	public double getCenterPositionX_um()
	{
		return m_CenterPositionX_um;
	}

	public double getCenterPositionY_um()
	{
		return m_CenterPositionY_um;
	}
}
