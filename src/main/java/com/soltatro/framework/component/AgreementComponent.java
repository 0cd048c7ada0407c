/*
 * Builds consent text whose document titles are tappable, colored links, and shows it in a
 * two-button dialog. buildAgreementText chooses the layout from AppConfig.getAppType(): type 3
 * gets empty text, types 1 and 5 get three links through buildThreeLinkText, and every other type
 * gets four links. Link ranges are computed from the lengths of the pieces, which are joined by
 * one-character separators, so each span covers exactly its title. Both dialog methods treat empty
 * text as having nothing to show. Consent is recorded through the shared AppSettingsCache
 * singleton.
 */
package com.soltatro.framework.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.startup.AppConfig;
import app.constants.RequestCodes;
import app.route.navigation.AgreementNavigator;
import app.util.PermissionChecker;
import app.dialog.TwoButtonDialog;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.library.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AgreementComponent {

    /**
     * Each intro ends in a lead-in phrase so the first link title follows directly, and the shared
     * suffix is appended after the last title.
     */
    private static final String DEFAULT_INTRO = "亲爱的用户，感谢您信任并使用示例！\n\n我们依据相关法律制定了";
    private static final String CRAFTSMAN_INTRO = "亲爱的用户，感谢您信任并使用示例工匠！\n\n我们依据相关法律制定了";
    private static final String MERCHANT_INTRO = "亲爱的用户，感谢您信任并使用示例商家！\n\n我们依据相关法律制定了";
    private static final String AGREEMENT_SUFFIX = "，请您在点击同意之前仔细阅读并充分理解相关条款，其中的重要条款已为你标注，方便您了解自己的权利。\n\n【划重点】我们将通过《隐私政策》向您说明：\n1、为了您可以更好的享受我们的服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的联系电话、通讯录、拍摄录音、位置信息）。\n2、为了保证在使用过程中功能的正常使用，我们的产品可能需要获取到您的位置、手机号、IMEI、软件安装列表信息、友盟SDK会写入SD卡数据、获取SD卡数据用于统计分析和版本检测及新版本的引导提示。\n3、我们的产品可能涉及使用第三方提供的自动化工具嵌入或接入。\n4、我们的产品将获取您的IMSI、IMEI（手机设备号）传输给第三方平台（友盟）用于统计分析；将获取您已安装的App信息传输给第三方平台（极光）用于消息的推送。\n5、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。";

    /**
     * Uses an empty suffix and a blue link color. LinkMovementMethod is required for the
     * ClickableSpans to receive taps; without it the links render but do nothing. For app type 3
     * the view is set to empty text.
     */
    public static void setAgreementText(@NonNull TextView view, String intro) {
        SpannableString spanText = buildAgreementText(view.getContext(), intro, "", "#3AA4FF");
        view.setText(spanText);
        view.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * Joins the three titles with a separator and attaches a click span and a color span to each
     * title's range.
     */
    private static SpannableString buildThreeLinkText(Context context, String intro, String suffix, String color) {
        String serviceLink = "《示例信息服务协议》";
        String privacyLink = "《示例隐私政策》";
        String propertyLink = "《示例知识产权及用户行为规范说明》";
        String full = intro + serviceLink + "、" + privacyLink + "、" + propertyLink + suffix;
        SpannableString spannableString = new SpannableString(full);
        // Each start skips the intro, the earlier titles and one separator per earlier title. With
        // a 5-character intro and titles of 10, 8 and 17 characters, the starts are 5, 16 and 25
        // and the exclusive ends are 15, 24 and 42.
        int[] starts = new int[]{
                intro.length(),
                intro.length() + serviceLink.length() + 1,
                intro.length() + serviceLink.length() + 2 + privacyLink.length()
        };
        int[] ends = new int[]{
                starts[0] + serviceLink.length(),
                starts[1] + privacyLink.length(),
                starts[2] + propertyLink.length()
        };
        for (int index = 0; index < starts.length; index++) {
            // Copying the loop index into a final local gives each anonymous span its own index to
            // dispatch on.
            final int itemIndex = index;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (itemIndex == 0) {
                        // The cast assumes the context passed in is an Activity; any other Context
                        // throws ClassCastException on tap.
                        AgreementNavigator.openServiceAgreement((Activity) context);
                    } else if (itemIndex == 1) {
                        AgreementNavigator.openPrivacyPolicy((Activity) context);
                    } else if (itemIndex == 2) {
                        AgreementNavigator.openOwnerPropertyRights((Activity) context);
                    }
                }
            };
            spannableString.setSpan(clickableSpan, starts[index], ends[index], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // UnderlineSpan is used only as a drawing hook. It recolors the title and turns the
            // underline off, so links appear colored only. Color.parseColor throws
            // IllegalArgumentException for a malformed color string.
            UnderlineSpan colorSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(color));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(colorSpan, starts[index], ends[index], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Returns without showing anything when consent is already stored in AppSettingsCache.
     */
    @SuppressLint("CheckResult")
    public static void showAgreementDialog(Context context) {
        if (AppSettingsCache.getInstance().hasPermissions()) {
            return;
        }
        if (!PermissionChecker.hasPermission(context, RequestCodes.PERMISSIONS_LOCATION)) {
            return;
        }
        String intro = DEFAULT_INTRO;
        String suffix = AGREEMENT_SUFFIX;
        SpannableString spannableString = buildAgreementText(context, intro, suffix, "#F57341");
        // Empty text, as produced for app type 3, means no dialog.
        if (TextUtils.isEmpty(spannableString)) {
            return;
        }
        // The dialog cannot be dismissed without a choice. Tapping "browse only" still calls
        // markPermissionsGranted, so this dialog is not offered again.
        new TwoButtonDialog(context)
                .setTitle(context.getString(R.string.prompt_message))
                .setMessage(spannableString)
                .setCancelable(false)
                .setCancelText("仅浏览")
                .setCancelListener(view -> AppSettingsCache.getInstance().markPermissionsGranted())
                .setConfirmText("同意并继续")
                .setConfirmListener(view -> {
                    // Any exception from the Activity cast or the permission request is swallowed,
                    // and consent is still recorded afterwards.
                    try {
                        new RxPermissions((Activity) context)
                                .request(RequestCodes.PERMISSIONS_LOCATION)
                                .subscribe(granted -> {
                                    if (!granted) {
                                        // A denied request opens this app's system settings page,
                                        // then calls this method again.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                        intent.setData(uri);
                                        context.startActivity(intent);
                                        showAgreementDialog(context);
                                    }
                                });
                    } catch (Exception ignored) {
                    }
                    AppSettingsCache.getInstance().markPermissionsGranted();
                })
                .show();
    }

    /**
     * Unlike showAgreementDialog, this dialog has no stored-consent check, and its cancel button
     * ends the process.
     */
    @SuppressLint("RtlHardcoded")
    public static void showRequiredDialog(Context context,View.OnClickListener onClickListener) {
        // App type codes: 1 and 5 use the default intro, 2 the craftsman one, 4 the merchant one
        int appType = AppConfig.getAppType();
        // Only types 1, 2, 4 and 5 are mapped, so any other type keeps an empty intro and the text
        // starts directly with the first title.
        String intro = "";
        String suffix = AGREEMENT_SUFFIX;
        if (appType == 1) {
            intro = DEFAULT_INTRO;
        } else if (appType == 2) {
            intro = CRAFTSMAN_INTRO;
        } else if (appType == 4) {
            intro = MERCHANT_INTRO;
        } else if (appType == 5){
            intro = DEFAULT_INTRO;
        }
        SpannableString spannableString = buildAgreementText(context, intro, suffix, "#F57341");
        if (TextUtils.isEmpty(spannableString)) {
            // When there is no text, the caller's listener runs at once with a null view, so
            // listeners must tolerate null.
            onClickListener.onClick(null);
            return;
        }
        new TwoButtonDialog(context)
                .setTitle(context.getString(R.string.prompt_message))
                .setMessage(spannableString)
                .setMessageGravity(Gravity.LEFT)
                .setCancelable(false)
                .setCancelText("退出")
                .setCancelListener(view -> System.exit(0))
                .setConfirmText("同意并继续")
                .setConfirmListener(onClickListener)
                .show();
    }

    /**
     * Returns empty text for type 3, delegates types 1 and 5 to the three-link builder, and
     * otherwise builds four links.
     */
    private static SpannableString buildAgreementText(Context context, String intro, String suffix, String color) {
        // App type 3 shows no agreement text
        if (AppConfig.getAppType() == 3) {
            // Callers test this with TextUtils.isEmpty to skip the dialog.
            return new SpannableString("");
        }
        if (AppConfig.getAppType() == 1 || AppConfig.getAppType() == 5) {
            return buildThreeLinkText(context, intro, suffix, color);
        }
        String serviceLink;
        String privacyLink;
        String propertyLink;
        String conductLink;
        // Type 2 uses its own four titles. Type 4 and every other type not already handled fall
        // through to the merchant titles.
        if (AppConfig.getAppType() == 2) {
            serviceLink = "《示例工匠信息服务协议》";
            privacyLink = "《示例工匠隐私政策》";
            propertyLink = "《示例工匠知识产权条款》";
            conductLink = "《示例工匠用户行为规范》";
        } else {
            serviceLink = "《示例商家服务协议》";
            privacyLink = "《示例商家隐私政策》";
            propertyLink = "《示例商家知识产权条款》";
            conductLink = "《示例商家用户行为规范》";
        }
        String full = intro + serviceLink + "、" + privacyLink + "、" + propertyLink + "、" + conductLink + suffix;
        SpannableString spannableString = new SpannableString(full);
        // The same offset rule applies here with one more separator. With a 5-character intro and
        // the type-2 titles of 12, 10, 12 and 12 characters, the starts are 5, 18, 29 and 42 and
        // the ends are 17, 28, 41 and 54.
        int[] starts = new int[]{
                intro.length(),
                intro.length() + serviceLink.length() + 1,
                intro.length() + serviceLink.length() + 2 + privacyLink.length(),
                intro.length() + serviceLink.length() + 3 + privacyLink.length() + propertyLink.length()
        };
        int[] ends = new int[]{
                starts[0] + serviceLink.length(),
                starts[1] + privacyLink.length(),
                starts[2] + propertyLink.length(),
                starts[3] + conductLink.length()
        };
        for (int index = 0; index < starts.length; index++) {
            final int itemIndex = index;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (itemIndex == 0) {
                        AgreementNavigator.openServiceAgreement((Activity) context);
                    } else if (itemIndex == 1) {
                        AgreementNavigator.openPrivacyPolicy((Activity) context);
                    } else if (itemIndex == 2) {
                        AgreementNavigator.openPropertyRights((Activity) context);
                    } else {
                        AgreementNavigator.openUserConduct((Activity) context);
                    }
                }
            };
            // The text of a SpannableString cannot change, so the inclusive flags never cause
            // these spans to grow. Each span stays on its title.
            spannableString.setSpan(clickableSpan, starts[index], ends[index], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            UnderlineSpan colorSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(color));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(colorSpan, starts[index], ends[index], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
}
