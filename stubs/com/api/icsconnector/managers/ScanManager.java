package com.api.icsconnector.managers;

import com.api.applications.boxer.config.DeltaVisionObjectiveLensConfigEngine;
import com.api.applications.boxer.config.DeltaVisionObjectiveLensConfigInfo;
import com.api.applications.boxer.data.protocoldesign.AcquisitionProtocol;
import com.api.framework.util.Debug;
import com.api.icsconnector.hardware.ICScanner;

/**
 * Stand-in for the scanner library's command manager: drives the ICScanner stand-in and logs each
 * command.
 */
public class ScanManager
{
	private static ScanManager s_SharedInstance = new ScanManager();

	public static boolean s_LensChangeInProgress;

	private int m_CurrentLensId = 1;


	public static ScanManager getSharedInstance()
	{
		return s_SharedInstance;
	}

	public void eject() throws Exception
	{
		_checkNoLensChange();
		ICScanner.getSharedInstance().getLoadStatus().setDoorOpen(true);
		Debug.info("Ejected.");
	}

	public void load(double i_X_um, double i_Y_um, double i_Z_um) throws Exception
	{
		_checkNoLensChange();
		double[] stage = ICScanner.getSharedInstance().getStagePosition_um();
		stage[0] = i_X_um;
		stage[1] = i_Y_um;
		stage[2] = i_Z_um;
		ICScanner.getSharedInstance().getLoadStatus().setDoorOpen(false);
		Debug.info("Loaded at " + i_X_um + ", " + i_Y_um + ", " + i_Z_um);
	}

	public void setLens(int i_Id, boolean i_Wait)
	{
		m_CurrentLensId = i_Id;
		Debug.info("Lens " + i_Id + " set.");
	}

	public DeltaVisionObjectiveLensConfigInfo getCurrentLens()
	{
		return DeltaVisionObjectiveLensConfigEngine.getInstance().getDeltaVisionObjectiveLensConfigInfoById(m_CurrentLensId);
	}

	public void performLaserAutoFocus(AcquisitionProtocol i_Protocol)
	{
		ICScanner scanner = ICScanner.getSharedInstance();
		scanner.getStagePosition_um()[2] = scanner.getSlide().getScanBoundMinZ_sc() + i_Protocol.getDevice().getBottomThickness_um();
		Debug.info("Autofocused at Z " + scanner.getStagePosition_um()[2]);
	}

	public void recoverFromException(Exception i_Exception)
	{
		Debug.info("Recovered from: " + i_Exception.getMessage());
	}

	private void _checkNoLensChange() throws Exception
	{
		if (s_LensChangeInProgress)
			throw new Exception("an objective lens change is in progress");
	}
}
