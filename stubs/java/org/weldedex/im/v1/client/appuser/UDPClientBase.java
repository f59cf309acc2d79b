// Stands in for the push client library's UDP client (org.weldedex.im.v1.client.appuser.UDPClientBase).
package org.weldedex.im.v1.client.appuser;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.Arrays;

/**
 * Keeps the user online at the push server: sends a heartbeat
 * [version 1][appId][cmd 0][uuid 16][content length 0, 2 bytes] at the set interval
 * and hands every packet the server sends to {@link #onPushMessage(Message)}.
 */
public abstract class UDPClientBase {

	private byte[] uuid;
	private int appId;
	private String host;
	private int port;
	private int heartbeatInterval = 50;
	private volatile long sentPackets;
	private volatile long receivedPackets;
	private volatile DatagramSocket socket;
	private Thread heartbeatThread;
	private Thread receiveThread;

	public UDPClientBase(byte[] uuid, int appId, String host, int port) throws Exception {
		if (uuid == null || uuid.length != 16) {
			throw new IllegalArgumentException("uuid must be 16 bytes");
		}
		this.uuid = uuid;
		this.appId = appId;
		this.host = host;
		this.port = port;
	}

	public void setHeartbeatInterval(int seconds) {
		this.heartbeatInterval = seconds;
	}

	public long getSentPackets() {
		return sentPackets;
	}

	public long getReceivedPackets() {
		return receivedPackets;
	}

	public synchronized void start() throws Exception {
		if (socket != null) {
			return;
		}
		final DatagramSocket s = new DatagramSocket();
		final InetSocketAddress server = new InetSocketAddress(host, port);
		socket = s;
		heartbeatThread = new Thread("push-heartbeat") {
			public void run() {
				while (socket == s) {
					try {
						if (hasNetworkConnection()) {
							sendHeartbeat(s, server);
						}
						trySystemSleep();
						Thread.sleep(heartbeatInterval * 1000L);
					} catch (InterruptedException e) {
						return;
					} catch (Exception e) {
						if (s.isClosed()) {
							return;
						}
					}
				}
			}
		};
		receiveThread = new Thread("push-receive") {
			public void run() {
				byte[] buf = new byte[65535];
				while (socket == s) {
					try {
						DatagramPacket p = new DatagramPacket(buf, buf.length);
						s.receive(p);
						receivedPackets++;
						onPushMessage(new Message(Arrays.copyOf(p.getData(), p.getLength())));
					} catch (Exception e) {
						if (s.isClosed()) {
							return;
						}
					}
				}
			}
		};
		heartbeatThread.setDaemon(true);
		receiveThread.setDaemon(true);
		heartbeatThread.start();
		receiveThread.start();
	}

	public synchronized void stop() throws Exception {
		DatagramSocket s = socket;
		socket = null;
		if (s != null) {
			s.close();
			heartbeatThread.interrupt();
		}
	}

	private void sendHeartbeat(DatagramSocket s, InetSocketAddress server) throws Exception {
		byte[] packet = new byte[21];
		packet[0] = 1;
		packet[1] = (byte) appId;
		packet[2] = 0;
		System.arraycopy(uuid, 0, packet, 3, 16);
		s.send(new DatagramPacket(packet, packet.length, server));
		sentPackets++;
	}

	public abstract boolean hasNetworkConnection();

	public abstract void trySystemSleep();

	public abstract void onPushMessage(Message message);
}
