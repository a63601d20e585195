/*
 * Starts the whole program once with the protocol file and a generated two-pixel image, then runs
 * the toolbar's load/eject, lens-change and auto-contrast jobs against shared singletons. A
 * listener registered first records every main-frame request as "code argument" text, so a test
 * can check the exact sequence. Scanner, scan manager and window state persist across tests, so
 * tests set what they depend on first.
 */
package com.api.applications.boxer;

import static org.junit.Assert.*;

import com.api.applications.boxer.config.DeltaVisionObjectiveLensConfigInfo;
import com.api.applications.boxer.data.protocoldesign.AcquisitionProtocol;
import com.api.applications.boxer.data.protocoldesign.ObjectiveLensInfo;
import com.api.applications.boxer.data.protocoldesign.ProtocolConfig;
import com.api.applications.boxer.events.EventNotifier;
import com.api.applications.boxer.events.LclWorkingEvent;
import com.api.applications.boxer.ui.actions.ChangeObjectiveAction;
import com.api.applications.boxer.ui.actions.EjectAction;
import com.api.applications.boxer.ui.actions.ImageAutoContrastAction;
import com.api.applications.boxer.ui.frames.BoxerAppWindow;
import com.api.icsconnector.hardware.ICScanner;
import com.api.icsconnector.managers.ScanManager;
import com.api.tools.displayscaling.CustomImageScaler;
import com.api.tools.displayscaling.DisplayScalingModel;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The toolbar's jobs, run in the started program on the bundled protocol and a two-pixel image.
 */
public class BoxerJobsTest
{
	/**
	 * Copy-on-write because requests are added on the event thread while the test thread reads.
	 */
	private static List<String> s_Requests = new CopyOnWriteArrayList<String>();


	@BeforeClass
	public static void start() throws Exception
	{
		// registered before the window's own listener
		EventNotifier.addMainFrameListener
		(
			new EventNotifier.MainFrameListener()
			{
				public void mainFrameRequest(int i_Request, Object i_Arg, Object i_Source)
				{
					s_Requests.add(i_Request + " " + i_Arg);
				}

				public void cursorWait(boolean i_Wait)
				{
				}
			}
		);
		// Two pixels: red 10 and 200, green 20 and 120, blue 30 and 130, so each channel has a
		// known file range.
		BufferedImage plane = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
		plane.setRGB(0, 0, 0x0a141e);
		plane.setRGB(1, 0, 0xc87882);
		File image = File.createTempFile("plate", ".png");
		image.deleteOnExit();
		ImageIO.write(plane, "png", image);
		// The path is relative to the working directory, so the tests run from the project root.
		BoxerAppWindow.main(new String[] {"src/main/resources/com/api/applications/boxer/data/protocoldesign/protocol.properties", image.getPath()});
		// main returns before the window is built on the event thread.
		while (!BoxerAppWindow.isReady())
			Thread.sleep(50);
	}


	@Test
	public void ejectThenLoadToA01WithAutofocus() throws Exception
	{
		ICScanner scanner = ICScanner.getSharedInstance();
		// Door closed, so the first execute ejects and the second loads, as the asserts expect.
		scanner.getLoadStatus().setDoorOpen(false);
		ScanManager.getSharedInstance().setLens(1, true);

		new EjectAction().execute();
		assertTrue(scanner.getLoadStatus().isDoorOpen());
		new EjectAction().execute();
		// x and y are expected at well A01's centre from the protocol file; z comes from
		// autofocus.
		assertFalse(scanner.getLoadStatus().isDoorOpen());
		// slide minimum Z 1500 + bottom thickness 500
		assertArrayEquals(new double[] {14380, 11240, 2000}, scanner.getStagePosition_um(), 0);
	}

