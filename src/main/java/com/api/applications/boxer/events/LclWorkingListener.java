/*
 * BoxerAppWindow implements this to hear vetoed and completed lens changes.
 */
package com.api.applications.boxer.events;

/**
 * Listens to LclWorkingEvents.
 */
public interface LclWorkingListener<T>
{
	void workingStateChanged(LclWorkingEvent<T> i_Event);
}
