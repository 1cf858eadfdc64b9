/*
 * Finds the household's control box on the local Wi-Fi over UDP and forwards device commands
 * either as UDP strings or through a server request, reporting every result to a JS bridge
 * callback. A single shared instance registers one UdpHelper listener that sorts each reply by its
 * udpType. A matching "rip" reply sets isHaveDeice and the control IP. searIntranetDevice must run
 * before sendDataByIntranet can send anything, and setCallBackFunction must run before any result
 * arrives, because every report goes through getCallBackFunction().onCallBack on the main thread,
 * often alongside an event-bus post.
 */
package com.midelia.zhwy.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.tcms.utils.NetworkUtil;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selrorel.lib.core.LoveBus;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.event.IntranetControlEvent;
import com.midelia.zhwy.vo.BoxIpBean;
import com.midelia.zhwy.vo.BoxUsbBean;
import com.midelia.zhwy.vo.CmdJson;
import com.midelia.zhwy.vo.DeviceCotrolData;
import com.midelia.zhwy.vo.DeviceCotrolResponseData;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntranetControlHelper {


    private String TAG = IntranetControlHelper.class.getSimpleName();

    /**
     * Lazily created under the class lock in getInstance and shared by every caller afterwards.
     */
    private static IntranetControlHelper instance = null;
    private Context mContext;
    private UdpHelper mUdpHelper;
    /**
     * True only after a "rip" reply carries the familyId of the latest search; each search resets
     * it, and sendDataByIntranet sends only while it is true.
     */
    private boolean isHaveDeice = false;
    /**
     * Family id of the most recent search; each "rip" reply is compared against it, and it stays
     * empty until searIntranetDevice runs.
     */
    private String familyId = "";
    /**
     * udpType tags for the UDP exchange: qip is broadcast by the search, rip, ecmd and usbs are
     * the reply types handled by the listener, and cmd is the prefix for command strings.
     */
    public static final String QUERY_IP = "qip";
    public static final String RESPONSE_IP = "rip";
    public static final String ERROR_CMD = "ecmd";
    public static final String CONTROL_CMD = "cmd";
    public static final String RESPONSE_CMD = "rcmd";
    public static final String DEVICE_STATUS = "devs";
    public static final String USB_STATUS = "usbs";
    /**
     * Bridge callback that receives "true"/"false" for searches and a JSON
     * DeviceCotrolResponseData for commands.
     */
    private CallBackFunction mCallBackFunction;
    private String ip = "";


    /**
     * The context kept here is used only for network checks; the instance fields, including
     * mainHandler, are initialised before this body runs, so the listener can use the handler.
     */
    private IntranetControlHelper(Context context) {
        mContext = context;
        mUdpHelper = UdpHelper.getInstance(context);

        // Called once per UDP reply, with the payload and the sender address; every result is
        // posted to the main looper so the callback and event bus run on the main thread.
        mUdpHelper.setBoxIdRequirtListener(new UdpHelper.BoxIdRequirtListener() {
            @Override
            public void requirt(String codeString, final String boxIp) {

                Log.d(TAG, "requirt: 内网控制反馈" + codeString);

                try {

                    // Reports the search as failed the same way searIntranetDevice does without
                    // Wi-Fi: "false" to the page and event code 2.
                    if (codeString.equals("1") && boxIp.equals("1")) {
                        //没有udp连接上
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                getCallBackFunction().onCallBack("false");
                                LoveBus.getLovelySeat().post(new IntranetControlEvent(2));
                            }
                        });
                    }


                        /*同一家庭*/

                    Gson gson = new Gson();
                    // This first parse only reads udpType, which picks one of the branches below;
                    // a type that none of them handles does nothing.
                    BoxUsbBean boxUsbBean = gson.fromJson(codeString, BoxUsbBean.class);

                    if (boxUsbBean.getUdpType().equals(RESPONSE_IP)) {

                        // Parsed again as BoxIpBean to reach data.familyId; a reply from another
                        // family's box is ignored, so a search for family "A" is not satisfied by
                        // a box answering for "B".
                        BoxIpBean boxIpBean = gson.fromJson(codeString, BoxIpBean.class);

                        if (boxIpBean.getData().getFamilyId().equals(familyId)) {
                            BLog.e("IntranetControlHelper", "requirt rip(IntranetControlHelper.java:93)");

                            isHaveDeice = true;
                            // The replying box's address becomes the UdpHelper control IP for
                            // later commands.
                            mUdpHelper.setControlIp(boxIp);


                            mainHandler.post(new Runnable() {


                                @Override
                                public void run() {

                                    getCallBackFunction().onCallBack("true");
                                    // Event code 1 marks the box as found, code 2 as not found.
                                    LoveBus.getLovelySeat().post(new IntranetControlEvent(1));
                                }
                            });

                        }
                    }


                    // The box rejected a command; the page gets a fail result with a retry
                    // message.
                    if (boxUsbBean.getUdpType().equals(ERROR_CMD)) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                DeviceCotrolResponseData responseData = new DeviceCotrolResponseData();
                                responseData.setCode("fail");
                                responseData.setDesc("请稍后重试");
                                getCallBackFunction().onCallBack(new Gson().toJson(responseData));
                            }
                        });
                    }


                    if (boxUsbBean.getUdpType().equals(USB_STATUS)) {


                        // A usbStatus of "0" is reported as "suc" with an empty description; any
                        // other value becomes "fail".
                        if (boxUsbBean.getUsbStatus().equals("0")) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceCotrolResponseData responseData = new DeviceCotrolResponseData();
                                    responseData.setCode("suc");
                                    responseData.setDesc("");
                                    getCallBackFunction().onCallBack(new Gson().toJson(responseData));
                                }
                            });
                        } else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    DeviceCotrolResponseData responseData = new DeviceCotrolResponseData();
                                    responseData.setCode("fail");
                                    responseData.setDesc("操作失败，请重试");
                                    getCallBackFunction().onCallBack(new Gson().toJson(responseData));
                                }
                            });
                        }

                    }


                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The lock is taken on every call; only the context from the first call is kept, and later
     * contexts are ignored.
     */
    public static IntranetControlHelper getInstance(Context context) {

        synchronized (IntranetControlHelper.class) {

            if (instance == null) {
                instance = new IntranetControlHelper(context);
            }

        }

        return instance;
    }


    /**
     * Starts an asynchronous search; the answer arrives only through the listener set up in the
     * constructor.
     */
    public void searIntranetDevice(String familyId) {

        this.familyId = familyId;
        BLog.e("    NetworkUtil.isWifi(mContext)=" + NetworkUtil.isWifi(mContext));

        // This check uses NetworkUtil, while the two send methods check through NetworkUtils.
        if (NetworkUtil.isWifi(mContext)) {

            // The old control IP and the found flag are cleared before broadcasting, so nothing is
            // aimed at a stale box until a matching reply arrives.
            isHaveDeice = false;
            mUdpHelper.setControlIp("");
            // Broadcasts a query tagged with the family id; no callback comes from this method on
            // Wi-Fi unless UdpHelper later calls the listener.
            mUdpHelper.sendThread(familyId, QUERY_IP);

        } else

        {

            // Without Wi-Fi the search fails at once, and clearing the flag keeps
            // sendDataByIntranet from sending.
            isHaveDeice = false;


            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    getCallBackFunction().onCallBack("false");
                    LoveBus.getLovelySeat().post(new IntranetControlEvent(2));
                }
            });
        }

    }

    /**
     * Only one callback is held; setting a new one redirects every later result, including replies
     * to earlier requests.
     */
    public void setCallBackFunction(CallBackFunction callBackFunction) {
        mCallBackFunction = callBackFunction;
    }


    public CallBackFunction getCallBackFunction() {
        return mCallBackFunction;
    }


    /**
     * Sends a scene command over UDP to the found box and does nothing unless a box was found and
     * Wi-Fi is on; it never calls the bridge callback.
     */
    public void sendDataByIntranet(String data) {


        BLog.e(" sendDataByIntranet  isHaveDeice=" + isHaveDeice + "  NetworkUtils.isWifi(mContext)= " + NetworkUtils.isWifi(mContext));
        if (isHaveDeice && NetworkUtils.isWifi(mContext)) {

            Gson gson = new Gson();
            DeviceCotrolData cotrolData;
            try {
                cotrolData = gson.fromJson(data, DeviceCotrolData.class);
            } catch (JsonSyntaxException e) {
                cotrolData = null;
            }
            // fromJson returns null for blank input, and malformed input is turned into null
            // above, so both end in the same toast.
            if (cotrolData == null) {
                Toasts.showShort("控制出错！");
            } else if (TextUtils.isEmpty(cotrolData.getCmdJson())) {
                Toasts.showShort("控制出错！");
            } else {
                try {

                    String oldcmd = cotrolData.getCmdJson();
                    // cmdJson is itself a JSON string; for completeCmd "X" and custGlobalId "7"
                    // the packet is "scene:X_7".
                    CmdJson cmdJson = gson.fromJson(oldcmd, CmdJson.class);

                    String cmd = "scene" + ":" + cmdJson.getCompleteCmd();

                    mUdpHelper.sendThread(cmd + "_" + cotrolData.getCustGlobalId());
                    BLog.e("---------->cmd=" + cmd);

                } catch (Exception e) {
                    e.printStackTrace();
                    BLog.e("      e.getLocalizedMessage()=  " + e.getLocalizedMessage());
                    // If the inner JSON cannot be used, a bare "scene_7" is still sent for the
                    // same custGlobalId.
                    mUdpHelper.sendThread("scene" + "_" + cotrolData.getCustGlobalId());

                }

            }
        }


    }


    /**
     * Sends a device command through the server when the device has internet, turning the reply
     * into a DeviceCotrolResponseData JSON for the bridge callback.
     */
    public void sendData(String data) {

        BLog.e("isHaveDeice=" + isHaveDeice + "  NetworkUtils.isWifi(mContext)= " + NetworkUtils.isWifi(mContext));
        // the local UDP path is switched off; commands always go through the server
        boolean isHaveDeviceAndIsWifi = false;
        if (isHaveDeviceAndIsWifi) {
            Log.e("IntranetControlHelper", "sendData(IntranetControlHelper.java:213)");
            Gson gson = new Gson();
            DeviceCotrolData cotrolData = gson.fromJson(data, DeviceCotrolData.class);
            if (cotrolData == null) {
                Toasts.showShort("控制出错！");
            } else if (cotrolData.getCmdJson().length() == 0) {
                Toasts.showShort("控制出错！");
            } else {
                try {
                    String oldcmd = cotrolData.getCmdJson();
                    if (oldcmd.contains("temperature")) {
                        CmdJson cmdJson = gson.fromJson(oldcmd, CmdJson.class);

                        mUdpHelper.sendThread(CONTROL_CMD + cmdJson.getCompleteCmd() + "_" + cotrolData.getCustGlobalId() +
                                "_" + cmdJson.getTemperature());
                    } else {
                        String cmd = CONTROL_CMD + oldcmd.substring(oldcmd.indexOf("="), oldcmd.indexOf("#") + 1);
                        mUdpHelper.sendThread(cmd + "_" + cotrolData.getCustGlobalId());
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    mUdpHelper.sendThread(CONTROL_CMD + "_" + cotrolData.getCustGlobalId());
                }
            }
        } else {


            BLog.e("NetworkUtils.isConnectInternet(mContext)=" + NetworkUtils.isConnectInternet(mContext));
            // Without internet only a network-error toast is shown and the callback is not called.
            if (NetworkUtils.isConnectInternet(mContext)) {
                try {
                    Gson gson = new Gson();
                    DeviceCotrolData cotrolData = gson.fromJson(data, DeviceCotrolData.class);
                    if (cotrolData == null) {
                        Toasts.showShort("控制出错！");
                    }


                    // The two empty arguments are passed as given; the request runs on the IO
                    // scheduler and its result is observed on the main thread, so the handlers
                    // below may touch the UI and callback directly.
                    SelrorelFactory.getsTvboxApiSingleton().sendCommandToBox(
                            cotrolData.getProjectId(),
                            cotrolData.getHouseNum(),
                            cotrolData.getFamilyId(),
                            "",
                            "",
                            cotrolData.getCmdJson(),
                            cotrolData.getAction(),
                            cotrolData.getUserId(),
                            cotrolData.getCustGlobalId()).
                            subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(dataValue -> {


                            BLog.e("   dataValue.isSuccess()=" + dataValue.isSuccess() + " 11  " + dataValue.getCode());
                            // When isSuccess() is false, nothing is sent to the callback; when the
                            // request throws, the page is told it failed.
                            if (dataValue.isSuccess()) {
                                // With code "200" the data status decides the result: "300" means
                                // timeout, "CMD_NULL" means failure, and any other value, such as
                                // "100", counts as success.
                                if (dataValue.getCode().equals("200")) {

                                    if (dataValue.getData().getStatus().equals("300")) {

                                        DeviceCotrolResponseData responseData = new DeviceCotrolResponseData();
                                        responseData.setCode("fail");
                                        responseData.setDesc("控制超时，请重试");
                                        getCallBackFunction().onCallBack(new Gson().toJson(responseData));
                                    } else if (dataValue.getData().getStatus().equals("CMD_NULL")) {

                                        DeviceCotrolResponseData responseData = new DeviceCotrolResponseData();
                                        responseData.setCode("fail");
                                        responseData.setDesc("操作失败，请重试");
                                        getCallBackFunction().onCallBack(new Gson().toJson(responseData));
                                    } else {
                                        DeviceCotrolResponseData responseData = new DeviceCotrolResponseData();
                                        responseData.setCode("suc");
                                        responseData.setDesc("");
                                        getCallBackFunction().onCallBack(new Gson().toJson(responseData));
                                    }
                                } else {

                                    // Any other code than "200" is reported as a plain failure.
                                    DeviceCotrolResponseData responseData = new DeviceCotrolResponseData();
                                    responseData.setCode("fail");
                                    responseData.setDesc("操作失败，请重试");
                                    getCallBackFunction().onCallBack(new Gson().toJson(responseData));
                                }


                            }
                    }, throwable -> {
                        // Network or parsing errors during the request reach the page as a fail
                        // result with a retry message.
                        throwable.printStackTrace();
                        DeviceCotrolResponseData responseData = new DeviceCotrolResponseData();
                        responseData.setCode("fail");
                        responseData.setDesc("请稍后重试");
                        getCallBackFunction().onCallBack(new Gson().toJson(responseData));
                    });
                } catch (Exception e) {
                    // Exceptions thrown while parsing the input or building the request are caught
                    // here and shown only as a toast.
                    e.printStackTrace();
                    Toasts.showShort("控制出错！");
                }


            } else {
                Toasts.showShort("网络出错，请检查网络！");
            }

        }
    }


}
