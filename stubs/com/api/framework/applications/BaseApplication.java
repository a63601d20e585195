package com.api.framework.applications;

/**
 * Stand-in for the maker's application base: laser autofocus hardware is present unless the
 * system property boxer.hasLaserAF is false.
 */
public class BaseApplication
{
	private static BaseApplication s_Instance = new BaseApplication();


	public static BaseApplication getInstance()
	{
		return s_Instance;
	}

	public boolean hasLaserAF()
	{
		return !"false".equals(System.getProperty("boxer.hasLaserAF"));
	}
}
