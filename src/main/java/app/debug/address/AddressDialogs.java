/*
 * Shows three single-choice debug dialogs that switch the API base URL, the H5 web URL or the
 * mini-program environment type, writing each pick into the DebugCache singleton. The choice lists
 * come from DebugConfigs, where tag 4 marks the custom entry. Picking that entry opens an
 * InputDialog pre-filled with the cached URL instead of applying a preset. Once a value is stored,
 * the optional finishListener is called so the caller can react, and the chooser is dismissed.
 */
package app.debug.address;

import android.app.Activity;
import android.view.View;

import com.soltatro.library.R;
import com.soltatro.framework.cache.DebugCache;
import com.bravoza.frame.library.bean.Choice;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogChoiceList;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.debug.config.DebugConfigs;
import app.net.client.RetrofitClient;
import app.ui.dialog.InputDialog;

public class AddressDialogs {

    /**
     * A preset stores its description as the base URL, and tag 4 asks for free text. In both paths
     * RetrofitClient.reset() runs only after setBaseUrl, so the new value is already cached when
     * the reset happens.
     */
    public static void showApiAddressDialog(Activity context, View.OnClickListener finishListener) {
        new RKDialog.Builder(context)
                .setTitle("选择Api地址")
                .setCancelable(true)
                .addProfile(new RKDialogProfile(0xADA677)
                        .setStrokeWidth(1)
                        .setStrokeColorRes(R.color.public_line)
                        .setRroundCorner(8)
                ).setDialogChoiceList(new RKDialogChoiceList(context)
                        .setRadioIconHide(false)
                        .setChoices(DebugConfigs.apiEnvChoices())
                        .setOnSingleChoiceSelectListener((RKDialog dialog, Choice choice, int position) -> {
                            // The Choice tag is cast to int. DebugConfigs tags the entries 0 to 4,
                            // and 4 is the custom entry, whose description holds the currently
                            // cached URL.
                            if ((int) choice.getTag() != 4) {
                                DebugCache.getInstance().setBaseUrl(choice.getDescription().toString());
                                if (finishListener != null) {
                                    // The listener receives null rather than a view, so
                                    // implementations must not rely on the argument.
                                    finishListener.onClick(null);
                                }
                                // Only the API path resets the Retrofit client; the H5 dialog has
                                // no such step.
                                RetrofitClient.reset();
                                dialog.dismiss();
                                return;
                            }
                            // The chooser stays open while the input dialog is shown. Both close
                            // together on a valid confirm, and cancelling the input leaves the
                            // chooser in place.
                            new InputDialog(context) {
                                @Override
                                protected void onInputConfirmed(String text) {
                                    if (text.length() < 11) {
                                        ToastUtil.show(context, "请输入Api地址");
                                        return;
                                    }
                                    DebugCache.getInstance().setBaseUrl(text);
                                    if (finishListener != null) {
                                        finishListener.onClick(null);
                                    }
                                    RetrofitClient.reset();
                                    // dismiss() is InputDialog's own and closes the input box;
                                    // dialog.dismiss() then closes the outer chooser captured by
                                    // the lambda.
                                    dismiss();
                                    dialog.dismiss();
                                }
                            }.setTitleText("输入Api地址")
                                    .setHint("请输入Api地址")
                                    .setInputText(DebugCache.getInstance().getBaseUrl())
                                    .show();
                        })
                ).show();
    }

    /**
     * Same flow as showApiAddressDialog, but it stores the value with setWebUrl and does not reset
     * the Retrofit client.
     */
    public static void showH5AddressDialog(Activity context, View.OnClickListener finishListener) {
        new RKDialog.Builder(context)
                .setTitle("选择H5地址")
                .setCancelable(true)
                .addProfile(new RKDialogProfile(0xADA677)
                        .setStrokeWidth(1)
                        .setStrokeColorRes(R.color.public_line)
                        .setRroundCorner(8)
                ).setDialogChoiceList(new RKDialogChoiceList(context)
                        .setRadioIconHide(false)
                        .setChoices(DebugConfigs.h5EnvChoices())
                        .setOnSingleChoiceSelectListener((RKDialog dialog, Choice choice, int position) -> {
                            if ((int) choice.getTag() != 4) {
                                DebugCache.getInstance().setWebUrl(choice.getDescription().toString());
                                if (finishListener != null) {
                                    finishListener.onClick(null);
                                }
                                dialog.dismiss();
                                return;
                            }
                            new InputDialog(context) {
                                @Override
                                protected void onInputConfirmed(String text) {
                                    if (text.length() < 11) {
                                        ToastUtil.show(context, "请输入H5地址");
                                        return;
                                    }
                                    DebugCache.getInstance().setWebUrl(text);
                                    if (finishListener != null) {
                                        finishListener.onClick(null);
                                    }
                                    dismiss();
                                    dialog.dismiss();
                                }
                            }.setTitleText("输入H5地址")
                                    .setHint("请输入H5地址")
                                    .setInputText(DebugCache.getInstance().getWebUrl())
                                    .show();
                        })
                ).show();
    }

    /**
     * Stores the chosen tag (0, 1 or 2 from appEnvChoices) directly as the mini-program type; this
     * dialog has no custom-input branch.
     */
    public static void showEnvDialog(Activity context, View.OnClickListener finishListener) {
        new RKDialog.Builder(context)
                .setTitle("选择小程序环境")
                .setCancelable(true)
                .addProfile(new RKDialogProfile(0xADA677)
                        .setStrokeWidth(1)
                        .setStrokeColorRes(R.color.public_line)
                        .setRroundCorner(8))
                .setDialogChoiceList(new RKDialogChoiceList(context)
                        .setRadioIconHide(false)
                        .setChoices(DebugConfigs.appEnvChoices())
                        .setOnSingleChoiceSelectListener((RKDialog dialog, Choice choice, int position) -> {
                            int type = (int) choice.getTag();
                            DebugCache.getInstance().setMiniProgramType(type);
                            if (finishListener != null) {
                                finishListener.onClick(null);
                            }
                            dialog.dismiss();
                        }))
                .show();
    }
}
