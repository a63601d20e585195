/*
 * Plate geometry for a protocol: well centres keyed by well name, and the bottom thickness in
 * micrometres, which the autofocus check compares with the lens working distance.
 */
package com.api.applications.boxer.data.protocoldesign;

import com.api.icsconnector.data.WellInfo;

import java.util.Map;

/**
 * The plate: its wells by name, and its bottom thickness.
 */
public class Device
{
	private Map<String, WellInfo> m_WellMap;
	private double m_BottomThickness_um;


	public Device(Map<String, WellInfo> i_WellMap, double i_BottomThickness_um)
	{
		m_WellMap = i_WellMap;
		m_BottomThickness_um = i_BottomThickness_um;
	}

	public Map<String, WellInfo> getWellMap()
	{
		return m_WellMap;
	}

	public double getBottomThickness_um()
	{
		return m_BottomThickness_um;
	}
}
