package com.api.applications.boxer.ui.panels.plateviewer;

import javax.swing.JPanel;

/**
 * A panel of the plate viewer; not built yet.
 */
public class PlateViewerPanel extends JPanel
{
}