	@Test
	public void loadDuringLensChangeReportsTheError() throws Exception
	{
		ICScanner.getSharedInstance().getLoadStatus().setDoorOpen(true);
		// Makes ScanManager's load throw, so the job fails.
		ScanManager.s_LensChangeInProgress = true;
		s_Requests.clear();
		// The job may finish later, so the test waits for the busy-end request.
		SwingUtilities.invokeAndWait(() -> new EjectAction().actionPerformed(null));
		while (!s_Requests.contains("33 0"))
			Thread.sleep(50);
		ScanManager.s_LensChangeInProgress = false;
		// Closes the modal error dialog opened for request 4.
		SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog).forEach(Window::dispose));

		String error = "Unable to load or eject plate/slide";
		String message = "an objective lens change is in progress";
		// The heading and the exception's message are joined by " : " in the status text and by a
		// newline in the dialog text.
		assertEquals(Arrays.asList("2 Loading plate/slide...", "32 0", "2 " + error + " : " + message, "4 " + error + "\n" + message, "33 0"), s_Requests);
	}


	@Test
	public void changeObjectiveSetsProtocolAndScannerLens() throws Exception
	{
		// A fresh protocol, so the window's current protocol is not changed.
		AcquisitionProtocol protocol = ProtocolConfig.load(null);
		// 1000 um exceeds the 500 um plate bottom, so unlike the 180 um lens below, this change is
		// not vetoed.
		new ChangeObjectiveAction().execute(protocol, new DeltaVisionObjectiveLensConfigInfo(2, "20x", "air", 1000));
		assertEquals(2, protocol.getObjectiveLensInfo().getId());
		assertEquals(2, ScanManager.getSharedInstance().getCurrentLens().getId());
	}

	@Test
	public void changeObjectiveRules() throws Exception
	{
		AcquisitionProtocol protocol = ProtocolConfig.load(null);
		ObjectiveLensInfo lensInfo = protocol.getObjectiveLensInfo();
		ChangeObjectiveAction action = new ChangeObjectiveAction();
		List<LclWorkingEvent<ObjectiveLensInfo>> events = new ArrayList<>();
		// A method reference works because LclWorkingListener has a single method.
		action.LocalWorkingEvents.addListener(events::add);

		action.execute(protocol, new DeltaVisionObjectiveLensConfigInfo(9, "unknown", "air", 5000));
		assertSame(lensInfo, protocol.getObjectiveLensInfo());
		assertTrue(events.isEmpty());

		// 180 um does not reach past the 500 um plate bottom with laser autofocus on
		action.execute(protocol, new DeltaVisionObjectiveLensConfigInfo(3, "40x", "air", 180));
		assertSame(lensInfo, protocol.getObjectiveLensInfo());
		assertEquals(LclWorkingEvent.State.VETOED, events.get(0).getState());
		assertSame(lensInfo, events.get(0).getData());
		// the scanner stays on the unknown lens 9
		assertNull(ScanManager.getSharedInstance().getCurrentLens());

		action.execute(protocol, new DeltaVisionObjectiveLensConfigInfo(0, "none", "air", 0));
		assertNull(protocol.getObjectiveLensInfo());
	}


	@Test
	public void autoContrastSetsTheFileRange() throws Exception
	{
		DisplayScalingModel model = _autoContrast(null);
		assertEquals(10, model.getDisplayMin(0), 0);
		assertEquals(200, model.getDisplayMax(0), 0);
	}

	@Test
	public void autoContrastWithCustomScaler() throws Exception
	{
		// green runs 20 to 120; a tenth of that range is clipped at each end
		DisplayScalingModel model = _autoContrast(new CustomImageScaler(0.1, 2));
		// Clip 0.1 × (120 − 20) = 10, so the range is 20 + 10 = 30 to 120 − 10 = 110; the gamma
		// comes straight from the scaler.
		assertEquals(30, model.getDisplayMin(1), 1e-9);
		assertEquals(110, model.getDisplayMax(1), 1e-9);
		assertEquals(2, model.getDisplayGamma(1), 0);
		assertTrue(model.isAutoScaling());
		assertEquals(1, model.getSelectedChannel());
	}

	private DisplayScalingModel _autoContrast(CustomImageScaler i_Scaler) throws Exception
	{
		// The running window's model, so the channel and scaler set here carry into later tests.
		DisplayScalingModel model = BoxerAppWindow.getSharedInstance().getFocusedImagePanel().getDisplayScalingModel();
		model.setSelectedChannel((i_Scaler == null) ? 0 : 1);
		model.getImageCanvas().setCustomImageScaler(i_Scaler);
		SwingUtilities.invokeAndWait(() -> new ImageAutoContrastAction(BoxerAppWindow.getSharedInstance()).actionPerformed(null));
		return model;
	}
}
