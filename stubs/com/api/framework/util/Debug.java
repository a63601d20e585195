package com.api.framework.util;

/**
 * Stand-in for the maker's logging library: writes to the console.
 */
public class Debug
{
	public static void info(String i_Message)
	{
		System.out.println(i_Message);
	}

	public static void warn(Object i_Source, String i_Message, Throwable i_Throwable)
	{
		System.err.println(i_Message + ": " + i_Throwable);
	}
}
