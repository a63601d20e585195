package com.api.framework.util;

/**
 * Stand-in for the maker's Runnable that carries its arguments to the later run.
 */
public abstract class RunnableWithArgs implements Runnable
{
	private Object[] m_Args;


	public RunnableWithArgs(Object... i_Args)
	{
		m_Args = i_Args;
	}

	public Object[] getArgs()
	{
		return m_Args;
	}
}
