/*
 * Shows a game-rental order screen and gates the start of a game login. onCreate reads the session
 * token, order id, device id and caller markers from the launching intent, binds the views and
 * then fires two asynchronous requests: the order detail, and an ad plus an environment report.
 * Each request copies its parameters into a TreeMap, signs them with SignUtils and enqueues a
 * Retrofit call whose callback gets this activity. Tapping start checks order expiry, the app
 * signature, root and emulator before a login token is requested. Results of the launched flow
 * return through onActivityResult.
 */
package com.evredex.autologin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.evredex.safety.SafetyUtils;
import com.evredex.safety.SignatureChecker;
import com.evredex.safety.util.AppInfoUtils;
import com.evredex.safety.util.SignInfoUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StartGameActivity extends Activity implements View.OnClickListener {
    /**
     * Also the default for a missing "status" extra in onActivityResult, so a result without that
     * extra shows no failure toast.
     */
    public static final int STATUS_OK = 1;
    /**
     * Sent twice to the ad request: once inside the signed parameters as secondPosition, and once
     * as the first getAd argument.
     */
    public static final String APP_BUY_RESULT = "app_buy_result";//广告位ID

    public int mStatus;

    TextView tvGameTitle;
    private TextView tvHint, tvNotice, tvInfo, tvDuration;
    private RelativeLayout rlBack;
    TextView tvTips, tvGameZone, tvGamePrice, tvStartDate, tvEndDate, tvDesc;
    TextView tvStartTime, tvEndTime, tvRentTime, tvPrompt;
    TextView tvStartGame;
    private TextView tvApply;

    ImageView ivGame, ivBanner;
    private ImageView ivCover;
    LinearLayout llBanner;
    ListView lvService;

    /**
     * onClick reads the end time from this bean, so it must be set before the start button is
     * tapped.
     */
    OrderDetailBean.DataBean detailBean;

    String deviceId;
    public String token;
    String appFrom;
    public String userId, from;
    private ImmersionBar immersionBar;

    String orderId;
    String gameName;
    String gameId;

    String adImageUrl;
    public String adTitle;
    public String adUrl;
    public String appName = "shanhuoApp";

    /**
     * String concatenation turns the application tag into the text placed in the environment
     * report.
     */
    private String getAppTag() {
        this.getApplication().getClass().getName();
        return "" + SWApplication.gettag();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_game);
        immersionBar = ImmersionBar.with(this);
        Intent intent = getIntent();
        StringBuilder log = new StringBuilder();
        for (String key : intent.getExtras().keySet()) {
            log.append(key).append("=").append(intent.getExtras().get(key)).append(" ");
        }
        token = intent.getStringExtra("token");
        orderId = intent.getStringExtra("orderId");//订单Id
        deviceId = intent.getStringExtra("deviceId");//设备ID
        from = intent.getStringExtra("from");//跳转页面(1 or 2)
        userId = intent.getStringExtra("userid");
        appFrom = intent.getStringExtra("appFrom");
        TextView tvTitle = findViewById(R.id.tv_title);
        // Any other value of "from", including null, leaves the title from the layout unchanged.
        if ("1".equals(from)) {
            tvTitle.setText("租用成功");
        } else if ("2".equals(from)) {
            tvTitle.setText("订单详情");
        }
        // initViews must run before setListeners, which attaches to the fields it assigns. The
        // requests come last so their callbacks find the views already bound.
        initViews();
        setListeners();
        requestOrderDetail();
        requestAd();
    }

    /**
     * 请求广告并上报环境信息
     */
    private void requestAd() {
        // Seconds, not milliseconds: 1700000000123 / 1000 gives "1700000000". The same string goes
        // into the signed map and into the call, so both carry the same value.
        final String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // TreeMap keeps keys sorted, so SignUtils sees appType, deviceId, secondPosition,
        // timestamp, token in that order no matter how they were put. Each signed value must match
        // the argument sent to getAd.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("token", token);
        params.put("secondPosition", APP_BUY_RESULT);
        params.put("timestamp", timestamp);
        params.put("deviceId", deviceId);
        params.put("appType", "8");
        String sign = SignUtils.sign(params);
        // A new Retrofit instance is built for each request; the three request methods repeat this
        // setup.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiService.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Call<ResponseBody> call = service.getAd(APP_BUY_RESULT, timestamp, token, sign, deviceId, "8");
        call.enqueue(new AdCallback(this));

        // The report is wrapped so that anything thrown while collecting environment data stays
        // inside requestAd after the ad call is already enqueued. Fields are tab-separated, and
        // the signature follows a "|".
        try {
            ReportHelper.report(this, "protect", SafetyUtils.isRooted() + "\t" + SafetyUtils.isEmulator() + "\t" + AppInfoUtils.getPackage(this) + "\t" + getAppTag()
                    + "|" + SignInfoUtils.getSign(this), userId, token, deviceId, "mobileEventTrack", "event");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Description 请求订单详情
     */
    private void requestOrderDetail() {
        final String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Sorted keys here are appType, deviceId, purchaseOrderId, timestamp, token; orderId is
        // sent as purchaseOrderId.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("token", token);
        params.put("purchaseOrderId", orderId);
        params.put("timestamp", timeStamp);
        params.put("deviceId", deviceId);
        params.put("appType", "8");
        String sign = SignUtils.sign(params);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiService.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Call<OrderDetailBean> call = service.getOrderDetail(orderId, timeStamp, token, sign, deviceId, "8");
        call.enqueue(new OrderDetailCallback(this));
    }

    /**
     * All three views share this activity as listener, so onClick tells them apart by view id.
     */
    private void setListeners() {
        tvStartGame.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        ivBanner.setOnClickListener(this);
    }

    private void initViews() {
        tvPrompt = findViewById(R.id.tv_prompt);
        tvTips = findViewById(R.id.tv_tips);
        rlBack = findViewById(R.id.back);
        ivGame = findViewById(R.id.iv_game);
        tvGameTitle = findViewById(R.id.tv_game_title);
        tvGameZone = findViewById(R.id.tv_game_zone);
        tvGamePrice = findViewById(R.id.tv_game_price);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvStartGame = findViewById(R.id.tv_start_game);
        tvApply = findViewById(R.id.tv_apply);
        llBanner = findViewById(R.id.ll_banner);
        ivBanner = findViewById(R.id.iv_banner);
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvRentTime = findViewById(R.id.tv_rent_time);
        lvService = findViewById(R.id.lv_service);
        // White status bar to match the page; immersionBar was created in onCreate before
        // initViews runs.
        setStatusBarMode(android.R.color.white);
    }

    /**
     * @param color
     * @Description 改变状态栏颜色
     */
    public void setStatusBarMode(int color) {
        // BRAND is compared case-sensitively, so only the exact "Huawei" string below API 24 skips
        // dark status-bar text; every other device also asks for dark icons, which stay readable
        // on white.
        if (Build.BRAND.equals("Huawei") && Build.VERSION.SDK_INT < 24) {//华为7.0以下不设置深色字体
            immersionBar.statusBarColor(color).init();
        } else {
            immersionBar.statusBarColor(color).statusBarDarkFont(true, 0.2f).init();
        }
    }

    public static void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before copying and a short toast confirms it.
        cmb.setPrimaryClip(ClipData.newPlainText("Lable", content.trim()));
        ToastUtils.show(context, "复制成功");
    }

    private void showExpirePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_expire, null);
        // The confirm listener gets the popup so it can act on this window; touches outside do not
        // dismiss it because it is neither focusable nor outside-touchable.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new ExpireConfirmListener(this,popupWindow));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // Dims the whole activity window to 0.9 alpha while the popup is up; the dismiss listener
        // gets the activity for handling the close.
        setBackgroundAlpha(0.9f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the start button and raised 150 pixels from its drop-down position.
        popupWindow.showAsDropDown(tvStartGame, 0,-150);
        popupWindow.setOnDismissListener(new ExpireDismissListener(this));
    }
    /**
     * 设置窗口透明度
     * @param f
     */
    public void setBackgroundAlpha(float f) {
        // Alpha applies to the entire window; 1.0 is fully opaque.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start_game) {
            SimpleDateFormat simpleDateFormat;
            // Same pattern isTimeOneBigger parses, so the current time and the order end time
            // compare to the second.
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String starttime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            SignatureChecker checker = new SignatureChecker(this, "DB:13:8B:B2:3F:FE:6F:7D:54:4F:48:C5:9C:05:AA:6A:FD:D4:13:3A");
            // Checks run in order: expiry, signature, root, emulator; only when all pass is a
            // login token requested. An end time equal to now still counts as not expired.
            if (isTimeOneBigger(starttime, detailBean.getEndTime())) {  //当前时间大于订单到期时间
                //订单过期时弹框
                showExpirePopup();
            } else if (!checker.isValid()) {
                // Shown when the signing certificate does not match the digest given to
                // SignatureChecker.
                new AlertDialog.Builder(this).setMessage("请前往官方渠道下载正版app，https://download.example/download").setPositiveButton("确定", null).show();
            } else if (SafetyUtils.isRooted()) {
                ToastUtils.show(this, "暂不支持root环境上号");
            } else if (SafetyUtils.isEmulator()) {
                ToastUtils.show(this, "暂不支持模拟器上号");
            } else {
                requestLoginToken();
            }
        } else if (id == R.id.back) {
            finish();
        } else if (id == R.id.iv_banner && !TextUtils.isEmpty(adUrl)) {
            Intent it = new Intent(this, WebAdActivity.class);
            it.putExtra("url", adUrl);
            startActivity(it);
        }
    }

    /**
     * 判断字符串是否是json格式
     */
    public boolean isJsonString(String str) {
        boolean result;
        if (str != null && !str.equals("")) {
            result = false;
            str = str.trim();
            if ("{".equals(str.substring(0, 1)) && "}".equals(str.substring(str.length() - 1))) {
                result = true;
            }
        } else {
            result = false;
        }
        return result;
    }
    /**
     * 比较时间大小
     * @param DATE1
     * @param DATE2
     * @return
     */
    public static boolean isTimeOneBigger(String DATE1, String DATE2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(DATE1);
            dt2 = sdf.parse(DATE2);
        } catch (ParseException e) {
        }
        if (dt1.getTime() > dt2.getTime()) {
            return true;
        } else if (dt1.getTime() < dt2.getTime()) {
            return false;
        } else {
            return false;
        }
    }

    private void requestLoginToken() {
        final String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Sorted keys are appType, deviceId, loginVersion, purchaseOrderId, timestamp, token;
        // loginVersion "2" is signed and also passed as its own getToken argument.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("token", token);
        params.put("purchaseOrderId", orderId);
        params.put("loginVersion", "2");
        params.put("timestamp", timeStamp);
        params.put("deviceId", deviceId);
        params.put("appType", "8");
        String sign = SignUtils.sign(params);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiService.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Call<ResponseBody> call = service.getToken(orderId, timeStamp, token, sign, deviceId, "2", "8");
        call.enqueue(new TokenCallback(this));
    }

    /**
     * Bound to the main looper, so messages it receives are handled on the UI thread;
     * ResultHandler gets the activity to act on.
     */
    Handler mHandler = new ResultHandler(this, Looper.getMainLooper());

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 998 is handled; any other code returns without feedback.
        if (resultCode == 998) {
            try {
                int status = data.getIntExtra("status", STATUS_OK);
                // The message is looked up before the status check and shown in the toast as the
                // error code when status differs from STATUS_OK.
                String error = PayResultHelper.getMessage(status);
                if (status != STATUS_OK) {
                    ToastUtils.show(StartGameActivity.this, String.format("哎呀，上号失败了！(错误码:%s)", error));
                }
            } catch (Exception ignored) {
            }
        }
    }

}
