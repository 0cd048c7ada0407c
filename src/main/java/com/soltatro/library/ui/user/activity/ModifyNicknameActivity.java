/*
 * Lets the signed-in user change their nickname. onCreate binds the views through initView and
 * fills the field with the cached nickname, or "业主" when it is empty. It closes at once if no user
 * is cached. Tapping the menu text submits the trimmed value through getActivityName, which picks
 * an AccountApi by AppConfig.getAppType(). On success it refreshes user info, posts an event,
 * returns result code 4370 and finishes; on failure it shows the server message.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.framework.network.bean.user.po.AccUpdateUserPo;
import com.soltatro.library.R;
import com.soltatro.library.login.LoginHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.ToastUtil;

import app.network.callback.ResponseCallback;
import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.MessageFactory;

public class ModifyNicknameActivity extends BaseSliderActivity {

   private ImageView backImageView;
   private TextView titleTextView;
   private TextView menuTextView;
   private ClearWriteEditText nicknameEdit;

   private void initView() {
      backImageView = findViewById(R.id.back);
      titleTextView = findViewById(R.id.title);
      menuTextView = findViewById(R.id.menuText);
      nicknameEdit = findViewById(R.id.name);
      menuTextView.setOnClickListener(view -> {
         // ClickUtil.canClick throttles repeated taps. With an empty field, the hint text is shown
         // as a toast instead of submitting.
         if (!ClickUtil.canClick()) {
            return;
         }
         if (nicknameEdit.length() <= 0) {
            ToastUtil.show(activity, nicknameEdit.getHint().toString());
            return;
         }
         getActivityName();
      });

      backImageView.setOnClickListener(view -> {
         if (!ClickUtil.canClick()) {
            return;
         }
         onBackPressed();
      });

   }

   @SuppressLint("SetTextI18n")
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_modifynickname);
      // Has to run first, because the lines below use the view fields it assigns.
      initView();
      backImageView.setImageResource(R.mipmap.artisan_03);
      titleTextView.setText("设置昵称");
      menuTextView.setText("完成");
      titleTextView.setVisibility(View.VISIBLE);
      menuTextView.setVisibility(View.VISIBLE);

      UserBean userBean = UserCache.getInstance().getUserInfo();
      // With no cached user there is nothing to prefill, so the screen closes before touching the
      // field.
      if (userBean == null) {
         finish();
         return;
      }
      String nickname = userBean.getNickname();
      nicknameEdit.setText(TextUtils.isEmpty(nickname) ? "业主" : nickname);
      // Puts the cursor after the prefilled text and starts with the clear icon hidden.
      nicknameEdit.setSelection(nicknameEdit.length());
      nicknameEdit.setClearIconVisible(false);
   }

   private void getActivityName() {
      // The dialog opened here is closed by both callbacks and by the type 4 branch.
      LoadingDialog.showLoadingById(activity, R.string.submit);
      AccUpdateUserPo po = new AccUpdateUserPo();
      po.setNickname(nicknameEdit.getText().toString().trim());

      ResponseCallback<Object> callback = new ResponseCallback<Object>() {
         @Override
         public void onSuccess(ResultBean<Object> bean) {
            LoadingDialog.hideLoading();
            // Refetches the cached user so other screens can see the new nickname, then posts
            // message 660035 and hands 4370 back to the caller.
            LoginHelper.fetchUserInfo();
            org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(660035));
            setResult(4370);
            finish();
         }

         @Override
         public void onFailure(String code, String message, Object data) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, message);
         }
      };
      // App types 1 and 5 share one API, types 2 and 3 each have their own, and type 4 has no
      // nickname update, so it only closes the dialog and shows a toast.
      switch (AppConfig.getAppType()) {
         case 1:
         case 5:
            app.api.account.AccountApi.updateUser(po, callback);
            break;
         case 2:
            artisan.api.AccountApi.updateUser(po, callback);
            break;
         case 3:
            app.admin.account.AccountApi.updateUser(po, callback);
            break;
         case 4:
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, "无此功能");
            break;
      }
   }
}
