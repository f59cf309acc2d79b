package com.quariren.mm.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图片验证码：createBitmap画出新的随机码，getCode取得它
 */
public class BPUtil {

	private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
	private static final int CODE_LENGTH = 4;
	private static final int WIDTH = 120, HEIGHT = 50;
	private static final int FONT_SIZE = 36;
	private static final int LINE_NUMBER = 4;

	private static BPUtil bpUtil;

	private final Random random = new Random();
	private String code;

	public static BPUtil getInstance() {
		if (bpUtil == null) {
			bpUtil = new BPUtil();
		}
		return bpUtil;
	}

	public Bitmap createBitmap() {
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < CODE_LENGTH; i++) {
			buffer.append(CHARS[random.nextInt(CHARS.length)]);
		}
		code = buffer.toString();

		Bitmap bp = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bp);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(FONT_SIZE);
		int left = 10;
		for (int i = 0; i < code.length(); i++) {
			paint.setColor(randomColor());
			paint.setFakeBoldText(random.nextBoolean());
			canvas.drawText(String.valueOf(code.charAt(i)), left, 38 + random.nextInt(8) - 4, paint);
			left += 25 + random.nextInt(4);
		}
		for (int i = 0; i < LINE_NUMBER; i++) {
			paint.setColor(randomColor());
			paint.setStrokeWidth(2);
			canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
					random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
		}
		return bp;
	}

	public String getCode() {
		return code;
	}

	private int randomColor() {
		return Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200));
	}
}
