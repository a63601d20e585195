/*
 * Broadcasts main-frame requests and cursor changes to every registered listener, in registration
 * order and on the calling thread. The copy-on-write list lets listeners register while a
 * broadcast is iterating.
 */
package com.api.applications.boxer.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static registry of main-frame listeners. Requests: 2 status text, 4 error message, 32 busy
 * starts, 33 busy ends.
 */
public class EventNotifier
{
	public interface MainFrameListener
	{
		void mainFrameRequest(int i_Request, Object i_Arg, Object i_Source);
		void cursorWait(boolean i_Wait);
	}

	/**
	 * Listeners are never removed, and one added twice gets each call twice.
	 */
	private static List<MainFrameListener> s_Listeners = new CopyOnWriteArrayList<MainFrameListener>();


	public static void addMainFrameListener(MainFrameListener i_Listener)
	{
		s_Listeners.add(i_Listener);
	}

	public static void notifyMainFrameRequestListeners(int i_Request, Object i_Arg, Object i_Source)
	{
		for (MainFrameListener listener : s_Listeners)
			listener.mainFrameRequest(i_Request, i_Arg, i_Source);
	}

	public static void notifyCursorWaitListeners()
	{
		for (MainFrameListener listener : s_Listeners)
			listener.cursorWait(true);
	}

	public static void notifyCursorDefaultListeners()
	{
		for (MainFrameListener listener : s_Listeners)
			listener.cursorWait(false);
	}
}
