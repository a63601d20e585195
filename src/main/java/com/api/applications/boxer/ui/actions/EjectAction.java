/*
 * Loads or ejects the plate or slide depending on whether the scanner door is open, running the
 * hardware work on a SwingWorker background thread. actionPerformed first posts a status message,
 * a wait cursor and a main-frame request; the worker then calls execute. Errors are reported on
 * the event thread and passed to the scan manager's recovery, and done restores the cursor and
 * sends the closing request. When loading, execute moves to the centre of well A01 at the slide's
 * minimum scan Z and may run laser autofocus, asking the user first when the lens working distance
 * is short.
 */
package com.api.applications.boxer.ui.actions;

import com.api.applications.boxer.config.BoxerConfigConstants;
import com.api.applications.boxer.data.protocoldesign.ProtocolConfig;
import com.api.applications.boxer.events.EventNotifier;
import com.api.applications.boxer.robotics.RoboticsServerSocketManager;
import com.api.framework.applications.BaseApplication;
import com.api.framework.util.Debug;
import com.api.framework.util.RunnableWithArgs;
import com.api.icsconnector.data.WellInfo;
import com.api.icsconnector.hardware.ICScanner;
import com.api.icsconnector.managers.ScanManager;

import java.awt.event.ActionEvent;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

public class EjectAction extends AbstractAction
{

	// loads when the door is open, ejects otherwise
	public void execute() throws Exception
	{
		BoxerConfigConstants.DoorState desiredState = BoxerConfigConstants.DoorState.DOOR_CLOSED_UNLOCKED;
		if (ICScanner.getSharedInstance().getLoadStatus().isDoorOpen())
			desiredState = BoxerConfigConstants.DoorState.DOOR_OPEN_UNLOCKED;
		
		switch (desiredState)
		{
			case DOOR_CLOSED_UNLOCKED:
			case DOOR_CLOSED_LOCKED:
				ScanManager.getSharedInstance().eject();
				break;
				
			case DOOR_OPEN_UNLOCKED:
				// Uses well A01 of the current protocol's device well map; if the map has no A01,
				// nothing is loaded and no autofocus runs.
				WellInfo wellInfo = ProtocolConfig.getCurrentProtocol().getDevice().getWellMap().get("A01");
				if (wellInfo != null)
				{
					double xPos = wellInfo.getCenterPositionX_um();
					double yPos = wellInfo.getCenterPositionY_um();
					// Z comes from the slide's minimum scan bound, not from the well.
					double zPos = ICScanner.getSharedInstance().getSlide().getScanBoundMinZ_sc();
					ScanManager.getSharedInstance().load(xPos, yPos, zPos);
					
					boolean performAutofocus = false;
					
					// When the robotics server is active, or there is no laser AF, no prompt
					// appears and no autofocus runs.
					if (BaseApplication.getInstance().hasLaserAF() && !RoboticsServerSocketManager.isActive())
					{
						// A working distance above 1000 µm autofocuses without asking; for
						// example, 800 µm prompts and shows "0.80 mm" after the division by 1000.
						if (ScanManager.getSharedInstance().getCurrentLens().getWorkingDistance_um() > 1000)
						{
							performAutofocus = true;
						}
						else
						{
							// asked on the event thread
							FutureTask<Integer> ask = new FutureTask<Integer>(() -> JOptionPane.showConfirmDialog
							(
								null,
								String.format
								(
									"<HTML>The current objective lens has a short working-distance (%.2f mm).<BR><BR>Perform laser autofocus?",
									ScanManager.getSharedInstance().getCurrentLens().getWorkingDistance_um() / 1000
								),
								"Autofocus During Load?",
								JOptionPane.YES_NO_OPTION
							));
							// The dialog runs on the event thread while get blocks this worker
							// thread until the user answers; closing the dialog returns
							// CLOSED_OPTION, which is not YES, so no autofocus runs.
							SwingUtilities.invokeLater(ask);
							int action = ask.get();
							if (action == JOptionPane.YES_OPTION)
							{
								performAutofocus = true;
							}
						}
					}
						
					if (performAutofocus)
					{
						ScanManager.getSharedInstance().performLaserAutoFocus(ProtocolConfig.getCurrentProtocol());
					}
				}
				break;
				
			default:
				break;
		}
		
	}

	@Override
	public void actionPerformed(ActionEvent i_ActionEvent)
	{
		// Only picks the status text; execute reads the door state again on the worker thread.
		if (ICScanner.getSharedInstance().getLoadStatus().isDoorOpen())
			EventNotifier.notifyMainFrameRequestListeners(2, "Loading plate/slide...", null);
		else
			EventNotifier.notifyMainFrameRequestListeners(2, "Ejecting plate/slide...", null);

		EventNotifier.notifyCursorWaitListeners();
		// Request 32 sent before the work pairs with request 33 sent from done.
		EventNotifier.notifyMainFrameRequestListeners(32, 0, null);

		
		new SwingWorker<Void, Void>()
		{
			// Set on the worker thread and read later in done's event-thread runnable, so the
			// success message is skipped when execute threw.
			boolean failed = false;
			
			@Override
			protected Void doInBackground() throws Exception
			{
				Thread.currentThread().setName("EjectBThread");
				
				try
				{
					EjectAction.this.execute();
				}
				catch (final Exception i_Exception)
				{
					failed = true;
					// Error reporting and recoverFromException run on the event thread, not on the
					// worker.
					SwingUtilities.invokeLater
					(
						new RunnableWithArgs(i_Exception)
						{
							@Override
							public void run()
							{
								Exception exception = (Exception)getArgs()[0];
								
								String title = "Unable to load or eject plate/slide";
								String message = exception.getMessage();
								Debug.warn(this, title, exception);
								
								EventNotifier.notifyMainFrameRequestListeners(2, title + " : " + message, null);
								EventNotifier.notifyMainFrameRequestListeners(4, title + "\n" + message, null);
								
								ScanManager.getSharedInstance().recoverFromException(exception);
							}
						}
					);
				}
				
				return null;
			}
			
			@Override
			protected void done()
			{
				// This runnable is queued after any error runnable posted during doInBackground,
				// so error messages appear before the cursor is reset.
				SwingUtilities.invokeLater
				(
					new Runnable()
					{
						@Override
						public void run()
						{
							EventNotifier.notifyCursorDefaultListeners();
							if (!failed)
								EventNotifier.notifyMainFrameRequestListeners(2, "Load/unload completed.", null);
							EventNotifier.notifyMainFrameRequestListeners(33, 0, null);
						}
					}
				);
			}
		}
		.execute();
	}
	
	

}
