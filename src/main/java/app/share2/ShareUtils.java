/*
 * Helpers for sharing to WeChat and for taking screenshots. shareMiniProgram builds a mini-program
 * message with a thumbnail and sends it to a WeChat chat through the open SDK. The capture methods
 * draw a view or scroll view into a bitmap. captureScreen first tries the content frame and falls
 * back to a window snapshot without the status bar. compressThumb uses the app icon when it is
 * given no bitmap.
 */
package app.share2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.soltatro.library.R;
import com.soltatro.library.date.BitmapUtils;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.startup.ConfigHelper;
import network.constants.ServerConfig;

public class ShareUtils {

    /**
     * 分享小程序
     */
    public static void shareMiniProgram(Activity activity, int miniProgramType, String title,
            String content, String path, Bitmap bitmap) {
        // Only an empty title stops the share; content and path may be empty.
        if (TextUtils.isEmpty(title)) { //分享的是空的数据
            ToastUtil.show(activity, "分享的信息有误");
            return;
        }
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(activity,
                ConfigHelper.getPlatformKeys().getWechatId());

        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        //将网址兼容性置为空
        wxMiniProgramObject.webpageUrl = "";

        // The build flavor index chooses the mini-program edition, so flavor order must match the
        // mapping in the trailing comment.
        wxMiniProgramObject.miniprogramType = ServerConfig.getFlavorIndex();// 正式版:0，测试版:1，体验版:2
        wxMiniProgramObject.userName = ConfigHelper.createServerEnv(miniProgramType).getValue();     // 小程序原始id
        wxMiniProgramObject.path = path; //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
        msg.title = title; // 小程序消息title
        msg.description = content; // 小程序消息desc
        // If capturing or compressing the thumbnail throws, the app icon is compressed instead.
        try {
            if (bitmap == null) {
                bitmap = captureScreen(activity);
            }
            msg.thumbData = compressThumb(activity, bitmap);
        } catch (Exception ex) {
            msg.thumbData = compressThumb(activity, null);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each transaction string distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // The session scene sends the message to a chat, not to moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;  //目标场景
        api.sendReq(req);
    }

    public static Bitmap captureScreen(Activity activity) {
        Bitmap screenshot = null;
        try {
            // Any exception from finding or drawing the frame is logged, and the window snapshot
            // is used instead.
            View content = activity.findViewById(R.id.frame_layout_content_place);
            screenshot = captureView(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (screenshot == null) {
            screenshot = RKWindowUtil.snapShotWithoutStatusBar(activity);
        }
        return screenshot;
    }

    public static Bitmap captureView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        // A view with zero width or height makes createBitmap throw IllegalArgumentException,
        // which captureScreen catches before falling back.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE); //背景整张图纸颜色
        // The view is laid out at (0,0) with its current size so it draws from the bitmap's
        // origin.
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    // 对ScrollView进行截图：
    public static Bitmap captureScrollView(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;    // 获取scrollview实际高度
        // The heights of all children are added up, so the bitmap covers the whole scrolled
        // content and not just the visible part.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor(""));
        }    // 创建对应大小的bitmap
        // RGB_565 has no alpha channel and uses two bytes per pixel, half as much as ARGB_8888.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 压缩为缩略图，bitmap为空时使用应用图标
     */
    public static byte[] compressThumb(Activity activity, Bitmap bmp) {
        return BitmapUtils.compressSquareToBytes(
                bmp == null ? BitmapFactory.decodeResource(activity.getResources(),
                        R.mipmap.ic_launcher) : bmp,
                false);
    }
}
