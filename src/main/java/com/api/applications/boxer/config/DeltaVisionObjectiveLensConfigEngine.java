/*
 * Reads the objective lens table once into a map keyed by id. Each value is split on commas into
 * description, immersion type and working distance in micrometres. The class then serves lookups
 * by id and a list of all lenses in ascending id order.
 */
package com.api.applications.boxer.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

/**
 * The lens table, read once from objective_lenses.properties: id=description,immersion,workingDistance_um.
 */
public class DeltaVisionObjectiveLensConfigEngine
{
	private static DeltaVisionObjectiveLensConfigEngine s_Instance = new DeltaVisionObjectiveLensConfigEngine();

	private TreeMap<Integer, DeltaVisionObjectiveLensConfigInfo> m_Lenses = new TreeMap<Integer, DeltaVisionObjectiveLensConfigInfo>();


	public static DeltaVisionObjectiveLensConfigEngine getInstance()
	{
		return s_Instance;
	}

	private DeltaVisionObjectiveLensConfigEngine()
	{
		Properties lenses = new Properties();
		try (InputStream in = getClass().getResourceAsStream("objective_lenses.properties"))
		{
			lenses.load(in);
		}
		catch (IOException i_Exception)
		{
			throw new IllegalStateException(i_Exception);
		}
		for (String key : lenses.stringPropertyNames())
		{
			String[] fields = lenses.getProperty(key).split(",");
			int id = Integer.parseInt(key);
			// Keys such as "1" and "01" parse to the same id, and the one iterated last wins. A
			// value with fewer than three fields throws ArrayIndexOutOfBoundsException, and extra
			// fields are ignored.
			m_Lenses.put(id, new DeltaVisionObjectiveLensConfigInfo(id, fields[0], fields[1], Double.parseDouble(fields[2])));
		}
	}

	public DeltaVisionObjectiveLensConfigInfo getDeltaVisionObjectiveLensConfigInfoById(int i_Id)
	{
		// Null for an id not in the table.
		return m_Lenses.get(i_Id);
	}

	public Vector<DeltaVisionObjectiveLensConfigInfo> getDeltaVisionObjectiveLensConfigInfos()
	{
		return new Vector<DeltaVisionObjectiveLensConfigInfo>(m_Lenses.values());
	}
}
