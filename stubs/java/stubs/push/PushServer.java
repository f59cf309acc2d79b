// Stands in for the push server (push.example): UDP 9966 learns clients from heartbeats, TCP 9999 takes pushes.
package stubs.push;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * UDP 9966: every client packet [version][appId][cmd][uuid 16][length 2][content] tells the uuid's address.
 * TCP 9999: a push [version][appId][0x20][uuid 16][length 2][content] is sent to that address as
 * [version][appId][0x20][length 2][content]; the answer byte is 0 when sent, 1 when the uuid is unknown.
 */
public class PushServer {

    public static final int UDP_PORT = 9966;
    public static final int TCP_PORT = 9999;

    private static final Map<String, SocketAddress> clients = new ConcurrentHashMap<>();
    private static DatagramSocket udp;

    public static synchronized void start() throws IOException {
        if (udp != null) {
            return;
        }
        InetAddress local = InetAddress.getByName("127.0.0.1");
        DatagramSocket u = new DatagramSocket(new InetSocketAddress(local, UDP_PORT));
        ServerSocket tcp;
        try {
            tcp = new ServerSocket(TCP_PORT, 50, local);
        } catch (IOException e) {
            u.close();
            throw e;
        }
        udp = u;
        daemon("push-udp", PushServer::receiveHeartbeats);
        daemon("push-tcp", () -> {
            while (true) {
                try {
                    Socket s = tcp.accept();
                    daemon("push-conn", () -> serve(s));
                } catch (IOException e) {
                    // keep accepting
                }
            }
        });
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private static void receiveHeartbeats() {
        byte[] buf = new byte[65535];
        while (true) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                if (p.getLength() >= 21 && buf[0] == 1) {
                    clients.put(HexFormat.of().formatHex(buf, 3, 19), p.getSocketAddress());
                }
            } catch (IOException e) {
                // ignore a bad packet
            }
        }
    }

    private static void serve(Socket s) {
        try (s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                byte[] head = new byte[21];
                try {
                    in.readFully(head);
                } catch (EOFException e) {
                    return;
                }
                int length = ((head[19] & 0xff) << 8) | (head[20] & 0xff);
                byte[] packet = new byte[5 + length];
                in.readFully(packet, 5, length);
                SocketAddress to = clients.get(HexFormat.of().formatHex(head, 3, 19));
                int answer;
                if (to == null) {
                    answer = 1;
                } else {
                    packet[0] = head[0];
                    packet[1] = head[1];
                    packet[2] = 0x20;
                    packet[3] = head[19];
                    packet[4] = head[20];
                    udp.send(new DatagramPacket(packet, packet.length, to));
                    answer = 0;
                }
                out.writeByte(answer);
                out.flush();
            }
        } catch (IOException e) {
            // connection dropped
        }
    }
}
