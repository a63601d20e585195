package com.api.applications.boxer.robotics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * The robotics server socket, on the loopback address; robotics is active while it is open.
 */
public class RoboticsServerSocketManager
{
	private static ServerSocket s_ServerSocket;


	public static boolean isActive()
	{
		return (s_ServerSocket != null) && !s_ServerSocket.isClosed();
	}

	public static void open(int i_Port) throws IOException
	{
		s_ServerSocket = new ServerSocket(i_Port, 0, InetAddress.getLoopbackAddress());
	}
}
