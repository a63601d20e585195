/*
 * Keeps per-channel display min, max and gamma, sized by the image's channel count (none for a
 * null image) and defaulting to 0, 65535 and 1; each setter repaints the canvas.
 */
package com.api.tools.displayscaling;

import com.api.image.FiveDImage;

import java.util.Arrays;

/**
 * Stand-in for the maker's display scaling library: per channel a display min, max and gamma of
 * an image, shown on its ImageCanvas.
 */
public class DisplayScalingModel
{
	private FiveDImage m_Image;
	private int m_SelectedChannel;
	private double[] m_DisplayMin;
	private double[] m_DisplayMax;
	private double[] m_DisplayGamma;
	private boolean m_AutoScaling;
	private ImageCanvas m_ImageCanvas = new ImageCanvas(this);


	public DisplayScalingModel(FiveDImage i_Image)
	{
		m_Image = i_Image;
		int channels = (i_Image == null) ? 0 : i_Image.getNumChannels();
		m_DisplayMin = new double[channels];
		m_DisplayMax = new double[channels];
		m_DisplayGamma = new double[channels];
		Arrays.fill(m_DisplayMax, 65535);
		Arrays.fill(m_DisplayGamma, 1);
	}

	public FiveDImage get5DImage()
	{
		return m_Image;
	}

	public ImageCanvas getImageCanvas()
	{
		return m_ImageCanvas;
	}

	public int getSelectedChannel()
	{
		return m_SelectedChannel;
	}

	public void setSelectedChannel(int i_Channel)
	{
		m_SelectedChannel = i_Channel;
		m_ImageCanvas.repaint();
	}

	public double getDisplayMin(int i_Channel)
	{
		return m_DisplayMin[i_Channel];
	}

	public double getDisplayMax(int i_Channel)
	{
		return m_DisplayMax[i_Channel];
	}

	public double getDisplayGamma(int i_Channel)
	{
		return m_DisplayGamma[i_Channel];
	}

	public void setDisplayMinMax(int i_Channel, double i_Min, double i_Max)
	{
		setDisplayMinMaxGamma(i_Channel, i_Min, i_Max, m_DisplayGamma[i_Channel]);
	}

	public void setDisplayMinMaxGamma(int i_Channel, double i_Min, double i_Max, double i_Gamma)
	{
		m_DisplayMin[i_Channel] = i_Min;
		m_DisplayMax[i_Channel] = i_Max;
		m_DisplayGamma[i_Channel] = i_Gamma;
		m_ImageCanvas.repaint();
	}

	public boolean isAutoScaling()
	{
		return m_AutoScaling;
	}

	public void setAutoScaling(boolean i_AutoScaling)
	{
		m_AutoScaling = i_AutoScaling;
		m_ImageCanvas.repaint();
	}
}
