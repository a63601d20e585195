/*
 * Reads a protocol from a properties file, or from the bundled resource when the path is null. It
 * also holds the current protocol, which main sets and the main window reads.
 */
package com.api.applications.boxer.data.protocoldesign;

import com.api.icsconnector.data.WellInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Holds the current protocol, and reads protocol files (the bundled protocol.properties by default).
 */
public class ProtocolConfig
{
	/**
	 * Null until set; BoxerAppWindow's constructor dereferences it, so main sets it before
	 * building the window.
	 */
	private static AcquisitionProtocol s_CurrentProtocol;


	public static AcquisitionProtocol getCurrentProtocol()
	{
		return s_CurrentProtocol;
	}

	public static void setCurrentProtocol(AcquisitionProtocol i_Protocol)
	{
		s_CurrentProtocol = i_Protocol;
	}

	public static AcquisitionProtocol load(String i_Path) throws IOException
	{
		Properties props = new Properties();
		try (InputStream in = (i_Path == null) ? ProtocolConfig.class.getResourceAsStream("protocol.properties") : new FileInputStream(i_Path))
		{
			props.load(in);
		}

		TreeMap<String, WellInfo> wellMap = new TreeMap<String, WellInfo>();
		for (String key : props.stringPropertyNames())
		{
			// For example, well.B02=100,200 becomes well B02 centred at x 100, y 200, named by the
			// text after the five-character prefix.
			if (key.startsWith("well."))
			{
				String[] center = props.getProperty(key).split(",");
				wellMap.put(key.substring(5), new WellInfo(Double.parseDouble(center[0]), Double.parseDouble(center[1])));
			}
		}

		// A missing device.bottomThickness_um makes parseDouble throw NullPointerException, while
		// a missing fieldOffsets.mode just leaves the mode null.
		AcquisitionProtocol protocol = new AcquisitionProtocol
		(
			new Device(wellMap, Double.parseDouble(props.getProperty("device.bottomThickness_um"))),
			new PlateMap(new PlateMapAcquisitionMode(new FieldOffsets(props.getProperty("fieldOffsets.mode")))),
			new LaserAutoFocus(Boolean.parseBoolean(props.getProperty("laserAutoFocus.enabled")))
		);
		// Without this key the lens stays null; the id is not checked against the lens table.
		if (props.getProperty("objectiveLens.id") != null)
		{
			protocol.setObjectiveLensInfo(new ObjectiveLensInfo(protocol));
			protocol.getObjectiveLensInfo().setId(Integer.parseInt(props.getProperty("objectiveLens.id")));
		}
		return protocol;
	}
}
