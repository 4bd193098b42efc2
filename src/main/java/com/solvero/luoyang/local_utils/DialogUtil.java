/*
 * Builds and shows the app's dialogs: loading and status popups, confirmations, year/month
 * pickers, live-stream bottom sheets, and a report form that uploads images and then posts a
 * report. Most factories follow one pattern. They inflate a layout, create an AlertDialog with a
 * shared style and call show(). They then make the window full width and wrap-content, with
 * gravity at the bottom or centre and an animation, and return the dialog already showing. Results
 * go back through small listener interfaces; where a button both notifies and closes, the listener
 * runs before dismiss(). Static fields carry state between calls: isclose for loading dialogs, and
 * report_text, imagePaths and upImgUrl for the report form's two-step network flow.
 */
package com.solvero.luoyang.local_utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.BaseApplication;
import com.solvero.luoyang.base.NetService;
import com.solvero.luoyang.config.HostConfig;
import com.solvero.luoyang.im.UpLoadFileBean;
import com.solvero.luoyang.live.adapter.ReportUpLoadImageAdapter;
import com.solvero.luoyang.live.bean.AnchorInfoBean;
import com.solvero.luoyang.live.bean.FilterBean;
import com.solvero.luoyang.live.bean.IsAttentionAnchorBean;
import com.solvero.luoyang.live.bean.LivingOnlineAudienceBean;
import com.solvero.luoyang.live.bean.ReportResultBean;
import com.solvero.luoyang.live.common.msg.TCSimpleUserInfo;
import com.solvero.luoyang.live.common.utils.TCUtils;
import com.solvero.luoyang.live.ui.view.TypeLabelGridLayout;
import com.solvero.luoyang.local_utils.bzz.LogUtils;
import com.solvero.luoyang.view.CalendarView;
import com.solvero.luoyang.view.CircleImageView;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every member is static and nothing is instantiated here, so the static fields below are one copy
 * shared by every caller in the process.
 */
public class DialogUtil {

    /**
     * Set to false whenever createLoadingDialog or createImgAndTextDialog builds a dialog. Only
     * closeDialog sets it to true, and only when it actually dismisses a showing dialog. A dialog
     * closed by the back key or by a direct dismiss() call leaves it false.
     */
    public static boolean isclose;
    /**
     * 加载中弹框
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // Reset before the new dialog exists, so isclose describes the most recently created
        // loading dialog rather than an earlier one.
        isclose=false;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading, null);// 得到加载view
        // The content view passed to setContentView below is this inner layout found in the
        // inflated tree, not the inflated root v itself.
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);// 加载布局
        TextView tipTextView = v.findViewById(R.id.dialog_loading_tipTextView);// 提示文字
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);// 创建自定义样式dialog

        // Back cancels, but touches outside do not. The loading overlay therefore ends only
        // through the back key or code such as closeDialog.
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);//外部不消失
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        // The dialog is returned already showing, so the caller owns it and must dismiss it.
        // closeDialog also records the closure in isclose.
        loadingDialog.show();

        return loadingDialog;

    }
    /**
     * Null-tolerant and a no-op for a dialog that is not showing. Calling it twice on the same
     * dialog dismisses once and leaves isclose true.
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null&&dialog.isShowing()) {
            dialog.dismiss();
            isclose=true;
        }
    }
    /**
     * 加载成功弹框
     */
    public static Dialog createOnSucceedDialog(Context context, String msg) {

        // Same content setup as createLoadingDialog, but it does not touch isclose and it uses the
        // success layout.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.success_dialog, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);// 加载布局
        TextView tipTextView = v.findViewById(R.id.dialog_loading_tipTextView);// 提示文字
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);//外部不消失
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both window dimensions are MATCH_PARENT, unlike most dialogs here that use WRAP_CONTENT
        // height. The success layout therefore covers the whole screen and is centred by its own
        // layout.
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        // 设置动画
        window.setWindowAnimations(R.style.PopWindowAnimStyle);//添加动画

        loadingDialog.show();

