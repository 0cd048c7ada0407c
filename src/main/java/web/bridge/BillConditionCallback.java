/*
 * Receives the result of the query started by WebJsBridge.openBillOfMaterials and opens the
 * bill-of-materials screen from the bridge host's activity, or shows the failure message as a
 * toast, hiding the loading dialog on both paths.
 */
package web.bridge;

import com.soltatro.framework.network.bean.bill431.BillConditionBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.base.BaseApplication;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;
import network.constants.ResultCodes;

class BillConditionCallback extends ResponseCallback<BillConditionBean> {

    final WebJsBridge webJsBridge;

    BillConditionCallback(WebJsBridge webJsBridge) {
        this.webJsBridge = webJsBridge;
    }

    @Override
    public void onSuccess(ResultBean<BillConditionBean> resultBean) {
        BillConditionBean billConditionBean = resultBean.getData();
        // Null data or an empty material list goes to failure with the no-data code instead of
        // opening an empty screen.
        if (billConditionBean == null || CollectionUtils.isEmpty(billConditionBean.getMaterialSptList())) {
            onFailure(ResultCodes.codeNoData, "暂无开单技能包数据");
            return;
        }
        LoadingDialog.hideLoading();
        BaseApplication.getInstance().openBillOfMaterials(webJsBridge.host.getActivity(), billConditionBean, 2);

    }

    @Override
    public void onFailure(String code, String msg, Object obj) {
        LoadingDialog.hideLoading();
        ToastUtil.show(webJsBridge.host.getActivity(), msg);
    }


}
