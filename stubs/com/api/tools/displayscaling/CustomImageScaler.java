package com.api.tools.displayscaling;

import com.api.image.FiveDImage;

/**
 * Stand-in for the maker's custom scaler: the file's channel range moved inward at each end by a
 * fraction of it, and a fixed gamma.
 */
public class CustomImageScaler
{
	private double m_ClipFraction;
	private double m_Gamma;


	public CustomImageScaler(double i_ClipFraction, double i_Gamma)
	{
		m_ClipFraction = i_ClipFraction;
		m_Gamma = i_Gamma;
	}

	public double getScalingMin(FiveDImage i_Image, int i_Channel)
	{
		return i_Image.getFileChannelMinValue(i_Channel) + _clip(i_Image, i_Channel);
	}

	public double getScalingMax(FiveDImage i_Image, int i_Channel)
	{
		return i_Image.getFileChannelMaxValue(i_Channel) - _clip(i_Image, i_Channel);
	}

	public double getScalingGamma(FiveDImage i_Image, int i_Channel)
	{
		return m_Gamma;
	}

	private double _clip(FiveDImage i_Image, int i_Channel)
	{
		return m_ClipFraction * (i_Image.getFileChannelMaxValue(i_Channel) - i_Image.getFileChannelMinValue(i_Channel));
	}
}
