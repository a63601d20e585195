/*
 * Starts the program and builds its main window on the event dispatch thread once the protocol,
 * the optional image and the optional robotics socket are ready. The window answers
 * EventNotifier's status, error and busy requests and hears the lens action's vetoes and
 * completions. It keeps the lens combo box matching the current protocol's lens without re-firing
 * that action.
 */
package com.api.applications.boxer.ui.frames;

import com.api.applications.boxer.config.DeltaVisionObjectiveLensConfigEngine;
import com.api.applications.boxer.config.DeltaVisionObjectiveLensConfigInfo;
import com.api.applications.boxer.data.protocoldesign.Device;
import com.api.applications.boxer.data.protocoldesign.ObjectiveLensInfo;
import com.api.applications.boxer.data.protocoldesign.ProtocolConfig;
import com.api.applications.boxer.events.EventNotifier;
import com.api.applications.boxer.events.LclWorkingEvent;
import com.api.applications.boxer.events.LclWorkingListener;
import com.api.applications.boxer.robotics.RoboticsServerSocketManager;
import com.api.applications.boxer.ui.actions.ChangeObjectiveAction;
import com.api.applications.boxer.ui.actions.EjectAction;
import com.api.applications.boxer.ui.actions.ImageAutoContrastAction;
import com.api.applications.boxer.ui.imageviewers.IViewerImagePanelProvider;
import com.api.applications.boxer.ui.imageviewers.ViewerImagePanel;
import com.api.image.FiveDImage;
import com.api.tools.displayscaling.DisplayScalingModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * The main window, and the start: a toolbar of the plate, lens and image actions, the image viewer
 * and a status bar.
 */
public class BoxerAppWindow extends JFrame implements IViewerImagePanelProvider, EventNotifier.MainFrameListener, LclWorkingListener<ObjectiveLensInfo>
{
	/**
	 * The last window built; isReady polls it from outside the event thread.
	 */
	private static BoxerAppWindow s_SharedInstance;

	private JToolBar m_ToolBar = new JToolBar();
	/**
	 * Lists the lens table in id order; the lens action becomes its item listener only inside
	 * _selectLens.
	 */
	private JComboBox<DeltaVisionObjectiveLensConfigInfo> m_LensComboBox = new JComboBox<DeltaVisionObjectiveLensConfigInfo>(DeltaVisionObjectiveLensConfigEngine.getInstance().getDeltaVisionObjectiveLensConfigInfos());
	private ChangeObjectiveAction m_ChangeObjectiveAction = new ChangeObjectiveAction();
	private ViewerImagePanel m_ViewerImagePanel;
	private JLabel m_StatusLabel = new JLabel(" ");


	public static void main(String[] args) throws Exception
	{
		// With no arguments the bundled protocol is used. An image path in args[1] is read now, so
		// an unreadable file ends main with an exception.
		ProtocolConfig.setCurrentProtocol(ProtocolConfig.load((args.length > 0) ? args[0] : null));
		final FiveDImage image = (args.length > 1) ? new FiveDImage(new File(args[1])) : null;
		// An unset or non-integer boxer.roboticsPort opens no socket.
		Integer roboticsPort = Integer.getInteger("boxer.roboticsPort");
		if (roboticsPort != null)
			RoboticsServerSocketManager.open(roboticsPort);

		SwingUtilities.invokeLater
		(
			new Runnable()
			{
				@Override
				public void run()
				{
					new BoxerAppWindow(new DisplayScalingModel(image)).setVisible(true);
				}
			}
		);
	}

	public static BoxerAppWindow getSharedInstance()
	{
		return s_SharedInstance;
	}

	public static boolean isReady()
	{
		return (s_SharedInstance != null) && s_SharedInstance.isShowing();
	}


