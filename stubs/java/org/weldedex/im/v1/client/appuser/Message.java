// Stands in for the push client library's received packet (org.weldedex.im.v1.client.appuser.Message).
package org.weldedex.im.v1.client.appuser;

/**
 * One packet from the push server: [version][appId][cmd][content length, 2 bytes big-endian][content].
 */
public class Message {

	private byte[] data;

	public Message(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}

	public int getCmd() {
		return data[2] & 0xff;
	}

	public int getContentLength() {
		return ((data[3] & 0xff) << 8) | (data[4] & 0xff);
	}
}
