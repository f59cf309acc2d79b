/*
 * Wraps a failure with a kind byte and, for HTTP status errors, the status code, so that callers
 * can show one matching toast. Instances come only from the static factories, which pick the kind.
 * io and network separate connection and socket problems from other I/O, json marks parse
 * failures, and the two http overloads separate a bad status from a thrown error. makeToast maps
 * the kind to a string resource.
 */
package com.quariren.mm.app;

import android.content.Context;
import android.widget.Toast;

import com.quariren.mm.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * 应用异常：记录出错的种类，由makeToast给出相应的提示
 */
public class AppException extends Exception {

	private static final long serialVersionUID = 1L;

	public final static byte TYPE_NETWORK = 0x01;
	public final static byte TYPE_SOCKET = 0x02;
	public final static byte TYPE_HTTP_CODE = 0x03;
	public final static byte TYPE_HTTP_ERROR = 0x04;
	public final static byte TYPE_JSON = 0x05;
	public final static byte TYPE_IO = 0x06;

	private byte type;
	/**
	 * Meaningful only for TYPE_HTTP_CODE; every other factory stores 0.
	 */
	private int code;

	private AppException(byte type, int code, Exception excp) {
		super(excp);
		this.type = type;
		this.code = code;
	}

	/** 服务器返回了非200的状态码 */
	public static AppException http(int code) {
		return new AppException(TYPE_HTTP_CODE, code, null);
	}

	public static AppException http(Exception e) {
		return new AppException(TYPE_HTTP_ERROR, 0, e);
	}

	public static AppException io(Exception e) {
		// Host lookup and connect failures count as no network rather than a general I/O error.
		if (e instanceof UnknownHostException || e instanceof ConnectException) {
			return new AppException(TYPE_NETWORK, 0, e);
		}
		return new AppException(TYPE_IO, 0, e);
	}

	public static AppException network(Exception e) {
		// ConnectException extends SocketException, so it is excluded here and reported as no
		// network; any other socket error gets its own kind.
		if (e instanceof SocketException && !(e instanceof ConnectException)) {
			return new AppException(TYPE_SOCKET, 0, e);
		}
		return new AppException(TYPE_NETWORK, 0, e);
	}

	public static AppException json(Exception e) {
		return new AppException(TYPE_JSON, 0, e);
	}

	/** 按异常种类提示用户 */
	public void makeToast(Context ctx) {
		String text;
		switch (type) {
		case TYPE_HTTP_CODE:
			text = ctx.getString(R.string.http_status_code_error, code);
			break;
		case TYPE_HTTP_ERROR:
			text = ctx.getString(R.string.http_exception_error);
			break;
		case TYPE_SOCKET:
			text = ctx.getString(R.string.socket_exception_error);
			break;
		case TYPE_JSON:
			text = ctx.getString(R.string.xml_parser_failed);
			break;
		case TYPE_IO:
			text = ctx.getString(R.string.io_exception_error);
			break;
		// Reached by TYPE_NETWORK and by any unknown kind.
		default:
			text = ctx.getString(R.string.network_not_connected);
			break;
		}
		Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
	}
}
