package com.api.applications.boxer.data.protocoldesign;

/**
 * The objective lens a protocol uses, by its id in the lens table.
 */
public class ObjectiveLensInfo
{
	private int m_Id;


	public ObjectiveLensInfo(AcquisitionProtocol i_AcqProto)
	{
	}

	public ObjectiveLensInfo(ObjectiveLensInfo i_Source, AcquisitionProtocol i_AcqProto)
	{
		m_Id = i_Source.m_Id;
	}

	public int getId()
	{
		return m_Id;
	}

	public void setId(int i_Id)
	{
		m_Id = i_Id;
	}
}
