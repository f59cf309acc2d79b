// Stands in for the push client library's sender (org.weldedex.im.v1.client.appserver.Pusher).
package org.weldedex.im.v1.client.appserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends pushes over TCP to the push server: [version 1][appId 1][cmd][uuid 16][content length, 2 bytes][content];
 * the server answers one byte, 0 when the push reached the user.
 */
public class Pusher {

	private Socket socket;
	private DataInputStream in;
	private DataOutputStream out;

	public Pusher(String host, int port, int timeoutMillis) throws Exception {
		socket = new Socket();
		socket.connect(new InetSocketAddress(host, port), timeoutMillis);
		socket.setSoTimeout(timeoutMillis);
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
	}

	public boolean push0x20Message(byte[] uuid, byte[] data) throws Exception {
		out.writeByte(1);
		out.writeByte(1);
		out.writeByte(0x20);
		out.write(uuid, 0, 16);
		out.writeShort(data.length);
		out.write(data);
		out.flush();
		return in.readUnsignedByte() == 0;
	}

	public void close() throws Exception {
		socket.close();
	}
}
