package com.api.applications.boxer.ui.components;

import javax.swing.JToolBar;

/**
 * A toolbar of the plate viewer; not built yet.
 */
public class PlateViewerInternalFrameToolBar extends JToolBar
{
}
