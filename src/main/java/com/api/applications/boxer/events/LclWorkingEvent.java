package com.api.applications.boxer.events;

/**
 * A step of local work, vetoed or complete, with the data it concerns.
 */
public class LclWorkingEvent<T>
{
	public enum State { VETOED, COMPLETE }

	private State m_State;
	private T m_Data;


	public LclWorkingEvent(State i_State, T i_Data)
	{
		m_State = i_State;
		m_Data = i_Data;
	}

	public State getState()
	{
		return m_State;
	}

	public T getData()
	{
		return m_Data;
	}
}
