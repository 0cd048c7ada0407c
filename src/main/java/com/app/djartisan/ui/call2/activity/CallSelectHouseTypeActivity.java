/*
 * Lets the user pick a house decoration type from a four-column grid and, in steward mode, a room
 * and hall count, then submits both through the view model. initView reads the grab order id, the
 * entry type and an optional JSON service from the intent, and passes the id and type to the view
 * model. It also builds an adapter whose onTypeSelected callback stores the choice and calls
 * refreshSubmitState. When the view model publishes the type list, observeData marks the type that
 * matches the service's id and runs a reset selection, which in steward mode prefills the room and
 * hall count from the service. The steward flag is static, so every instance shares it; it is set
 * by the starter methods or by the service's isSteward value.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.activity.BaseStoreActivity;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;

import com.app.djartisan.R;
import com.app.djartisan.call.viewmodel2.CallHouseTypeViewModel;
import com.app.djartisan.databinding.ActivityCallSelectHouseTypeBinding;
import com.app.djartisan.ui.call2.adapter.HouseTypeAdapter;
import com.soltatro.framework.network.bean.call2.CallHouseTypeBean;
import com.soltatro.framework.network.bean.call2.CallServiceBean;
import com.soltatro.framework.network.bean.common.SelectDataBean;
import com.soltatro.library.dialog3.CascadePickerDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CallSelectHouseTypeActivity extends BaseStoreActivity<CallHouseTypeViewModel, ActivityCallSelectHouseTypeBinding> implements View.OnClickListener {

    private HouseTypeAdapter houseTypeAdapter;
    /**
     * Stays null until the adapter reports a type, and submitting is blocked while it is null.
     */
    private CallHouseTypeBean selectedHouseType;
    /**
     * Holds text such as "3室2厅" for display. An empty string means no count is chosen, which
     * blocks submitting in steward mode.
     */
    private String selectedHousehold;
    /**
     * Sent with the submit together with selectedHall. Both keep their last value, because
     * clearing selectedHousehold in onTypeSelected does not reset them.
     */
    private int selectedRoom;
    private int selectedHall;
    // Steward mode also requires the room/hall count before submitting
    private static boolean steward;
    /**
     * Parsed from the "data" extra, and null when that extra is empty. It supplies the preselected
     * type id and the room and hall counts.
     */
    private CallServiceBean serviceBean;

    @Override
    public ActivityCallSelectHouseTypeBinding createBinding() {
        return ActivityCallSelectHouseTypeBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Only colours the submit button: grey when no type is chosen, or in steward mode with no
     * count, and orange otherwise. The submit click repeats the same checks. The method also swaps
     * the prefix label and shows or hides the chosen count.
     */
    private void refreshSubmitState() {
        if (selectedHouseType == null || (steward && TextUtils.isEmpty(selectedHousehold))) {
            binding.selectHouseType.setBackgroundColor(Color.parseColor("#ebebeb"));
            binding.selectHouseType.setTextColor(Color.parseColor("#cfcfcf"));
        } else {
            binding.selectHouseType.setBackgroundColor(Color.parseColor("#ff7031"));
            binding.selectHouseType.setTextColor(Color.WHITE);
        }
        if (!TextUtils.isEmpty(selectedHousehold)) {
            binding.housePrefix.setText("已选择");
            binding.household.setText(selectedHousehold);
            binding.household.setVisibility(View.VISIBLE);
        } else {
            binding.housePrefix.setText("请选择业主户型");
            binding.household.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a two-level option tree of 9 rooms (ids "1" to "9"), each with 10 halls (ids "0" to
     * "9"), which gives 90 combinations. The ids are plain digit strings so that onSelected can
     * turn them back into numbers with Integer.parseInt.
     */
    private List<SelectDataBean.DatasBean> buildHouseholdOptions() {
        List<SelectDataBean.DatasBean> first = new ArrayList<>();
        for (int roomIdx = 1; roomIdx <= 9; roomIdx++) {
            SelectDataBean.DatasBean room = new SelectDataBean.DatasBean();
            room.setId(roomIdx + "");
            room.setName(roomIdx + "室");
            List<SelectDataBean.DatasBean> hallList = new ArrayList<>();
            for (int hallIdx = 0; hallIdx <= 9; hallIdx++) {
                SelectDataBean.DatasBean hall = new SelectDataBean.DatasBean();
                hall.setId(hallIdx + "");
                hall.setName(hallIdx + "厅");
                hallList.add(hall);
            }
            room.setDatas(hallList);
            first.add(room);
        }
        return first;
    }

    private void observeData() {
        viewModel.getHouseTypeLiveData().observe(this, result -> {
            stateManager.showContent();
            CallHouseTypeBean matchedHouseType = null;
            // Every bean whose id equals the service's type id is flagged as selected, and
            // matchedHouseType keeps the last match. With no service or no match it stays null, so
            // the reset below leaves selectedHouseType null and the submit stays disabled.
            if (serviceBean != null && !TextUtils.isEmpty(serviceBean.getHouseDecorateTypeId())) {
                for (CallHouseTypeBean bean : result.getList()) {
                    if (serviceBean.getHouseDecorateTypeId().equals(bean.getHouseDecorateTypeId())) {
                        bean.setSelect(true);
                        matchedHouseType = bean;
                    }
                }
            }
            houseTypeAdapter.setHouseTypes(result.getList());
            // Calls the overridden callback directly with fromReset true, so the service's room
            // and hall are prefilled instead of being cleared as they would be after a user tap.
            houseTypeAdapter.onTypeSelected(matchedHouseType, true);
        });
        viewModel.getErrorLiveData().observe(this, errorBean -> stateManager.showErrorMessage(errorBean.getCode(), errorBean.getErrorMsg()));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        super.initView();

        // Missing extras fall back to 0 for both the id and the entry type.
        Long grabOrderItemId = getIntent().getLongExtra("grabOrderItemId", 0L);
        int from = getIntent().getIntExtra("fromType", 0);
        String data = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            serviceBean = null;
        } else {
            serviceBean = new Gson().fromJson(data, CallServiceBean.class);
            if (serviceBean != null) {
                // The static steward flag is only overwritten when a service is parsed. Otherwise
                // the value set by the starter methods stays in effect.
                steward = serviceBean.getIsSteward() == 1;
            }
        }
        viewModel.setCallId(grabOrderItemId);
        viewModel.setType(from);

        binding.titleLayout.back.setVisibility(View.VISIBLE);
        // Entry type 1, which the starter methods use, shows the back arrow. Any other type, such
        // as 2 from the process page, shows a close icon.
        if (from == 1) {
            binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        } else {
            binding.titleLayout.back.setImageResource(R.mipmap.icon_nav_close);
        }

        houseTypeAdapter = new HouseTypeAdapter(activity) {
            @Override
            public void onTypeSelected(CallHouseTypeBean typeBean, boolean fromReset) {
                selectedHouseType = typeBean;
                // A user tap (fromReset false) in steward mode reveals the count row. The else
                // branch below clears the count, so picking a new type forces a fresh room and
                // hall choice.
                if (!fromReset && steward) {
                    binding.selectHouseholdLayout.setVisibility(View.VISIBLE);
                }

                // Only a reset with a service in steward mode prefills the text, along with
                // selectedRoom and selectedHall from the service.
                if (serviceBean != null && fromReset && steward) {
                    binding.selectHouseholdLayout.setVisibility(View.VISIBLE);
                    // For example, a service with room 3 and hall 2 gives "3室2厅", with
                    // selectedRoom 3 and selectedHall 2.
                    selectedHousehold = serviceBean.getRoom() + "室" + serviceBean.getHall() + "厅";
                    selectedRoom = serviceBean.getRoom();
                    selectedHall = serviceBean.getHall();
                } else {
                    selectedHousehold = "";
                }
                refreshSubmitState();
            }
        };
        binding.pageCrv.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.pageCrv.setAdapter(houseTypeAdapter);

        setOnClickListeners(this, binding.titleLayout.back, binding.selectHouseType, binding.selectHouseholdLayout);
        // The state manager must be set up before observeData, because both observers call
        // stateManager.
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout);
        observeData();
    }

    @Override
    public void onClick(View view) {
        // Debounces rapid repeated taps; a click judged invalid is dropped for every view.
        if (!ClickUtil.isValidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.select_household_layout:
                // Taps on the count row are ignored while it is hidden, which covers non-steward
                // mode and the time before any type is shown.
                if (binding.selectHouseholdLayout.getVisibility() != View.VISIBLE) {
                    return;
                }
                CascadePickerDialog pickerDialog = new CascadePickerDialog(activity, "请选择厅室数量",
                        buildHouseholdOptions()) {
                    @Override
                    protected void onSelected(String selectedSubList) {
                        // The picker returns its chosen path as a JSON list, with the room first
                        // and the hall second. A result with fewer than two entries is ignored.
                        // For example, choosing "3室" and "0厅" gives ids "3" and "0", so the text
                        // is "3室0厅" with room 3 and hall 0.
                        List<SelectDataBean.DatasBean> selectedDataList = new Gson().fromJson(selectedSubList, new TypeToken<List<SelectDataBean.DatasBean>>() {
                        }.getType());
                        if (selectedDataList != null && selectedDataList.size() >= 2) {
                            String roomId = selectedDataList.get(0).getId();
                            String hallId = selectedDataList.get(1).getId();
                            selectedHousehold = roomId + "室" + hallId + "厅";
                            selectedRoom = Integer.parseInt(roomId);
                            selectedHall = Integer.parseInt(hallId);
                            refreshSubmitState();
                        }
                    }
                };
                pickerDialog.show();
                break;
            case R.id.select_house_type:
                // Same conditions that turn the button grey in refreshSubmitState, so a grey
                // button submits nothing.
                if (selectedHouseType == null) {
                    return;
                }
                if (steward && TextUtils.isEmpty(selectedHousehold)) {
                    return;
                }
                // Shows the loading dialog before the request starts; nothing in this class
                // dismisses it.
                LoadingDialog.showLoadingById(activity, R.string.submit);
                viewModel.submitHouseType(activity, selectedHouseType.getHouseDecorateTypeId(), selectedRoom, selectedHall);
                break;
            default:
                break;
        }
    }

    @Override
    public Class<CallHouseTypeViewModel> getViewModelClass() {
        return CallHouseTypeViewModel.class;
    }

    /**
     * Sets the static flag and then launches with no service and entry type 1. Because the "data"
     * extra is then empty, initView keeps this flag.
     */
    public static void startWithoutSteward(Activity activity, Long grabOrderItemId) {
        steward = false;
        launch(activity, grabOrderItemId, null, 1);
    }

    public static void startAsSteward(Activity activity, Long grabOrderItemId) {
        steward = true;
        launch(activity, grabOrderItemId, null, 1);
    }

    /**
     * A null service is sent as an empty string, which initView reads as "no service" and leaves
     * serviceBean null.
     */
    public static void launch(Activity activity, Long grabOrderItemId, CallServiceBean serviceBean, int from) {
        Intent intent = new Intent(activity, CallSelectHouseTypeActivity.class);
        intent.putExtra("grabOrderItemId", grabOrderItemId);
        intent.putExtra("data", serviceBean == null ? "" : new Gson().toJson(serviceBean));
        intent.putExtra("fromType", from);
        activity.startActivity(intent);
    }
}
