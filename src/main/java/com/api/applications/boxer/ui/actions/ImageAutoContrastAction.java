/*
 * Sets a channel's display range automatically for the image behind a display scaling model. It
 * uses the canvas's custom image scaler (min, max and gamma) when one exists, otherwise the file's
 * channel min and max values. The static exec helpers build an instance with no panel provider and
 * call execute directly, while actionPerformed reads the model of the focused panel and so needs a
 * provider. A wait cursor is shown during the work and restored in a finally block.
 */
package com.api.applications.boxer.ui.actions;

import com.api.applications.boxer.events.EventNotifier;
import com.api.applications.boxer.ui.imageviewers.IViewerImagePanelProvider;
import com.api.applications.boxer.ui.imageviewers.ViewerImagePanel;
import com.api.image.FiveDImage;
import com.api.iwl.util.PerfUtil;
import com.api.tools.displayscaling.DisplayScalingModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ImageAutoContrastAction extends AbstractAction
{
	private IViewerImagePanelProvider m_CanvasHolder;
	
	
	
	public static void exec(ViewerImagePanel i_ImageViewer)
	{
		 exec(i_ImageViewer.getDisplayScalingModel());
	}
	
	public static void exec(DisplayScalingModel i_DsModel)
	{
		 new ImageAutoContrastAction(null).execute(i_DsModel);
	}
	
	
	
	public ImageAutoContrastAction(IViewerImagePanelProvider i_CanvasHolder)
	{
		m_CanvasHolder = i_CanvasHolder;
	}
	

	@Override
	public void actionPerformed(ActionEvent i_ActionEvent)
	{
		// Instances made by exec hold null here, so only a constructor-supplied provider makes
		// actionPerformed usable.
		assert(m_CanvasHolder != null);
		
		execute(m_CanvasHolder.getFocusedImagePanel().getDisplayScalingModel());
	}
	
	
	public void execute(DisplayScalingModel i_DsModel)
	{
		// A null model does nothing, not even a cursor change.
		if (i_DsModel != null)
		{
			EventNotifier.notifyCursorWaitListeners();
			
			PerfUtil.PerfMark tracker = PerfUtil.getMark(this);
			
			try
			{
				int channel;
				FiveDImage image = i_DsModel.get5DImage();
				
				if (image != null)
				{
					channel = i_DsModel.getSelectedChannel();
					
					if (i_DsModel.getImageCanvas().getCustomImageScaler() != null)
					{
						// Auto scaling is turned on only in the custom-scaler path.
						i_DsModel.setAutoScaling(true);
						tracker.mark("setAutoScaling done");
						i_DsModel.setDisplayMinMaxGamma
						(
							channel,
							i_DsModel.getImageCanvas().getCustomImageScaler().getScalingMin(image, channel),
							i_DsModel.getImageCanvas().getCustomImageScaler().getScalingMax(image, channel),
							i_DsModel.getImageCanvas().getCustomImageScaler().getScalingGamma(image, channel)
						);
						tracker.mark("setDisplayMinMaxGamma done");
						
						// step through every channel, then restore the selection
						for (int i = 0; i < image.getNumChannels(); i++)
						{
							i_DsModel.setSelectedChannel(i);
						}
						i_DsModel.setSelectedChannel(channel);
						tracker.mark("setSelectedChannel done");
					}
					else
					{
						// Without a custom scaler, gamma and the auto-scaling flag are left
						// untouched.
						i_DsModel.setDisplayMinMax
						(
							channel,
							image.getFileChannelMinValue(channel),
							image.getFileChannelMaxValue(channel)
						);
					}
				}
			}
			finally
			{
				EventNotifier.notifyCursorDefaultListeners();
			}
			
			tracker.mark("auto contrast done");
		}
	}


}