	public BoxerAppWindow(DisplayScalingModel i_DsModel)
	{
		super("Boxer");
		s_SharedInstance = this;

		m_ToolBar.add(new EjectAction()).setText("Load/Eject");
		// Needs the current protocol to be set, or this throws NullPointerException. It also adds
		// the action as item listener, so the initial selection starts no lens change.
		_selectLens(ProtocolConfig.getCurrentProtocol().getObjectiveLensInfo());
		m_ChangeObjectiveAction.LocalWorkingEvents.addListener(this);
		m_ToolBar.add(m_LensComboBox);
		m_ToolBar.add(new ImageAutoContrastAction(this)).setText("Auto Contrast");
		m_ViewerImagePanel = new ViewerImagePanel(i_DsModel);

		add(m_ToolBar, BorderLayout.NORTH);
		add(m_ViewerImagePanel);
		add(m_StatusLabel, BorderLayout.SOUTH);
		EventNotifier.addMainFrameListener(this);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		pack();
	}


	/**
	 * With laser autofocus enabled, the lens must reach past the plate's bottom.
	 */
	public boolean isPlateObjectiveLAFComboValid(Device i_Device, ObjectiveLensInfo i_LensInfo, boolean i_LafEnabled)
	{
		// Example: a 180 um lens over a 500 um bottom with autofocus on fails, since 180 > 500 is
		// false; with autofocus off any lens passes. A null or unknown lens throws
		// NullPointerException under autofocus.
		return !i_LafEnabled || (_lensConfigInfo(i_LensInfo).getWorkingDistance_um() > i_Device.getBottomThickness_um());
	}

	@Override
	public ViewerImagePanel getFocusedImagePanel()
	{
		return m_ViewerImagePanel;
	}


	@Override
	public void mainFrameRequest(int i_Request, Object i_Arg, Object i_Source)
	{
		switch (i_Request)
		{
			case 2:
				m_StatusLabel.setText((String)i_Arg);
				break;

			case 4:
				JOptionPane.showMessageDialog(this, i_Arg, "Error", JOptionPane.ERROR_MESSAGE);
				break;

			case 32:
			// 32 disables and 33 re-enables every toolbar component, the lens combo box included.
			case 33:
				for (Component component : m_ToolBar.getComponents())
					component.setEnabled(i_Request == 33);
				break;
		}
	}

	@Override
	public void cursorWait(boolean i_Wait)
	{
		setCursor(Cursor.getPredefinedCursor(i_Wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
	}


	@Override
	public void workingStateChanged(LclWorkingEvent<ObjectiveLensInfo> i_Event)
	{
		// On a veto the combo box returns to the lens the event carries, without firing the action
		// again.
		if (i_Event.getState() == LclWorkingEvent.State.VETOED)
		{
			_selectLens(i_Event.getData());
		}
		else
		{
			DeltaVisionObjectiveLensConfigInfo lens = _lensConfigInfo(ProtocolConfig.getCurrentProtocol().getObjectiveLensInfo());
			m_StatusLabel.setText("Objective lens: " + ((lens == null) ? "none" : lens));
		}
	}

	// selects the lens in the combo box without firing a change
	private void _selectLens(ObjectiveLensInfo i_LensInfo)
	{
		// Removing the listener keeps setSelectedItem from firing a lens change, and re-adding it
		// also registers it the first time. A null item clears the selection; an item not in the
		// list leaves the selection unchanged.
		m_LensComboBox.removeItemListener(m_ChangeObjectiveAction);
		m_LensComboBox.setSelectedItem(_lensConfigInfo(i_LensInfo));
		m_LensComboBox.addItemListener(m_ChangeObjectiveAction);
	}

	// the lens table's entry of a protocol's lens, or null
	private static DeltaVisionObjectiveLensConfigInfo _lensConfigInfo(ObjectiveLensInfo i_LensInfo)
	{
		// The info class has no equals, so the combo box finds only the table's own instances,
		// which this returns; null for a null lens or an unknown id.
		return (i_LensInfo == null) ? null : DeltaVisionObjectiveLensConfigEngine.getInstance().getDeltaVisionObjectiveLensConfigInfoById(i_LensInfo.getId());
	}
}
