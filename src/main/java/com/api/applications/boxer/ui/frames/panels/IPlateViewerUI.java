/*
 * Declares the contract a plate viewer window offers. It exposes the window's panels, its three
 * toolbars and its main frame, and tracks the current operation from a fixed set of modes. It also
 * holds status text and preview exposure and binning settings, and provides a hook that copies GUI
 * values into a ScanSetupInfo.
 */
package com.api.applications.boxer.ui.frames.panels;

import com.api.applications.boxer.ui.components.PlateViewerInternalFrameToolBar;
import com.api.applications.boxer.ui.components.PlateViewerInternalFrameToolBar2;
import com.api.applications.boxer.ui.components.PlateViewerInternalFrameToolBar3;
import com.api.applications.boxer.ui.frames.BoxerAppWindow;
import com.api.applications.boxer.ui.panels.plateviewer.CurrentWellPanel;
import com.api.applications.boxer.ui.panels.plateviewer.FineTuningPanel;
import com.api.applications.boxer.ui.panels.plateviewer.PlateViewerPanel;
import com.api.icsconnector.data.ScanSetupInfo;

public interface IPlateViewerUI {

	/**
	 * A single current value of this enum is read and written through getCurrentOperation and
	 * setCurrentOperation.
	 */
	public enum OperationStatus {
		OPERATION_NONE,
		OPERATION_PREVIEW_SETUP,
		OPERATION_ZOOM_IN_TO_ROI,
		OPERATION_ZOOM_IN_TO_WELL,
		OPERATION_SELECT_WELL_FOR_SCANNING,
		OPERATION_POINTLIST_POINT_SELECTION
	};


	void setRolePermissions(String role, String permissions);
	OperationStatus getCurrentOperation();
	void setCurrentOperation(OperationStatus currentOperation);

	
	PlateViewerPanel getPlateViewerPanel();
	PlateViewerInternalFrameToolBar getPlateViewerInternalFrameToolBar();
	PlateViewerInternalFrameToolBar2 getPlateViewerInternalFrameToolBar2();
	PlateViewerInternalFrameToolBar3 getPlateViewerInternalFrameToolBar3();
	FineTuningPanel getFineTuningPanel();
	CurrentWellPanel getCurrentWellPanel();

	void toggleCurrentWellPanel();
	

	/**
	 * Writes the GUI's settings into the given object in place, since nothing is returned.
	 */
	void updateScanSetupInfoFromGUI(ScanSetupInfo si);

	
	BoxerAppWindow getMainFrame();

	void updateGUIWhenPixelSizeChanged();

	void setPreviewExposure(float exposureTime);
	void setPreviewBinning(int binning);
	
	String getStatus();
	void setStatus(String status);
	
	void open();
	
	void setMode(final int mode);
	

}
