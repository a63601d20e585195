package com.api.applications.boxer.events;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of one listener interface and calls that interface's one method on each.
 */
public class LocalEventNotifier<E, L>
{
	private Method m_Method;
	private List<L> m_Listeners = new CopyOnWriteArrayList<L>();


	public LocalEventNotifier(Class<?> i_ListenerClass)
	{
		m_Method = i_ListenerClass.getMethods()[0];
	}

	public void addListener(L i_Listener)
	{
		m_Listeners.add(i_Listener);
	}

	public void notifyListeners(E i_Event)
	{
		for (L listener : m_Listeners)
		{
			try
			{
				m_Method.invoke(listener, i_Event);
			}
			catch (ReflectiveOperationException i_Exception)
			{
				throw new IllegalStateException(i_Exception);
			}
		}
	}
}
