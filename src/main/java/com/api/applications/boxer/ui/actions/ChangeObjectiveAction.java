/*
 * Applies a new objective lens to an acquisition protocol and tells the scan manager to switch to
 * it, either directly through the static exec or public execute methods, or from a Swing item
 * selection. On selection, itemStateChanged defers the work to the event thread and asks for
 * confirmation when the current lens uses water immersion. It then calls execute, which sets
 * ScanManager.s_LensChangeInProgress for the duration, builds new lens info with the new ID and
 * validates it before storing it. Listeners on LocalWorkingEvents get VETOED when the user cancels
 * or validation fails, and each deferred selection ends with COMPLETE.
 */
package com.api.applications.boxer.ui.actions;

import com.api.applications.boxer.config.DeltaVisionObjectiveLensConfigEngine;
import com.api.applications.boxer.config.DeltaVisionObjectiveLensConfigInfo;
import com.api.applications.boxer.data.protocoldesign.AcquisitionProtocol;
import com.api.applications.boxer.data.protocoldesign.FieldOffsets;
import com.api.applications.boxer.data.protocoldesign.ObjectiveLensInfo;
import com.api.applications.boxer.data.protocoldesign.PlateMap;
import com.api.applications.boxer.data.protocoldesign.PlateMapAcquisitionMode;
import com.api.applications.boxer.data.protocoldesign.ProtocolConfig;
import com.api.applications.boxer.events.LclWorkingEvent;
import com.api.applications.boxer.events.LclWorkingListener;
import com.api.applications.boxer.events.LocalEventNotifier;
import com.api.applications.boxer.ui.frames.BoxerAppWindow;
import com.api.framework.util.Debug;
import com.api.framework.util.RunnableWithArgs;
import com.api.icsconnector.managers.ScanManager;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class ChangeObjectiveAction extends Component implements ItemListener
{
	/**
	 * Listeners registered here get VETOED events carrying the lens info that stays in place, and
	 * one COMPLETE event with null data after each handled selection.
	 */
	public LocalEventNotifier<LclWorkingEvent<ObjectiveLensInfo>, LclWorkingListener<ObjectiveLensInfo>> LocalWorkingEvents =
			new LocalEventNotifier<LclWorkingEvent<ObjectiveLensInfo>, LclWorkingListener<ObjectiveLensInfo>>(LclWorkingListener.class);

	
	
	/**
	 * Each static call makes a throwaway instance, so listeners attached to LocalWorkingEvents of
	 * any other instance never see its VETOED events.
	 */
	public static void exec(AcquisitionProtocol i_AcqProto, DeltaVisionObjectiveLensConfigInfo i_NewLens)
	{
		new ChangeObjectiveAction().execute(i_AcqProto, i_NewLens);
	}
	
	public static void exec(DeltaVisionObjectiveLensConfigInfo i_NewLens)
	{
		new ChangeObjectiveAction().execute(i_NewLens);
	}
	
	
	public void execute(DeltaVisionObjectiveLensConfigInfo i_NewLens)
	{
		// Reads the protocol currently held by ProtocolConfig; if that is null, execute changes
		// nothing and only logs.
		AcquisitionProtocol acqProto = ProtocolConfig.getCurrentProtocol();
		execute(acqProto, i_NewLens);
	}
	
	
	public void execute(AcquisitionProtocol i_AcqProto, DeltaVisionObjectiveLensConfigInfo i_NewLens)
	{
		Debug.info("Objective lens being changed to: " + i_NewLens.getDescription() + "...");
	
		// With no protocol, the lens is neither stored nor sent to the scan manager; only the two
		// log lines run.
		if (i_AcqProto != null)
		{
			// mark the lens change as in progress
			ScanManager.s_LensChangeInProgress = true;
			// The finally block clears the flag even when validation or setLens throws, so it
			// cannot stay set after a failure.
			try
			{
				// make sure the protocol has objective lens info to update
				if (i_AcqProto.getObjectiveLensInfo() == null)
					i_AcqProto.setObjectiveLensInfo
						(new ObjectiveLensInfo(i_AcqProto));
				
				// The scanner switches only when the update is not vetoed; an ID below 1 still
				// returns true, so setLens is called with that ID after the protocol's lens info
				// is cleared.
				if (_updateObjectiveInProtocol(i_AcqProto, i_NewLens))
					ScanManager.getSharedInstance().setLens(i_NewLens.getId(), true);
			}
			finally
			{
				ScanManager.s_LensChangeInProgress = false;
			}
		}
	
		Debug.info("Objective lens changed.");
	}
	
	
	
	@Override
	public void itemStateChanged(ItemEvent i_ItemEvent)
	{
		// Only SELECTED reacts; the DESELECTED event for the previous item is ignored, so one
		// change runs once.
		if (i_ItemEvent.getStateChange() == ItemEvent.SELECTED)
		{
			// RunnableWithArgs captures the selected item so run can read it back through
			// getArgs()[0] and cast it to the lens config type.
			SwingUtilities.invokeLater
			(
				new RunnableWithArgs(i_ItemEvent.getItem()) 
				{
					@Override
					public void run()
					{
						try
						{
							boolean changeLens = true;
							
							// warn before changing away from a water immersion lens
							if (ScanManager.getSharedInstance().getCurrentLens().getImmersionType().equals("water"))
							{
								Object[] options = {"Proceed - Change Lens", "Cancel"};
								int action = JOptionPane.showOptionDialog
								(
									null,
									"The present objective lens uses water immersion and may have water on the tip.",
									"Water Present?",
									JOptionPane.YES_NO_OPTION,
									JOptionPane.QUESTION_MESSAGE,
									null,
									options,
									options[1] // default to cancel
								);
								// Index 0 is "Proceed"; choosing Cancel (1) or closing the dialog
								// (-1) both veto the change.
								if (action != 0)
								{
									// The VETOED event carries the current protocol's lens info,
									// which is the lens that stays.
									LocalWorkingEvents.notifyListeners(new LclWorkingEvent<ObjectiveLensInfo>
										(LclWorkingEvent.State.VETOED, ProtocolConfig.getCurrentProtocol().getObjectiveLensInfo()));
									changeLens = false;
								}
							}
							
							if (changeLens)
							{
								execute((DeltaVisionObjectiveLensConfigInfo)getArgs()[0]);
								
								/*
								 * When "custom" field placement is defined, changing the objective lens
								 * magnification may result in gaps or overlap between fields.
								 */
								if (_isCustomFieldSetupMode())
								{
									// Queued as a separate event-thread task, so the notice
									// appears after this runnable, including its COMPLETE
									// notification, has finished.
									SwingUtilities.invokeLater
									(
										new Runnable()
										{
											@Override
											public void run()
											{
												JOptionPane.showMessageDialog
												(
													BoxerAppWindow.getSharedInstance(),
													"<HTML>Changing the objective lens magnification after customizing the field placement"
														+ " may result in gaps or overlap between fields.<BR><BR>Use the 'Fields' page to review"
														+ " the field locations.<BR><BR><I>Best practice: Choose the objective lens before placing"
														+ " custom fields.</I>",
													"Review Custom Field Placement",
													JOptionPane.INFORMATION_MESSAGE
												);
											}
										}
									);
								}
							}
						}
						finally
						{
							// Sent on every path, including after a VETOED event, so every handled
							// selection ends with exactly one COMPLETE with null data.
							LocalWorkingEvents.notifyListeners(new LclWorkingEvent<ObjectiveLensInfo>
								(LclWorkingEvent.State.COMPLETE, null));
						}
					}
				}
			);
		}
	}
	
	
	/**
	 * Walks protocol, plate map, acquisition mode and field offsets, returning false at the first
	 * null link; it returns true only when the offsets mode equals "custom" exactly,
	 * case-sensitive.
	 */
	private boolean _isCustomFieldSetupMode()
	{
		boolean customFields = false;
		
		AcquisitionProtocol acqProto = ProtocolConfig.getCurrentProtocol();
		if (acqProto != null)
		{
			PlateMap plateMap = acqProto.getPlateMap();
			if (plateMap != null)
			{
				PlateMapAcquisitionMode acquisitionMode = plateMap.getAcquisitionMode();
				if (acquisitionMode != null)
				{
					FieldOffsets fieldOffsets = acquisitionMode.getFieldOffsets();
					if ((fieldOffsets != null) && (fieldOffsets.getMode() != null))
						customFields = fieldOffsets.getMode().equals("custom");
				}
			}
		}
		
		return customFields;
	}
	
	
	/**
	 * An ID below 1 clears the protocol's lens info. An ID the config engine does not know leaves
	 * the protocol unchanged and sends no event. Returns false when vetoed.
	 */
	private boolean _updateObjectiveInProtocol(AcquisitionProtocol i_AcqProto, DeltaVisionObjectiveLensConfigInfo i_NewLens)
	{
		if (i_NewLens.getId() < 1)
		{
			i_AcqProto.setObjectiveLensInfo(null);
		}
		else
		{
			DeltaVisionObjectiveLensConfigInfo newLens =
					DeltaVisionObjectiveLensConfigEngine.getInstance().getDeltaVisionObjectiveLensConfigInfoById(i_NewLens.getId());
			
			if (newLens != null)
			{
				// Built from the protocol's existing info with only the ID changed, so the
				// protocol keeps its current info until validation passes.
				ObjectiveLensInfo newLensInfo = new ObjectiveLensInfo(i_AcqProto.getObjectiveLensInfo(), i_AcqProto);
				// only update the cloned info with the new ID
				newLensInfo.setId(newLens.getId());

				// veto when the plate, new lens and laser autofocus combination is not valid
				if (BoxerAppWindow.isReady() && (!BoxerAppWindow.getSharedInstance().isPlateObjectiveLAFComboValid(i_AcqProto.getDevice(), newLensInfo, i_AcqProto.getLaserAutoFocus().isEnabled())))
				{
					LocalWorkingEvents.notifyListeners(new LclWorkingEvent<ObjectiveLensInfo>
						(LclWorkingEvent.State.VETOED, i_AcqProto.getObjectiveLensInfo()));
					return false;
				}
				else
				{
					i_AcqProto.setObjectiveLensInfo(newLensInfo);
				}
			}
		}
		return true;
	}

}
