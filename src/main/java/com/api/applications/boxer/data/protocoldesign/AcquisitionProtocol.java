/*
 * Groups one protocol's parts as ProtocolConfig builds them: plate, plate map and laser autofocus
 * are fixed at construction, and the objective lens is set afterwards.
 */
package com.api.applications.boxer.data.protocoldesign;

/**
 * An acquisition protocol: the plate, its plate map, laser autofocus and the objective lens.
 */
public class AcquisitionProtocol
{
	private Device m_Device;
	private PlateMap m_PlateMap;
	private LaserAutoFocus m_LaserAutoFocus;
	/**
	 * Null until set; a protocol read without objectiveLens.id keeps it null, which the main
	 * window shows as "none".
	 */
	private ObjectiveLensInfo m_ObjectiveLensInfo;


	public AcquisitionProtocol(Device i_Device, PlateMap i_PlateMap, LaserAutoFocus i_LaserAutoFocus)
	{
		m_Device = i_Device;
		m_PlateMap = i_PlateMap;
		m_LaserAutoFocus = i_LaserAutoFocus;
	}

	public Device getDevice()
	{
		return m_Device;
	}

	public PlateMap getPlateMap()
	{
		return m_PlateMap;
	}

	public LaserAutoFocus getLaserAutoFocus()
	{
		return m_LaserAutoFocus;
	}

	public ObjectiveLensInfo getObjectiveLensInfo()
	{
		return m_ObjectiveLensInfo;
	}

	public void setObjectiveLensInfo(ObjectiveLensInfo i_ObjectiveLensInfo)
	{
		m_ObjectiveLensInfo = i_ObjectiveLensInfo;
	}
}
