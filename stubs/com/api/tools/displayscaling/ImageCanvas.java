package com.api.tools.displayscaling;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Stand-in for the maker's image renderer: paints one line, the selected channel's display min,
 * max and gamma, or "No image".
 */
public class ImageCanvas extends JComponent
{
	private DisplayScalingModel m_Model;
	private CustomImageScaler m_CustomImageScaler;


	public ImageCanvas(DisplayScalingModel i_Model)
	{
		m_Model = i_Model;
		setPreferredSize(new Dimension(480, 320));
	}

	@Override
	protected void paintComponent(Graphics i_Graphics)
	{
		int channel = m_Model.getSelectedChannel();
		i_Graphics.drawString((m_Model.get5DImage() == null) ? "No image" : "Channel " + channel + ": min " + m_Model.getDisplayMin(channel)
			+ ", max " + m_Model.getDisplayMax(channel) + ", gamma " + m_Model.getDisplayGamma(channel), 10, 20);
	}

	public CustomImageScaler getCustomImageScaler()
	{
		return m_CustomImageScaler;
	}

	public void setCustomImageScaler(CustomImageScaler i_CustomImageScaler)
	{
		m_CustomImageScaler = i_CustomImageScaler;
	}
}
