/*
 * Bottom sheet that shows the service scenes the user picked, with each scene name in bold, and
 * offers a button that dials the owner's contact. Dialing also reports the contact to the server
 * through CallApi.contactOwner and closes the sheet. The base class drives the sheet:
 * createContentView supplies the content binding, getExtraView inflates the button sheet into
 * sheetBinding, and onShow fills in the text and wires the clicks. The call button is wired only
 * when getExtraView has already run.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.app.djartisan.databinding.DialogCallNoticeBinding;
import com.app.djartisan.databinding.SheetButtonBinding;
import com.soltatro.framework.network.bean.call.CallServiceSceneModelItemBean;
import com.soltatro.framework.network.bean.call.SelectServiceBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.dialog3.BottomSheetBase;
import com.bravoza.frame.library.view.ToastUtil;

import app.artisan.call.CallApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示所选服务内容并拨打业主电话的底部弹窗
 */
public class CallNoticeDialog extends BottomSheetBase<DialogCallNoticeBinding> {
    private final String merchantContact;
    private final SelectServiceBean selectService;
    private final Long orderId;
    /**
     * Set only in getExtraView and null before that, so onShow checks it before wiring the call
     * button.
     */
    private SheetButtonBinding sheetBinding;

    public CallNoticeDialog(Activity activity, Long orderId, SelectServiceBean selectService, String merchantContact) {
        super(activity);
        this.orderId = orderId;
        this.selectService = selectService;
        this.merchantContact = merchantContact;
    }

    @Override
    protected View getExtraView() {
        sheetBinding = SheetButtonBinding.inflate(activity.getLayoutInflater());
        return sheetBinding.getRoot();
    }

    @Override
    protected void onShow() {
        // Builds text of the form "name(content)；name；" and records, for each scene, its name's
        // start offset and start plus name length. For example, scene A with content x and scene B
        // with no content give "A(x)；B；" and the pairs [0,1] and [5,6].
        StringBuilder strBd = new StringBuilder();
        List<Integer[]> boldList = new ArrayList<>();
        if (null != selectService && !CollectionUtils.isEmpty(selectService.getSelectServiceDataList())) {
            for (CallServiceSceneModelItemBean childTemp : selectService.getSelectServiceDataList()) {
                // A scene without a name is skipped entirely, even if it has content, so it adds
                // neither text nor a bold range.
                if (TextUtils.isEmpty(childTemp.getSceneName())) {
                    continue;
                }
                Integer[] bold = new Integer[]{strBd.length(), 0};
                strBd.append(childTemp.getSceneName());
                if (!TextUtils.isEmpty(childTemp.getSceneContent())) {
                    strBd.append("(").append(childTemp.getSceneContent()).append(")");
                }
                strBd.append("；");
                // The end comes from the name length alone, so the bracketed content and the
                // separator are never bolded.
                bold[1] = bold[0] + childTemp.getSceneName().length();
                boldList.add(bold);
            }
        }

        // The text is empty when there is no selectService, its list is empty, or every scene
        // lacks a name; the whole section is then hidden.
        if (TextUtils.isEmpty(strBd.toString())) {
            content.serviceContentLayout.setVisibility(View.GONE);
        } else {
            content.serviceContentLayout.setVisibility(View.VISIBLE);
            content.serviceContent.setBoldStrList(boldList);
            // Cuts off the trailing separator. The bold ranges all lie before it, so they stay
            // valid; "A(x)；B；" is shown as "A(x)；B".
            content.serviceContent.setContent(strBd.substring(0, strBd.toString().length() - 1));
        }

        content.hint.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            dismiss();
        });

        if (sheetBinding != null) {
            sheetBinding.sheetBottomBtn.setText("拨打电话");
            sheetBinding.sheetBottomBtn.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) {
                    return;
                }

                // With no contact, only a toast is shown: nothing is dialed, nothing is reported,
                // and the sheet stays open.
                if (TextUtils.isEmpty(merchantContact)) {
                    ToastUtil.show(activity, "未获取到业主联系方式");
                } else {
                    PhoneUtil.dial(activity, merchantContact);
                    // The report is sent after the dial request, and the sheet closes without
                    // waiting for the reply.
                    submitOrderNotice(activity, orderId);
                    dismiss();
                }
            });
        }
    }

    @Override
    protected int getExtraHeight() {
        return 128;
    }

    @Override
    protected DialogCallNoticeBinding createContentView() {
        return DialogCallNoticeBinding.inflate(activity.getLayoutInflater());
    }

    /**
     * A successful reply is ignored; a failure only shows the server message, so the user is not
     * blocked from the call already placed.
     */
    private void submitOrderNotice(Activity activity, Long orderId) {
        CallApi.contactOwner(orderId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                ToastUtil.show(activity, msg);
            }
        });
    }
}
