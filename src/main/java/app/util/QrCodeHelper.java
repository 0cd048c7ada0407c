/*
 * Renders text as a QR code bitmap with ZXing and can put a logo at its center. createQrBitmap
 * fixes a 400 by 400 size, UTF-8, level H, margin 1, black on white and a logo at a fifth of the
 * side, then defers to encodeQrCode. That method builds the hints, copies the BitMatrix into an
 * ARGB pixel array and hands the result to overlayLogo, which draws onto a new bitmap.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeHelper {
    public static Bitmap createQrBitmap(Activity activity, String text, int resLogoId) {
        // decodeResource returns null when the resource is not a decodable image, and the code is
        // then returned without a logo.
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), resLogoId);
        return encodeQrCode(text, 400, 400, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logo, 0.2f);
    }


    public static Bitmap encodeQrCode(String text, int widthPixels, int heightPixels,
                                      String characterSet,         // String/UTF-8
                                      String errorCorrectionLevel, // String/H
                                      String margin,               // String/1
                                      int colorBlack,              // 前景颜色 Color.BLACK
                                      int colorWhite,              // 背景颜色: Color.WHITE
                                      Bitmap logoBitmap,           // 中心图片，比如 BitmapFactory.decodeResource(activity.getResources(), resLogoId)
                                      float scaleLogo              // logo缩放比例，如 0.2f
    ) {
        // 文本为空时返回空图片
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        // 创建对应的二维码位图
        Bitmap qrBitmap = null;
        try {
            // 宽度和高度都不能小于0
            if (widthPixels >= 0 && heightPixels >= 0) {
                Hashtable<EncodeHintType,Object> hashtable = new Hashtable<>();
                // 字符编码格式
                if (!TextUtils.isEmpty(characterSet)) {
                    hashtable.put(EncodeHintType.CHARACTER_SET, characterSet);
                }

                // 二维码周围白色区域大小，经测试好像值越大，白色区域越大
                if (!TextUtils.isEmpty(margin)) {
                    hashtable.put(EncodeHintType.MARGIN, margin);
                }

                // 容错级别
                if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                    hashtable.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
                }

                // 调用方法生成二维码数据
                QRCodeWriter qrCodeWriter = new QRCodeWriter();
                BitMatrix qrBitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, widthPixels, heightPixels, hashtable);

                // 用于存储二维码颜色数据的数组
                int[] pixels = new int[widthPixels * heightPixels];
                // Row-major fill: with width 400, the module at x 3, y 2 lands at index 2*400+3 =
                // 803. Only the requested width and height are read from the matrix.
                for (int y = 0; y < heightPixels; y++) {
                    for (int x = 0; x < widthPixels; x++) {
                        // 根据xy坐标判断是否需要显示黑色块
                        if (qrBitMatrix.get(x, y)) {
                            pixels[y * widthPixels + x] = colorBlack;
                        } else {
                            pixels[y * widthPixels + x] = colorWhite;
                        }
                    }
                }

                // 写入数据到位图中
                qrBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
                qrBitmap.setPixels(pixels, 0, widthPixels, 0, 0, widthPixels, heightPixels);

                if (logoBitmap != null) {
                    return overlayLogo(qrBitmap, logoBitmap, scaleLogo);
                }

                return qrBitmap;
            }

        } catch (WriterException e) {
            // Encoding failures, such as text too long for the chosen level, give null; runtime
            // exceptions are not caught.
            return null;
        }
        return qrBitmap;
    }

    private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoBitmap, float scaleLogo) {
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }
        // Out-of-range scales fall back to 0.2; zero is kept and draws the logo at no size.
        if (scaleLogo < 0f || scaleLogo > 1f) {
            scaleLogo = 0.2F;
        }

        float width = qrBitmap.getWidth();
        float height = qrBitmap.getHeight();
        float width2 = logoBitmap.getWidth();
        float height2 = logoBitmap.getHeight();
        Bitmap outBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        canvas.drawBitmap(qrBitmap, 0, 0, (Paint) null);
        // Scaling about the center and then drawing the logo centered at its own size gives a logo
        // of scaleLogo times each side. With a 400 px code, a 100 px logo and 0.2 the factor is
        // 0.8, so the logo drawn from 150 to 250 maps to 160 to 240, or 80 px. Each axis scales
        // separately, so a non-square logo is stretched to the same share of both sides.
        canvas.scale((width * scaleLogo) / width2, (height * scaleLogo) / height2, width / 2, height / 2);
        canvas.drawBitmap(logoBitmap, (width / 2) - (width2 / 2), (height / 2) - (height2 / 2), (Paint) null);
        return outBitmap;
    }


}
