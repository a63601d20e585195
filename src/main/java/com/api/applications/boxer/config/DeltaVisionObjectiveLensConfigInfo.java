/*
 * An immutable row of the lens table; its working distance in micrometres is what BoxerAppWindow
 * compares with the plate's bottom thickness under laser autofocus.
 */
package com.api.applications.boxer.config;

/**
 * One objective lens of the lens table; shown by its description.
 */
public class DeltaVisionObjectiveLensConfigInfo
{
	private int m_Id;
	private String m_Description;
	private String m_ImmersionType;
	private double m_WorkingDistance_um;


	public DeltaVisionObjectiveLensConfigInfo(int i_Id, String i_Description, String i_ImmersionType, double i_WorkingDistance_um)
	{
		m_Id = i_Id;
		m_Description = i_Description;
		m_ImmersionType = i_ImmersionType;
		m_WorkingDistance_um = i_WorkingDistance_um;
	}

	public int getId()
	{
		return m_Id;
	}

	public String getDescription()
	{
		return m_Description;
	}

	public String getImmersionType()
	{
		return m_ImmersionType;
	}

	public double getWorkingDistance_um()
	{
		return m_WorkingDistance_um;
	}

	@Override
	public String toString()
	{
		// The combo box's default renderer shows an item's toString, so users see the description.
		return m_Description;
	}
}
