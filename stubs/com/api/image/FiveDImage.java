package com.api.image;

import java.awt.image.Raster;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Stand-in for the maker's image library: one plane read with javax.imageio, one channel per band,
 * each channel's lowest and highest pixel found when read.
 */
public class FiveDImage
{
	private double[] m_FileChannelMin;
	private double[] m_FileChannelMax;


	public FiveDImage(File i_File) throws IOException
	{
		Raster raster = ImageIO.read(i_File).getRaster();
		m_FileChannelMin = new double[raster.getNumBands()];
		m_FileChannelMax = new double[raster.getNumBands()];
		for (int channel = 0; channel < m_FileChannelMin.length; channel++)
		{
			double[] pixels = raster.getSamples(0, 0, raster.getWidth(), raster.getHeight(), channel, (double[])null);
			Arrays.sort(pixels);
			m_FileChannelMin[channel] = pixels[0];
			m_FileChannelMax[channel] = pixels[pixels.length - 1];
		}
	}

	public int getNumChannels()
	{
		return m_FileChannelMin.length;
	}

	public double getFileChannelMinValue(int i_Channel)
	{
		return m_FileChannelMin[i_Channel];
	}

	public double getFileChannelMaxValue(int i_Channel)
	{
		return m_FileChannelMax[i_Channel];
	}
}
