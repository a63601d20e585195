/*
 * Fills a BorderLayout panel's centre with the display scaling model's image canvas, and keeps the
 * model so callers can adjust its display range, as the tests do through getFocusedImagePanel.
 */
package com.api.applications.boxer.ui.imageviewers;

import com.api.tools.displayscaling.DisplayScalingModel;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Shows the canvas of a display scaling model.
 */
public class ViewerImagePanel extends JPanel
{
	private DisplayScalingModel m_DisplayScalingModel;


	public ViewerImagePanel(DisplayScalingModel i_DisplayScalingModel)
	{
		super(new BorderLayout());
		m_DisplayScalingModel = i_DisplayScalingModel;
		add(i_DisplayScalingModel.getImageCanvas());
	}

	public DisplayScalingModel getDisplayScalingModel()
	{
		return m_DisplayScalingModel;
	}
}
