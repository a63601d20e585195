package com.api.applications.boxer.ui.imageviewers;

/**
 * Gives the image viewer panel that has the focus.
 */
public interface IViewerImagePanelProvider
{
	ViewerImagePanel getFocusedImagePanel();
}
