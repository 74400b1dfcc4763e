/*
 * Makes a picture captcha: createBitmap picks four characters from a fixed alphabet, stores them
 * as the current code, and draws them on a 200x80 white bitmap with three random lines. getCode
 * returns the code from the most recent draw, so it must be read after createBitmap and before the
 * next call, and it is null before any draw. One lazily created instance is shared by all callers.
 */
package tormedor.kongzhongwl.top.ctrl.Message;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图片验证码: each createBitmap() draws a new random code; getCode() returns the last one drawn.
 */
public class CodeUtils {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;

    /**
     * Created on the first getInstance call without locking; the instance and its current code are
     * shared by all callers.
     */
    private static CodeUtils codeUtils;
    private final Random random = new Random();
    private String code;

    public static CodeUtils getInstance() {
        if (codeUtils == null) {
            codeUtils = new CodeUtils();
        }
        return codeUtils;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        // The code is stored before drawing, so getCode matches the bitmap this call returns.
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Each channel stays below 160, keeping the text darker than the full-range noise
            // lines.
            paint.setColor(Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
            // Characters start at x = 15, 60, 105 and 150 (15 + i*45) on a baseline at 56
            // (80*0.7), with a text size of 48 (80*0.6).
            canvas.drawText(String.valueOf(code.charAt(i)), 15 + i * 45, HEIGHT * 0.7f, paint);
        }
        // The three noise lines are drawn after the text, so they can cross the characters.
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
