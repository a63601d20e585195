package com.api.icsconnector.hardware;

/**
 * Stand-in for the scanner instrument: its door, slide and stage, with no hardware behind them.
 */
public class ICScanner
{
	private static ICScanner s_SharedInstance = new ICScanner();

	private LoadStatus m_LoadStatus = new LoadStatus();
	private Slide m_Slide = new Slide();
	private double[] m_StagePosition_um = new double[3];


	public static ICScanner getSharedInstance()
	{
		return s_SharedInstance;
	}

	public LoadStatus getLoadStatus()
	{
		return m_LoadStatus;
	}

	public Slide getSlide()
	{
		return m_Slide;
	}

	public double[] getStagePosition_um()
	{
		return m_StagePosition_um;
	}


	public static class LoadStatus
	{
		private boolean m_DoorOpen;


		public boolean isDoorOpen()
		{
			return m_DoorOpen;
		}

		public void setDoorOpen(boolean i_DoorOpen)
		{
			m_DoorOpen = i_DoorOpen;
		}
	}

	public static class Slide
	{
		public double getScanBoundMinZ_sc()
		{
			return 1500;
		}
	}
}