        return loadingDialog;

    }

    /**
     * The cancel button only dismisses. The confirm button calls listener.getYesClick() and then
     * dismisses. Back and outside taps close the dialog without any callback, because it is
     * cancelable.
     */
    public static Dialog MessageInfoDialog(Activity context, String message, setOnYesNoListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_layout, null);
        TextView commonDialogContent = contentView.findViewById(R.id.common_dialog_content);
        TextView dialogCancelBtn = contentView.findViewById(R.id.dialog_cancel_btn);
        TextView dialogSureBtn = contentView.findViewById(R.id.dialog_sure_btn);
        commonDialogContent.setText(message);
        final Dialog dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        // The dialog is shown first and the window is adjusted afterwards, so the gravity, padding
        // and size below apply to the visible window.
        dialog.show();
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Clearing the decor view padding keeps the MATCH_PARENT width set below from being inset
        // by the theme's window padding.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.animAlpha);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is invoked while the dialog is still showing, so it can read dialog
                // state before dismiss() runs.
                listener.getYesClick();
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Year/month picker shown as a bottom sheet. Confirming sends "year-month" to
     * listener.getDateString; cancel just dismisses.
     */
    public static Dialog showCalendarViewDialog(Activity context, getDateListener listener) {
        Dialog dialog;
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.calendar_dialog, null);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // The pattern "yyyy-MM" gives, for example, "2024-05". Splitting on "-" yields
        // ["2024","05"], and only the year part is parsed, giving 2024.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        String[] date = sdf.format(new Date()).split("-");
        int currentYear = Integer.parseInt(date[0]);
        ArrayList<String> setValue_year = new ArrayList<>();
        ArrayList<String> setValue_month = new ArrayList<>();
        CalendarView year_cv = contentView.findViewById(R.id.year_cv);
        CalendarView month_cv = contentView.findViewById(R.id.month_cv);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_select = contentView.findViewById(R.id.tv_select);
        //年份数据
        for (int i = 2001; i <= currentYear; i++) {
            setValue_year.add(i + "");
        }
        // Month strings are "1" to "12" with no leading zero. The reported result is therefore,
        // for example, "2013-7", not "2013-07".
        for (int i = 1; i <= 12; i++) {
            setValue_month.add(i + "");
        }
        year_cv.setData(setValue_year);
        month_cv.setData(setValue_month);

        // One-element arrays let the anonymous listeners below write the selection into a local
        // that stays effectively final. The preset is the middle element at index size/2: with 24
        // years that is index 12, "2013", and with 12 months index 6, "7".
        String[] selectYear_choose = new String[]{setValue_year.get(setValue_year.size() / 2)};
        String[] selectMonth_choose = new String[]{setValue_month.get(setValue_month.size() / 2)};

        // Each scroll selection overwrites the stored value. If the user confirms without any
        // onSelect callback, the middle-element presets are what get reported.
        year_cv.setOnSelectListener(new CalendarView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectYear_choose[0] = text;
            }
        });

        month_cv.setOnSelectListener(new CalendarView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectMonth_choose[0] = text;
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Year and month are joined with "-" in the order year then month, and the dialog
                // closes after the listener returns.
                listener.getDateString(selectYear_choose[0] + "-" + selectMonth_choose[0]);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Same picker layout and flow as showCalendarViewDialog, but both columns come from the
     * caller. Both lists must be non-empty: the preset reads index size/2, which for an empty list
     * is get(0) and throws.
     */
    public static Dialog showBuildingDialog(Activity context, getDateListener listener, ArrayList<String> setValue_year, ArrayList<String> setValue_month) {
        Dialog dialog;
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.calendar_dialog, null);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        CalendarView year_cv = contentView.findViewById(R.id.year_cv);
        CalendarView month_cv = contentView.findViewById(R.id.month_cv);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_select = contentView.findViewById(R.id.tv_select);

        year_cv.setData(setValue_year);
        month_cv.setData(setValue_month);

        // Presets are the middle elements of the caller's lists. For example, a 5-item year list
        // presets index 2 and a 4-item month list presets index 2.
        String selectYear[] = {setValue_year.get(setValue_year.size() / 2)};
        String selectMonth[] = {setValue_month.get(setValue_month.size() / 2)};

        year_cv.setOnSelectListener(new CalendarView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectYear[0] = text;
            }
        });

        month_cv.setOnSelectListener(new CalendarView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectMonth[0] = text;
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are joined with "-" exactly as in the date picker, although the lists
                // hold whatever strings the caller supplied.
                listener.getDateString(selectYear[0] + "-" + selectMonth[0]);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Single-column variant of the picker. Only the first CalendarView is used and the result is
     * the selected string alone, with no "-" joining.
     */
    public static Dialog showUnitAccountNumberDialog(Activity context, getDateListener listener, ArrayList<String> setValue_year) {
        Dialog dialog;
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.calendar_dialog, null);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        CalendarView year_cv = contentView.findViewById(R.id.year_cv);
        CalendarView month_cv = contentView.findViewById(R.id.month_cv);
        // GONE removes the second column from the layout entirely, so the remaining column takes
        // its space.
        month_cv.setVisibility(View.GONE);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_select = contentView.findViewById(R.id.tv_select);
        year_cv.setData(setValue_year);

        // Preset is the middle entry at index size/2. The list must be non-empty, or get(0)
        // throws.
        String selectYear[] = {setValue_year.get(setValue_year.size() / 2)};

        year_cv.setOnSelectListener(new CalendarView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectYear[0] = text;
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw selected value, for example "3" if that is the chosen entry of
                // the caller's list.
                listener.getDateString(selectYear[0]);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Receives the confirmed selection string from the three picker dialogs. Its format depends on
     * which dialog called it.
     */
    public interface getDateListener {
        void getDateString(String date);
    }

    /**
     * Callback for the confirm button of MessageInfoDialog; the cancel button has no callback.
     */
    public interface setOnYesNoListener {
        void getYesClick();
    }

    //隐私协议弹框
    public static Dialog showPrivacyAgreementDialog(Activity context, SetOnPrivacyAgreementListener listener) {
        Dialog dialog;
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.privacy_agreement_dialog, null);
        WebView webView = contentView.findViewById(R.id.privacy_wv);
        TextView privacy_no = contentView.findViewById(R.id.privacy_no);
        TextView privacy_yes = contentView.findViewById(R.id.privacy_yes);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        // Loaded after show(), from the URL held in BaseApplication.privacyPolicy.
        webView.loadUrl(BaseApplication.privacyPolicy);
        privacy_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 means the reject button was tapped. Dismissing through back or an
                // outside tap reports nothing.
                listener.getPrivacyAgreement(0);
                dialog.dismiss();
            }
        });
        privacy_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 means the accept button was tapped.
                listener.getPrivacyAgreement(1);
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 70 pixels of horizontal decor padding on each side. Combined with MATCH_PARENT width,
        // the dialog is inset from the screen edges instead of touching them.
        window.getDecorView().setPadding(70, 0, 70, 0);
        window.setWindowAnimations(R.style.animAlpha);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        return dialog;
    }

    /**
     * index is 0 for reject and 1 for accept, as sent by showPrivacyAgreementDialog.
     */
    public interface SetOnPrivacyAgreementListener {
        void getPrivacyAgreement(int index);

    }

    //直播-移除粉丝
    public static Dialog showRemoveFansDialog(Activity context, String headImgUrl, String nameStr, setOnClickInterfaceListener listener) {
        Dialog dialog;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_remove_fans, null);
        TextView dialogCancel = contentView.findViewById(R.id.dialog_cancel);
        TextView removeCancel = contentView.findViewById(R.id.remove_cancel);
        CircleImageView diaLogIv = contentView.findViewById(R.id.dialog_iv);
        // If the avatar URL fails to load, Glide shows the fallback drawable set by error(...).
        Glide.with(context).load(headImgUrl).apply(new RequestOptions().error(R.drawable.life_top_icon)).into(diaLogIv);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        removeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getFansBtnType();
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(70, 0, 70, 0);
        window.setWindowAnimations(R.style.animAlpha);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Called once when the remove button is tapped; it carries no arguments, so the caller must
     * already know which fan is meant.
     */
    public interface setOnClickInterfaceListener {
        void getFansBtnType();
    }

    //带标题和内容的确认弹框
    public static Dialog showjiejinAnchorDialog(Activity context, OnShowjiejinAnchorDialogInterFace listener, String titleStr, String contentStr) {
        Dialog dialog;
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.jiejin_anchor_dialog, null);
        TextView orderDetailsTv = contentView.findViewById(R.id.dialog_order_details_tv);
        TextView orderDetailsCancel = contentView.findViewById(R.id.dialog_order_details_cancel);
        TextView content = contentView.findViewById(R.id.content);
        TextView orderDetailsConfirm = contentView.findViewById(R.id.dialog_order_details_confirm);
        //加载数据
        orderDetailsTv.setText(titleStr);
        content.setText(contentStr);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.animAlpha);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        orderDetailsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        orderDetailsConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Single confirm callback for showjiejinAnchorDialog.
     */
    public interface OnShowjiejinAnchorDialogInterFace {
        void onConfirm();
    }

    //举报成功弹框
    public static Dialog showReportSuccessDialog(Activity context) {
        Dialog dialog;
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_report_success, null);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.animAlpha);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    //观众端-商品弹框
    public static Dialog showGoodsDialog(Activity context) {
        Dialog dialog;
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.live_goods_dialog, null);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    //观众端-更多（分享、举报）
    public static Dialog showAudienceMore(Activity context, MoreSelectorTypeInterface typeInterface) {
        Dialog dialog;
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_more, null);
        TextView share_dialog = contentView.findViewById(R.id.dialog_share);
        TextView report_dialog = contentView.findViewById(R.id.dialog_report);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        share_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeInterface.setMoreType(1);
                dialog.dismiss();
            }
        });
        report_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeInterface.setMoreType(2);
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * index is 1 for share and 2 for report, as sent by showAudienceMore.
     */
    public interface MoreSelectorTypeInterface {
        void setMoreType(int index);
    }

    //举报弹框
    public static Dialog showReportDialog(Activity context, List<String> list, String currentUserId, String reportedUserId, String liveId) {
        List<FilterBean> reportList = new ArrayList<>();
        List<FilterBean.TableMode> tableModes = new ArrayList<>();
        // Each reason string becomes a TableMode tagged with its position in the list, so "first
        // reason" gets 0, the next 1, and so on.
        for (int i = 0; i < list.size(); i++) {
            tableModes.add(new FilterBean.TableMode(list.get(i), i));
        }
        // All reasons go into one labelled group. The grid therefore renders a single section with
        // the heading given here.
        FilterBean bean = new FilterBean("举报原因",null, tableModes,0);
        reportList.add(bean);

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_report, null);// 得到加载view
        TypeLabelGridLayout lglLabel = v.findViewById(R.id.lgl_label);
        TextView report_sure = v.findViewById(R.id.report_sure);
        // Single-selection mode with three columns. At most one reason can be chosen, and
        // getLabelData().get(0) later reads it.
        lglLabel.setMulEnable(false);
        lglLabel.setColumnCount(3);
        lglLabel.setLabelBg(R.drawable.flow_popup);
        lglLabel.setGridData(reportList);
        AlertDialog reportDialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(v).setCancelable(true).create();// 创建自定义样式dialog
        reportDialog.show();
        TextView text_num = v.findViewById(R.id.text_num);
        EditText edt_reason = v.findViewById(R.id.edt_reason);
        // Holds the latest selected-label count from the grid. Zero blocks submission, and any
        // positive value enables it.
        final int[] newNumber = {0};
        lglLabel.setGetLabelNumber(new TypeLabelGridLayout.getLabelNumber() {
            @Override
            public void getLabelNumber(int number) {
                newNumber[0] = number;
                // The button background only signals readiness. The actual check happens again in
                // the submit click handler.
                if (number > 0) {
                    report_sure.setBackground(context.getResources().getDrawable(R.drawable.dialog_select_shape5));
                } else {
                    report_sure.setBackground(context.getResources().getDrawable(R.drawable.dialog_unselect_shape5));
                }
            }
        });

        edt_reason.addTextChangedListener(new TextWatcher() {
            // Keeps a reference to the latest text so afterTextChanged can test its length against
            // the 100-character limit.
            private CharSequence enterWords;
            private int enteredWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // enteredWords is the remaining budget, and the counter shows 100 minus that,
                // which is just the current length. For 37 characters, enteredWords is 63 and the
                // label reads "37/100字".
                enteredWords = 100 - s.length();
                text_num.setText(100 - enteredWords + "/100字");
                selectionStart = edt_reason.getSelectionStart();
                selectionEnd = edt_reason.getSelectionEnd();
                // 超过100字时删除多出的输入
                if (enterWords.length() > 100) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    edt_reason.setText(s);
                    edt_reason.setSelection(tempSelection);
                }
            }
        });
        RecyclerView image_rv = v.findViewById(R.id.image_rv);
        // Gallery multi-selection is limited to 3 images, matching the adapter's cap of three
        // thumbnails.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setMutiSelectMaxSize(3).build();
        // Reassigns the shared static list for this dialog. The null entry added below is the "add
        // image" tile; an empty or null path in the adapter always means that tile.
        imagePaths = new ArrayList<>();
        // Three-column grid, so up to three thumbnails, or two plus the add tile, fill one row.
        image_rv.setLayoutManager(new GridLayoutManager(context, 3));
        ReportUpLoadImageAdapter upLoadImageAdapter = new ReportUpLoadImageAdapter(context);
        image_rv.setAdapter(upLoadImageAdapter);
        imagePaths.add(null);
        upLoadImageAdapter.setNewData(imagePaths);
        upLoadImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_img:
                        // Only the add tile, whose path is empty, opens the gallery. Tapping an
                        // existing thumbnail does nothing here.
                        if (TextUtils.isEmpty((String) adapter.getData().get(position))) {
                            GalleryFinal.openGalleryMuti(1024, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                                @Override
                                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                    // size counts the adapter's items before the add tile is
                                    // removed. The cap test size + i <= 3 relies on that. From
                                    // [null] (size 1), picking 3 photos adds i = 0, 1, 2 because
                                    // 1, 2 and 3 are all at most 3. From [a, null] (size 2),
                                    // picking 2 adds both, and a third would be refused with a
                                    // toast.
                                    imagePaths = new ArrayList<>();
                                    int size = upLoadImageAdapter.getData().size();
                                    List<String> data = upLoadImageAdapter.getData();
                                    // The trailing add tile is removed before new paths are
                                    // appended, so the tile can be re-added at the end afterwards.
                                    if (TextUtils.isEmpty(data.get(size - 1))) {
                                        upLoadImageAdapter.remove(size - 1);
                                    }
                                    for (int i = 0; i < resultList.size(); i++) {
                                        if (size + i <= 3) {
                                            imagePaths.add(resultList.get(i).getPhotoPath());
                                        } else {
                                            ToastUtils.l(context, "最多选取3张哦！");
                                        }
                                    }
                                    // Re-adds the add tile only while room remains. From [a, null]
                                    // with one pick, 1 + 2 = 3 gives [a, b, null]. With three
                                    // images, 3 + 1 = 4, so no tile is added.
                                    if (imagePaths.size() + size <= 3) {
                                        imagePaths.add(null);
                                    }
                                    upLoadImageAdapter.addData(imagePaths);

                                }

                                @Override
                                public void onHanlderFailure(int requestCode, String errorMsg) {
                                    // GalleryFinal's error message is shown to the user as is.
                                    ToastUtils.l(context, errorMsg);
                                }
                            });
                        }
                        break;
                    case R.id.item_delect:
                        // A second confirmation dialog guards deletion. Cancel leaves the grid
                        // untouched.
                        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_title_two_btn, null);
                        Dialog dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
                        dialog.show();
                        TextView title_tv = contentView.findViewById(R.id.title_tv);
                        TextView cancel_tv = contentView.findViewById(R.id.cancel_tv);
                        TextView ok_tv = contentView.findViewById(R.id.ok_tv);
                        title_tv.setText("您确认删除图片吗？");
                        cancel_tv.setText("取消");
                        ok_tv.setText("确定");
                        cancel_tv.setOnClickListener(v ->
                            dialog.dismiss()
                        );
                        ok_tv.setOnClickListener(v -> {
                            // After removing the tapped item, an add tile is appended only if
                            // fewer than three items remain and the last one is a real path.
                            // Deleting b from [a, b, c] gives [a, c, null]. Deleting a from [a, b,
                            // null] gives [b, null] with no second tile.
                            adapter.remove(position);
                            if (adapter.getData().size() < 3 && !TextUtils.isEmpty((String) adapter.getData().get(adapter.getData().size() - 1))) {
                                imagePaths = new ArrayList<>();
                                imagePaths.add(null);
                                adapter.addData(imagePaths);
                            }
                            dialog.dismiss();
                        });
                        break;
                }
            }
        });

        report_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: a reason must be chosen, then a description
                // entered, then at least one image attached. Each failure shows a toast and stops.
                if (newNumber[0] == 0) {
                    ToastUtils.l(context, "请选择举报原因！");
                    return;
                }
                // Stores the selected reason's label string in the static report_text, which
                // submit() later splits.
                report_text = lglLabel.getLabelData().get(0);
                if (TextUtils.isEmpty(edt_reason.getText().toString())) {
                    ToastUtils.l(context, "请阐述举报详情");
                    return;
                }

                // An adapter holding exactly one item means only the add tile is present, so no
                // image was picked. Any other size means at least one real path exists.
                if (upLoadImageAdapter != null && upLoadImageAdapter.getData().size() != 1) {
                    // This loading dialog is dismissed when the upload answers or fails.
                    Dialog loadingDialog = createLoadingDialog(context, "提交中...");
                    List<File> originList = new ArrayList<>();
                    List<String> picUrl = upLoadImageAdapter.getData();
                    LogUtils.getInstance().d(picUrl.toString());
                    // Null or empty entries, which are the add tiles, are skipped, so only real
                    // image files are uploaded.
                    for (String path : picUrl) {
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            originList.add(file);
                        }
                    }

                    List<MultipartBody.Part> requestBodies = new ArrayList<>(originList.size());
                    for (File file : originList) {
                        // Every file is sent as image/png under the form field name "file",
                        // whatever its actual format.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                        MultipartBody.Part part1 = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        requestBodies.add(part1);
                    }
                    // The upload goes to the host registered as "LIVE_IMG", while the report
                    // itself goes to "LIVE" in submit().
                    Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(HostConfig.getInstance().getHost("LIVE_IMG")).addConverterFactory(GsonConverterFactory.create()).build();
                    retrofit.create(NetService.class).ReportUploadFiles(requestBodies).enqueue(new Callback<UpLoadFileBean>() {
                        @Override
                        public void onResponse(Call<UpLoadFileBean> call, Response<UpLoadFileBean> response) {
                            Log.d("as", "asd");
                            loadingDialog.dismiss();
                            // The report is submitted only when the body is present, its code is
                            // 200 and at least one URL came back. Every other outcome shows the
                            // same upload-failed toast and leaves the form open.
                            if (response.body() != null && response.body().getCode() == 200) {
                                if (response.body().getData().size() > 0) {
                                    List<UpLoadFileBean.DataBean> dataBean = response.body().getData();
                                    // The static URL string is cleared and rebuilt on each
                                    // successful upload. URLs are comma-separated with no trailing
                                    // comma, so u1 and u2 give "u1,u2", and a single URL gives
                                    // "u1".
                                    upImgUrl = "";
                                    for (int i = 0; i < dataBean.size(); i++) {
                                        if (i != dataBean.size() - 1) {
                                            upImgUrl = upImgUrl + dataBean.get(i).getUrl() + ",";
                                        } else {
                                            upImgUrl = upImgUrl + dataBean.get(i).getUrl();
                                        }
                                    }
                                    submit();
                                } else {
                                    ToastUtils.l(context, "图片上传失败");
                                }

                            } else {
                                ToastUtils.l(context, "图片上传失败");
                            }
                        }


                        @Override
                        public void onFailure(Call<UpLoadFileBean> call, Throwable t) {
                            loadingDialog.dismiss();
                            Log.d("as", "asd");
                            ToastUtils.l(context, "图片上传失败");
                        }
                    });

                } else {
                    ToastUtils.l(context, "请上传举报图片");
                }
            }

            // Posts the report as a JSON object built from the ids passed to showReportDialog, the
            // chosen cause, the typed description and the uploaded image URLs.
            private void submit() {
                // Falls back to an array of four nulls when report_text is empty. split[2] is then
                // null and is serialised as such.
                String[] split = new String[4];
                if (!TextUtils.isEmpty(report_text)) {
                    split = report_text.split("#");
                }
                MediaType mediaType = MediaType.parse("application/json");
                Gson gson = new Gson();
                Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(HostConfig.getInstance().getHost("LIVE"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
                NetService netService = retrofit.create(NetService.class);
                Map<String, String> map = new HashMap<>();
                map.put("currentUserId", currentUserId);
                map.put("reportedUserId", reportedUserId);
                map.put("liveRecordId", liveId);
                // The cause is the third "#"-separated field of the selected label string. For
                // "a#b#c", the value sent is "c". A label with fewer than three fields would make
                // split[2] throw.
                map.put("reportedCause", split[2]);
                map.put("reportedDescription", edt_reason.getText().toString());
                map.put("reportedImage", upImgUrl);
                //将json数据转换为requestBody
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                Call<ReportResultBean> call = netService.getReportResult(body);
                call.enqueue(new Callback<ReportResultBean>() {
                    @Override
                    public void onResponse(Call<ReportResultBean> call, Response<ReportResultBean> response) {
                        Log.d("as", "asd");
                        if (response.body() != null && response.body().getCode() == 200) {
                            // On success a confirmation popup appears and is closed by closeDialog
                            // 1500 ms later. The report form itself is dismissed at once.
                            Dialog successDialog = showReportSuccessDialog(context);
                            new Handler().postDelayed(() ->
                                    closeDialog(successDialog)
                                , 1500);
                            reportDialog.dismiss();
                        } else {
                            // Uses the server's message when a body exists, otherwise the generic
                            // failure text. The form stays open for a retry.
                            ToastUtils.l(context, response.body() == null ? "举报失败" : response.body().getMsg());
                        }


                    }

                    @Override
                    public void onFailure(Call<ReportResultBean> call, Throwable t) {
                        Log.d("as", "asd");
                        ToastUtils.l(context, "举报失败");
                    }
                });
            }
        });

        // The window is configured after show() and after all listeners are attached, making the
        // form a full-width bottom sheet.
        Window window = reportDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return reportDialog;
    }

    //在线观众列表弹框
    public static Dialog showOnlineAudienceBottomDialog(Activity context, AttentionInfoClickListener listener, LinkedList<TCSimpleUserInfo> infoList) {
        Dialog dialog;
        View contentView = LayoutInflater.from(context).inflate(R.layout.living_online_audience_bottom_dialog, null);
        RecyclerView audience_rv = contentView.findViewById(R.id.audience_rv);
        List<LivingOnlineAudienceBean> infoBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        audience_rv.setLayoutManager(layoutManager);
        LivingOnlineAudienceAdapter audienceAdapter = new LivingOnlineAudienceAdapter(R.layout.item_living_online_audience_dialog);
        // Copies nickname, avatar and user id from each TCSimpleUserInfo. The rank is the 1-based
        // index as a string, so the first viewer is "1".
        for (int i = 0; i < infoList.size(); i++) {
            LivingOnlineAudienceBean infoBean = new LivingOnlineAudienceBean();
            infoBean.setName(infoList.get(i).nickname);
            infoBean.setRanking(String.valueOf(i + 1));
            infoBean.setAvatar(infoList.get(i).avatar);
            infoBean.setUserId(infoList.get(i).userid);
            infoBeans.add(infoBean);
        }
        audience_rv.setAdapter(audienceAdapter);
        audienceAdapter.setNewData(infoBeans);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        audienceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes infoBeans, which was built in the same order as the adapter
                // data, so the id matches the tapped row.
                listener.setOnAttentionListener(infoBeans.get(position).getUserId());
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    //点击头像获取用户信息弹框
    public static Dialog showLivingAudienceBottomDialog(Activity context, AttentionListener attentionListener, AnchorInfoBean infoBean, String currentUserId, String attentionId, int isAttention, String audienceFocusStatus, String userId,boolean isShowInto) {
        Dialog dialog;
        View contentView = LayoutInflater.from(context).inflate(R.layout.living_audience_info_dialog, null);
        TextView dialog_follow = contentView.findViewById(R.id.dialog_follow);
        TextView dialog_info = contentView.findViewById(R.id.dialog_info);
        // INVISIBLE hides the profile button but keeps its space, so the remaining layout does not
        // shift.
        if (isShowInto){
            dialog_info.setVisibility(View.INVISIBLE);
        }else {
            dialog_info.setVisibility(View.VISIBLE);
        }
        View line_bottom = contentView.findViewById(R.id.line_bottom);
        LinearLayout bottom_ll = contentView.findViewById(R.id.bottom_ll);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        // When the viewed user is the current user, the bottom divider and action row are hidden.
        // currentUserId must be non-null for this equals call.
        if (currentUserId.equals(userId)) {
            line_bottom.setVisibility(View.GONE);
            bottom_ll.setVisibility(View.GONE);
        }
        TextView fans_name_tv = contentView.findViewById(R.id.fans_name_tv);
        TextView follow_name_tv = contentView.findViewById(R.id.follow_name_tv);
        // Initial colour only. Matching the exact follow label gives the highlight colour, and any
        // other value gives grey.
        if ("关注".equals(audienceFocusStatus)) {
            dialog_follow.setTextColor(Color.parseColor("#EA4060"));
        } else {
            dialog_follow.setTextColor(Color.parseColor("#CCCCCC"));
        }
        //获取是否关注当前用户
        IsAttentionPeople(currentUserId, attentionId, 2, dialog_follow);
        dialog_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receives the TextView so the caller can update the label after following or
                // unfollowing. The sheet stays open.
                attentionListener.attentionOnclick(userId, dialog_follow);
            }
        });

        dialog_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the dialog so the caller decides whether and when to dismiss it.
                attentionListener.intoInfoOnclick(userId, dialog);
            }
        });

        CircleImageView dialog_headImg = contentView.findViewById(R.id.dialog_headImg);
        TextView name_tv = contentView.findViewById(R.id.name_tv);
        TCUtils.showPicWithUrl(context, dialog_headImg, String.valueOf(infoBean.getData().getAvatar()), R.drawable.face);
        name_tv.setText(infoBean.getData().getNickName());
        fans_name_tv.setText("粉丝" + infoBean.getData().getCount());
        follow_name_tv.setText("关注" + infoBean.getData().getAttentionCount());
        Drawable drawable;
        // Sex value 1 selects one icon; every other value, including 0 or unknown, selects the
        // other.
        if (infoBean.getData().getSex() == 1) {
            drawable = context.getResources().getDrawable(R.drawable.girl_icon);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.boy_icon);
        }
        // setCompoundDrawables uses the drawable's bounds as they are, so bounds must be set first
        // or the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        name_tv.setCompoundDrawables(null, null, drawable, null);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Receives the user id of the tapped viewer from showOnlineAudienceBottomDialog.
     */
    public interface AttentionInfoClickListener {
        void setOnAttentionListener(String index);
    }

    /**
     * Asks the "LIVE" host whether currentUserId follows attentionId and rewrites attentionTv
     * accordingly. The request is asynchronous, so the TextView changes only when a response
     * arrives.
     */
    public static void IsAttentionPeople(String currentUserId, String attentionId, int canShu, TextView attentionTv) {
        MediaType mediaType = MediaType.parse("application/json");
        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(HostConfig.getInstance().getHost("LIVE"))
            .addConverterFactory(GsonConverterFactory.create())
            .build();
        NetService netService = retrofit.create(NetService.class);
        // The request body is a JSON object with exactly two string fields: the follower id and
        // the followed user id.
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", currentUserId);
        map.put("noticedUserId", attentionId);
        //将json数据转换为requestBody
        RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
        Call<IsAttentionAnchorBean> call = netService.getIsAttentionAnchor(body);
        call.enqueue(new Callback<IsAttentionAnchorBean>() {
            @Override
            public void onResponse(Call<IsAttentionAnchorBean> call, Response<IsAttentionAnchorBean> response) {
                Log.d("as", "asd");
                // An HTTP error, any code other than 200, or a network failure, leaves the TextView
                // as it was.
                if (response.body() != null && response.body().getCode() == 200) {
                    int attentionStatus = response.body().getData().getAttentionStatus();
                    // A status of 0 means not following: the button offers to follow, in the
                    // accent colour. Any other status offers to unfollow, in grey.
                    if (attentionStatus == 0) {
                        attentionTv.setText("关注");
                        attentionTv.setTextColor(Color.parseColor("#F22424"));
                    } else {
                        attentionTv.setText("取消关注");
                        attentionTv.setTextColor(Color.parseColor("#CCCCCC"));
                    }
                }

            }

            @Override
            public void onFailure(Call<IsAttentionAnchorBean> call, Throwable t) {
                Log.d("as", "asd");
            }
        });
    }

    /**
     * Binds each viewer row: rank text, circular avatar and name. If the avatar is missing,
     * showPicWithUrl is given the face drawable as a fallback.
     */
    public static class LivingOnlineAudienceAdapter extends BaseQuickAdapter<LivingOnlineAudienceBean, BaseViewHolder> {

        public LivingOnlineAudienceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, LivingOnlineAudienceBean item) {
            helper.setText(R.id.ranking_tv, item.getRanking());
            CircleImageView headImg = helper.getView(R.id.end_audience_headIcon);
            // mContext is the context BaseQuickAdapter holds for the RecyclerView, used here to
            // load the avatar image.
            TCUtils.showPicWithUrl(mContext, headImg, item.getAvatar(), R.drawable.face);
            helper.setText(R.id.name_tv, item.getName());
        }
    }

    /**
     * Callbacks from the profile sheet. attentionOnclick handles the follow button with its
     * TextView; intoInfoOnclick handles the profile button with the dialog so the caller can close
     * it.
     */
    public interface AttentionListener {
        void attentionOnclick(String id, TextView attentionTv);

        void intoInfoOnclick(String userId,Dialog dialog);
    }

    /**
     * The selected report reason label, written when the report form is submitted and read by
     * submit() to extract the cause. It is shared across all report dialogs.
     */
    private static String report_text = "";

    //直播列表条件筛选
    public static Dialog showTypeLabelDialog(Activity context, TypeLabelClickListener labelClickListener, List<FilterBean> list) {
        Dialog dialog;
        List<FilterBean> typeList = new ArrayList<>();
        List<FilterBean> signList = new ArrayList<>();
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_type_label, null);
        TypeLabelGridLayout type_label = contentView.findViewById(R.id.type_label);
        TypeLabelGridLayout sign_label = contentView.findViewById(R.id.sign_label);
        TextView dialog_sure = contentView.findViewById(R.id.dialog_sure);
        // The list must have at least two entries. Index 0 feeds the type grid and index 1 the
        // sign grid; extra entries are ignored.
        typeList.add(list.get(0));
        signList.add(list.get(1));
        type_label.setMulEnable(false);
        type_label.setColumnCount(4);
        type_label.setLabelBg(R.drawable.flow_popup);
        type_label.setGridData(typeList);

        sign_label.setMulEnable(false);
        sign_label.setColumnCount(4);
        sign_label.setLabelBg(R.drawable.flow_popup);
        sign_label.setGridData(signList);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        // Selection counts for both grids, shared by both callbacks so each can check the other
        // section before enabling the button.
        int final_newTypeNumber[] = {0};
        int final_newSignNumber[] = {0};
        type_label.setGetLabelNumber(new TypeLabelGridLayout.getLabelNumber() {
            @Override
            public void getLabelNumber(int newTypeNumber) {
                final_newTypeNumber[0] = newTypeNumber;
                // The button looks enabled only when both counts are positive. Clearing either
                // selection turns it back to the unselected style.
                if (newTypeNumber > 0 && final_newSignNumber[0] > 0) {
                    dialog_sure.setBackground(context.getResources().getDrawable(R.drawable.dialog_select_shape5));
                } else {
                    dialog_sure.setBackground(context.getResources().getDrawable(R.drawable.dialog_unselect_shape5));
                }
            }
        });
        sign_label.setGetLabelNumber(new TypeLabelGridLayout.getLabelNumber() {
            @Override
            public void getLabelNumber(int newSignNumber) {
                final_newSignNumber[0] = newSignNumber;
                if (newSignNumber > 0 && final_newTypeNumber[0] > 0) {
                    dialog_sure.setBackground(context.getResources().getDrawable(R.drawable.dialog_select_shape5));
                } else {
                    dialog_sure.setBackground(context.getResources().getDrawable(R.drawable.dialog_unselect_shape5));
                }
            }
        });
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the first selected label of each grid. With single selection, that is
                // the only one.
                if (final_newTypeNumber[0] > 0 && final_newSignNumber[0] > 0) {
                    labelClickListener.setOnTypeLabelListener(type_label.getLabelData().get(0), sign_label.getLabelData().get(0));
                    dialog.dismiss();
                } else {
                    ToastUtils.l(context, "请选择标签");
                }
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    public interface TypeLabelClickListener {
        void setOnTypeLabelListener(String typeTab, String signTab);
    }

    //成为主播确认弹框
    public static Dialog showBecomeAnchorDialog(Activity context, OnShowBecomeAnchorDialogInterFace listener, String titleStr) {
        Dialog dialog;
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.become_anchor_dialog, null);
        TextView orderDetailsTv = contentView.findViewById(R.id.dialog_order_details_tv);
        TextView orderDetailsCancel = contentView.findViewById(R.id.dialog_order_details_cancel);
        TextView orderDetailsConfirm = contentView.findViewById(R.id.dialog_order_details_confirm);
        //加载数据
        orderDetailsTv.setText(titleStr);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.animAlpha);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        orderDetailsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        orderDetailsConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Single confirm callback for showBecomeAnchorDialog.
     */
    public interface OnShowBecomeAnchorDialogInterFace {
        void onConfirm();
    }

    //主播底部工具栏更多
    public static Dialog showAnchorMore(Activity context, MoreAnchorTypeInterface typeInterface) {
        Dialog dialog;
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_anchor_more, null);
        TextView dialog_camera = contentView.findViewById(R.id.dialog_camera);
        TextView dialog_microphone = contentView.findViewById(R.id.dialog_microphone);
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        dialog_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeInterface.setMoreAnchorTypeListener(1);
                dialog.dismiss();
            }
        });
        // The initial icon follows the current mute flag: the closed-mic icon while muted, the
        // normal icon otherwise.
        if (BaseApplication.muteLocalAudio) {
            dialog_microphone.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.close_maike), null, null);
        } else {
            dialog_microphone.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.microphone), null, null);
        }
        dialog_microphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is switched to the state after the toggle, so while muted the normal
                // icon is shown. The flag is then flipped before the listener runs, so the
                // listener sees the new value.
                if (BaseApplication.muteLocalAudio) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.microphone);
                    dialog_microphone.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.close_maike);
                    dialog_microphone.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
                BaseApplication.muteLocalAudio = !BaseApplication.muteLocalAudio;
                typeInterface.setMoreAnchorTypeListener(2);
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * type is 1 for the camera button and 2 for the microphone button, as sent by showAnchorMore.
     */
    public interface MoreAnchorTypeInterface {
        void setMoreAnchorTypeListener(int type);
    }

    //主播端-商品弹框
    public static Dialog showAnchorGoodsDialog(Activity context, AddGoodsInterfaceListener listener) {
        Dialog dialog;
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.live_anchor_goods_dialog, null);
        TextView add_goods = contentView.findViewById(R.id.top_add_goods);
        add_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies without dismissing, so the goods sheet stays open beneath whatever the
                // listener opens.
                listener.AddGoodsListener();
            }
        });
        dialog = new AlertDialog.Builder(context, R.style.ShareDialogStyle).setView(contentView).setCancelable(true).create();
        //显示dialog
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Called each time the add-goods button in showAnchorGoodsDialog is tapped.
     */
    public interface AddGoodsInterfaceListener {
        void AddGoodsListener();
    }

    private static TextView tvToastText;
    /**
     * Backing list for the report form's image adapter. It is reassigned on dialog creation, on
     * each gallery result and when an add tile is re-added after deletion.
     */
    private static List<String> imagePaths;
    private static Bitmap bitmap;
    /**
     * Comma-joined URLs from the last successful image upload, read by submit() as the report's
     * image field.
     */
    private static String upImgUrl = "";

    /**
     * 加载显示文字和图片的弹框
     */
    public static Dialog createImgAndTextDialog(Context context, String msg, int img) {
        isclose = false;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_img_text, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);// 加载布局
        TextView tipTextView = v.findViewById(R.id.dialog_text);
        ImageView dialog_img = v.findViewById(R.id.dialog_img);
        tipTextView.setText(msg);// 设置加载信息
        dialog_img.setImageResource(img);
        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);// 创建自定义样式dialog
        // Unlike createLoadingDialog, the whole inflated view is set as content and no layout
        // params are given.
        loadingDialog.setContentView(v);// 设置布局
        Window window = loadingDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置动画
        window.setWindowAnimations(R.style.PopWindowAnimStyle);//添加动画
        loadingDialog.show();
        // Cancel options are set after show(); they still apply to the showing dialog for later
        // back presses and outside taps.
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(true);//点击外部消失
        return loadingDialog;
    }

    /**
     * 认证说明弹框
     */
    public static Dialog showRenZhengDialog(Activity context) {
        Dialog dialog;
        //加载dialog的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_rezheng_faq, null);
        dialog = new AlertDialog.Builder(context, R.style.RenzhengDialogStyle).setView(contentView).setCancelable(true).create();
        TextView textView = contentView.findViewById(R.id.dialog_renzheng_btn);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //显示dialog
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 200 pixels of horizontal decor padding on each side, so this dialog is narrower than the
        // 70-pixel-inset ones even though its width is MATCH_PARENT.
        window.getDecorView().setPadding(200, 0, 200, 0);
        window.setWindowAnimations(R.style.animAlpha);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }
}
