package com.api.iwl.util;

import com.api.framework.util.Debug;

/**
 * Stand-in for the maker's timing library: each mark logs its label and the milliseconds since the
 * last mark.
 */
public class PerfUtil
{
	public static PerfMark getMark(Object i_Owner)
	{
		return new PerfMark();
	}

	public static class PerfMark
	{
		private long m_Last = System.currentTimeMillis();


		public void mark(String i_Label)
		{
			long now = System.currentTimeMillis();
			Debug.info(i_Label + ": " + (now - m_Last) + " ms");
			m_Last = now;
		}
	}
}
