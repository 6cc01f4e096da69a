/*
 * Dialog for redeeming points. One bound layout holds three panels: the store view, a
 * phone-binding form and a payment form. Panels slide in and out horizontally over 300 ms. A user
 * with no bound phone is sent to the binding panel first. Once a phone is bound, a user with
 * enough points moves on to the payment form. StoreBean is the shared model: it fills the binding,
 * handles the verification-code and submit buttons, and reports a successful bind back through a
 * callback. The caller supplies the region title and ISO code through refreshErea.
 */
package com.jalvavo.music.dialog.task;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.CitySelectActivity;
import com.jalvavo.music.databinding.DialogUserPayEmailBinding;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.utils.DialogShareItImp;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.user.StoreBean;

import music.commonui.utils.DimensionUtils;

/**
 * 用户充值弹窗
 */
@kotlin.Deprecated(message = "Already migrate to ExchangeDialog,Remove soon")
public class UserStoreDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private int width, height;
    /**
     * Model set on the binding; initView also registers the bind-success callback on it, and its
     * PointIntValue is the points price that is checked before the payment panel opens.
     */
    private StoreBean mBean;
    private DialogShareItImp mListener;
    private DialogUserPayEmailBinding binding; //充值弹窗绑定
    /**
     * Phone region title shown beside the phone field and passed to the model for sending codes
     * and for submit; it starts from the device locale and is replaced by refreshErea.
     */
    private String mPhoneTitle;
    /**
     * Stays null until refreshErea is called, and is passed to submit as it is.
     */
    private String ISO_Code;

    public UserStoreDialog(Context context, int themeResId, StoreBean bean) {
        super(context, themeResId);
        mContext = context;
        mBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Runs from onCreate, so binding and width are only set once the dialog has been created; the
     * other methods read binding and need that to have happened first.
     */
    public void initView() {//弹窗中的控件事件方法
        // Screen width read here and used by show() to size the window; Dialog.show() runs
        // onCreate first, so it is set before show() reads it.
        width = DimensionUtils.WIDTH_PIXELS;
        height = DimensionUtils.HEIGHT_PIXELS;
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_user_pay_email, null, false);
        binding.setModel(mBean);
        View view = binding.getRoot();//获得父视图
        setContentView(view);//设置视图
        // The model gets the binding before the click handlers are attached, since the
        // verification and submit handlers call back into the model.
        mBean.initBind(binding);
        binding.phoneEd.clearFocus();
        binding.passTitle.clearFocus();
        ImageView view1 = (ImageView) view.findViewById(R.id.dialog_close);
        // When the user has a non-empty bound email, it replaces the dialog title.
        if (!UserManager.isEmpty(UserManager.getInstance().getUserBen().getBindEmail())) {
            binding.dialogTitle.setText(UserManager.getInstance().getUserBen().getBindEmail());
        }


        binding.dialogNext.setOnClickListener(//申请兑换商品，判断使用用户是否绑定手机号
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserBen userBen = UserManager.getInstance().getUserBen();
                        String phone = userBen.getBindPhone();
                        // A user with no bound phone must go through the binding panel before
                        // paying.
                        if (UserManager.isEmpty(phone)) {
                            // 未绑定手机号
                            startPhoneBind();
                        } else {
                            //绑定手机号，判断积分是否满足兑换条件
                            int points = userBen.getPoints();
                            // Example: 500 points against a PointIntValue of 300 opens the payment
                            // panel; 200 points shows the not-enough toast and stays on the store
                            // view.
                            if (points >= mBean.PointIntValue) {//满足兑换条件申请次函数
                                startPayLayout(v, phone);
                            } else {
                                Toast.makeText(view.getContext(), view.getContext().getString(R.string.points_not_enough), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
        );

        binding.dialogBackBind.setOnClickListener(this);
        binding.dialogBack.setOnClickListener(this);
        binding.rbEmail.setOnClickListener(this);
        binding.rbTphone.setOnClickListener(this);
        binding.dialogClose.setOnClickListener(this);
        binding.llPhoneTitle.setOnClickListener(this);
        binding.verificationCode.setOnClickListener(this);
        binding.submit.setOnClickListener(this);


        //绑定成功进入显示
        mBean.setBindPhoneSuccess(new StoreBean.BindSuccess() {
            @Override
            public void bindSuccess() {
                bindPhoneSuccess();
            }
        });
    }

    /**
     * 绑定成功
     */
    private void bindPhoneSuccess() {
        UserBen userBen = UserManager.getInstance().getUserBen();
        int points = userBen.getPoints();
        // Points are checked again here because the user reached this step by binding a phone
        // rather than through the next button.
        if (points >= mBean.PointIntValue) {
            UserBen currentUser = UserManager.getInstance().getUserBen();
            // Slides from the binding panel, not the store view, so its width gives the distance.
            // The close icon is not reset, so it keeps the secondary icon set by startPhoneBind.
            float trans = binding.bindPhoneLayout.getWidth();
            binding.emailPayLayout.setTranslationX(binding.bindPhoneLayout.getWidth());
            binding.emailPayLayout.setVisibility(View.VISIBLE);
            binding.rbTphone.setTextColor(binding.rbTphone.getContext().getResources().getColor(R.color.base_red));

            //设置电话号码为用户绑定电话号码
            binding.telephone.setText(currentUser.getBindPhone());
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.emailPayLayout, "translationX", trans, 0);
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            ObjectAnimator animatorOut = ObjectAnimator.ofFloat(binding.bindPhoneLayout, "translationX", 0, -trans);
            animatorOut.setDuration(300);
            animatorOut.setInterpolator(new LinearInterpolator());
            animatorOut.start();

        } else {
            Toast.makeText(mContext, "积分不足", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 从充值页退回
     */
    private void backStorFromPay() {
        // Reverses startPayLayout: the payment panel moves from 0 to the right edge while the
        // store view returns from -trans to 0, and the close icon goes back to the main one.
        float trans = binding.storeShowLayout.getWidth();
        binding.dialogClose.setImageResource(R.drawable.icon_dialog_close);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.emailPayLayout, "translationX", 0, trans);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(binding.storeShowLayout, "translationX", -trans, 0);
        animatorOut.setDuration(300);
        animatorOut.setInterpolator(new LinearInterpolator());
        animatorOut.start();
    }

    /**
     * 从手机绑定界面退回
     */
    private void backStoreFromPhoneBind() {
        // Same reversal as backStorFromPay, but for the binding panel.
        float trans = binding.storeShowLayout.getWidth();
        binding.dialogClose.setImageResource(R.drawable.icon_dialog_close);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.bindPhoneLayout, "translationX", 0, trans);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(binding.storeShowLayout, "translationX", -trans, 0);
        animatorOut.setDuration(300);
        animatorOut.setInterpolator(new LinearInterpolator());
        animatorOut.start();
    }

    /**
     * 启动充值页面
     *
     * @param v     view
     * @param phone 电话号码
     */
    private void startPayLayout(View v, String phone) {
        // Example with a panel 600 px wide: the payment panel is placed at x=600 and made visible,
        // then animated to 0 while the store view moves from 0 to -600, so the two panels appear
        // to push each other left.
        float trans = binding.storeShowLayout.getWidth();
        binding.emailPayLayout.setTranslationX(binding.storeShowLayout.getWidth());
        binding.emailPayLayout.setVisibility(View.VISIBLE);
        // The secondary close icon marks that a sub-panel is showing; each back method restores
        // the main icon.
        binding.dialogClose.setImageResource(R.drawable.icon_dialog_close_2);
        // The phone option is shown in red as the default choice on this panel.
        binding.rbTphone.setTextColor(v.getContext().getResources().getColor(R.color.base_red));

        //设置电话号码
        binding.telephone.setText(phone);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.emailPayLayout, "translationX", trans, 0);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(binding.storeShowLayout, "translationX", 0, -trans);
        animatorOut.setDuration(300);
        animatorOut.setInterpolator(new LinearInterpolator());
        animatorOut.start();
    }

    /**
     * 启动手机绑定页面
     */
    private void startPhoneBind() {
        float trans = binding.storeShowLayout.getWidth();
        binding.bindPhoneLayout.setTranslationX(binding.storeShowLayout.getWidth());
        binding.bindPhoneLayout.setVisibility(View.VISIBLE);
        binding.dialogClose.setImageResource(R.drawable.icon_dialog_close_2);
        // The region defaults to the device locale each time this panel opens, replacing any value
        // set earlier by refreshErea.
        mPhoneTitle = Utils.getPhoneLocaleCode(mContext);
        binding.phoneTitle.setText(mPhoneTitle);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.bindPhoneLayout, "translationX", trans, 0);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(binding.storeShowLayout, "translationX", 0, -trans);
        animatorOut.setDuration(300);
        animatorOut.setInterpolator(new LinearInterpolator());
        animatorOut.start();

    }

    public void setListner(DialogShareItImp listener) {
        mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The window is 90% of the screen width, e.g. 1080 px gives 972, and is as tall as its
        // content, with 20 dp of padding around the decor view.
        layoutParams.width = (int) (width * 0.9);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int padding = Utils.dp2px(mContext, 20);
        getWindow().getDecorView().setPadding(padding, padding, padding, padding);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the region picker; the dialog's region only changes when refreshErea is
            // called.
            case R.id.ll_phone_title:
                CitySelectActivity.JumpCitySelectActivity(mContext);
                break;
            case R.id.dialog_back_bind:
                backStoreFromPhoneBind();
                break;
            case R.id.dialog_back:
                backStorFromPay();
                break;
            case R.id.dialog_close:
                dismiss();
                break;
            // The two radio options are set by hand: the chosen one is checked and red, the other
            // is unchecked and black2.
            case R.id.rb_email:
                binding.rbEmail.setChecked(true);
                binding.rbTphone.setChecked(false);
                binding.rbEmail.setTextColor(v.getContext().getResources().getColor(R.color.base_red));
                binding.rbTphone.setTextColor(v.getContext().getResources().getColor(R.color.black2));
                break;
            case R.id.rb_tphone:
                binding.rbEmail.setChecked(false);
                binding.rbTphone.setChecked(true);
                binding.rbTphone.setTextColor(v.getContext().getResources().getColor(R.color.base_red));
                binding.rbEmail.setTextColor(v.getContext().getResources().getColor(R.color.black2));
                break;
            // The region title is passed along so the model can build the number the code is sent
            // to.
            case R.id.verification_code:
                mBean.onUpTimeShowClick(v, mPhoneTitle);
                break;
            case R.id.submit:
                mBean.onSubmit(v, mPhoneTitle, ISO_Code);
                break;
            default:
                break;
        }
    }

    /**
     * Writes to binding, so it must be called only after the dialog has been created. It updates
     * both the label and the values used by the code and submit buttons.
     */
    public void refreshErea(String title, String isoCode) {
        binding.phoneTitle.setText(title);
        mPhoneTitle = title;
        ISO_Code = isoCode;
    }
}
