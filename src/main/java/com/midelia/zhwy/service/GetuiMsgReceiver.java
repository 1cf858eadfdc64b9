/*
 * Handles push broadcasts from the push SDK, turning each JSON payload into a GetuiMsgBean and
 * routing it by its action. onReceive loads the app settings into the setting field, which
 * checkDoorGuard, createNotification and handlePageAction read later, so those must only run after
 * onReceive has set it. dealMsg drops stale alarm messages and then takes one of several routes.
 * It may open a full-screen popup through checkDoorGuard, post an event on the LoveBus for screens
 * already open, start a video-call request screen or log the user out. Otherwise it builds a
 * status-bar notification through handlePageAction and createNotification.
 */
package com.midelia.zhwy.service;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.bell.DoorGuardStatus;
import com.midelia.lib.bell.OpenDoorDialog;
import com.midelia.lib.bell.TranslucentActivity;
import com.midelia.zhwy.LfActivityManager;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.DeviceControlResultEvent;
import com.midelia.zhwy.event.DeviceStateEvent;
import com.midelia.zhwy.event.PublicFnEvent;
import com.midelia.zhwy.event.SendMsgH5;
import com.midelia.zhwy.event.VideoLiveEvent;
import com.midelia.zhwy.mvp.gslogin.LogoutActivity;
import com.midelia.zhwy.ui.AlarmPopActivity;
import com.midelia.zhwy.ui.FingerprintLockActivity;
import com.midelia.zhwy.ui.GSWLNotifcationActivity;
import com.midelia.zhwy.ui.LianYaNotificationActivity;
import com.midelia.zhwy.ui.MoriningCallWindowActivity;
import com.midelia.zhwy.ui.NotificationActivity;
import com.midelia.zhwy.ui.RemoteVideoReQuestActivity;
import com.midelia.zhwy.ui.SKDNotificationActivity;
import com.midelia.zhwy.ui.TranslucentParkingLotActivity;
import com.midelia.zhwy.ui.TvRemoteVideoReQuestActivity;
import com.midelia.zhwy.util.ActionHelper;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.NotifyFilterUtils;
import com.midelia.zhwy.util.PatternUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.AppSettingInfo;
import com.midelia.zhwy.vo.DoorMsgBean;
import com.midelia.zhwy.vo.GetuiMsgBean;
import com.midelia.zhwy.vo.LicenseBean;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.midelia.zhwy.vo.RemoteVideoBean;
import com.midelia.zhwy.vo.TvRemoteVideoBean;

public class GetuiMsgReceiver extends BroadcastReceiver {
    /**
     * Shared across all receiver instances; the only code here that touches it is
     * pressDailogButton, which sets it to null.
     */
    public static OpenDoorDialog openDoorDialog;
    /**
     * Passed to TranslucentActivity as the NOTIFY_ID extra and used as the id cancelled in
     * pressDailogButton; nothing here changes it.
     */
    static int DOOR_NOTIFY_ID = 0;
    /**
     * Type codes passed to checkDoorGuard to pick which popup it opens; ALARM is also the key
     * given to NotifyFilterUtils.minuteFilter.
     */
    public static final int DOORBELL_OPEN_REQUEST = 0;
    public static final int CAR_LOCK_NOTICE = 1;
    public static final int MORNING_CALL = 2;
    public static final int LOCK_WARN = 3;
    public static final int ALARM = 4;
    private NotificationManager mNotificationManager = null;
    /**
     * Age limit for alarm messages in dealMsg: 60,000 ms.
     */
    private long ONE_MIN = 60 * 1000;
    /**
     * Reassigned on every GET_MSG_DATA broadcast with a payload and never null after that, because
     * a missing stored setting is replaced by a new AppSettingInfo.
     */
    private AppSettingInfo setting;
    private String TAG = GetuiMsgReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only PushManager.GET_MSG_DATA is acted on; every other action code is ignored.
        Bundle bundle = intent.getExtras();
        BLog.e(TAG, "onReceive() action=" + bundle.getInt("action"));
        switch (bundle.getInt("action")) {
            case PushManager.GET_MSG_DATA:
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // Decoded with the platform default charset.
                    String data = new String(payload);
                    Log.d("", "recv data:" + data);
                    setting = PreferencesProvider.getSetting(context);
                    // Defaults to STATUS_ON when no settings are stored or the stored logout value
                    // is absent.
                    String isLogout = AppSettingInfo.STATUS_ON;
                    if (setting == null) {
                        setting = new AppSettingInfo();
                        isLogout = AppSettingInfo.STATUS_ON;
                    } else {
                        if (setting.getLogout() == null) {
                            isLogout = AppSettingInfo.STATUS_ON;
                        } else {
                            isLogout = setting.getLogout();
                        }
                    }

                    // Proceeds if the logout setting is on or any activity is current, so an app
                    // in the foreground still handles messages when the setting is off.
                    if (AppSettingInfo.STATUS_ON.equals(isLogout) || LfActivityManager.getInstance().getCurrentActivity() != null) {
                        try {
                            // Any exception from parsing or from dealMsg is caught and logged, and
                            // ends the handling of this broadcast.
                            GetuiMsgBean msg = new Gson().fromJson(data, GetuiMsgBean.class);
                            // H5_FUN messages are re-serialized, posted as a PublicFnEvent, and
                            // skip dealMsg entirely.
                            if ("H5_FUN".equals(msg.getPageType())) {//h5跳转
                                Gson gson = new Gson();
                                LoveBus.getLovelySeat().post(new PublicFnEvent(gson.toJson(msg)));
                                return;
                            }
                            dealMsg(context, msg);
                        } catch (Exception e) {
                            Log.e(TAG, "onReceive: json解析错误", e);
                            return;
                        }
                    }
                }
                break;

            default:
                break;
        }
    }


    private void dealMsg(Context context, GetuiMsgBean msg) {
        BLog.e("GetuiMsgReceiver", " 处理不同个推消息 msg.getAction()=" + msg.getAction());
        Log.i("GetuiMsgReceiver", " 处理不同个推消息 msg.getAction()=" + msg.getAction());
        // lastSendTime is a numeric millisecond timestamp. For example, a message sent at 1,000
        // and received at 62,000 gives 61,000 > ONE_MIN, so an ABNORMAL_REMIND or ONE_KEY_HELP is
        // dropped. Other actions continue regardless of age, and an empty or non-numeric value
        // skips the check.
        String lastSendTime = msg.getLastSendTime();
        if (!TextUtils.isEmpty(lastSendTime) && PatternUtils.matcherNumber(lastSendTime)) {
            long lastTime = Long.valueOf(lastSendTime);
            long currentTimeMillis = System.currentTimeMillis();
            if ((currentTimeMillis - lastTime) > ONE_MIN) {
                if ("ABNORMAL_REMIND".equals(msg.getAction()) || "ONE_KEY_HELP".equals(msg.getAction())) {//过滤报警推送
                    return;
                }
            }
        }
        // Each action string maps to one handler; an unknown action falls through to a
        // notification that opens the notification screen.
        if ("DOORBELL_OPEN_REQUEST".equals(msg.getAction())) {       // 门铃拉开请求
            checkDoorGuard(context, msg.getContent(), DOORBELL_OPEN_REQUEST);
        } else if ("CAR_LOCK_NOTICE".equals(msg.getAction())) {      // 车牌出现
            checkDoorGuard(context, msg.getContent(), CAR_LOCK_NOTICE);
        } else if ("MORNING_CALL".equals(msg.getAction())) {    // 起床电话
            checkDoorGuard(context, msg.getContent(), MORNING_CALL);
        } else if ("LOCK_WARN".equals(msg.getAction())) {      // 锁定异常
            checkDoorGuard(context, msg.getContent(), LOCK_WARN);
        } else if ("ABNORMAL_REMIND".equals(msg.getAction()) || "ONE_KEY_HELP".equals(msg.getAction())) {      // 告警推送
            // Alarms must also pass minuteFilter for ALARM, and unlike the other checkDoorGuard
            // types they pass the whole message re-serialized rather than only its content.
            if (!NotifyFilterUtils.minuteFilter(ALARM)) {
                checkDoorGuard(context, Beans.toJson(msg), ALARM);
            }

        } else if ("DOORBELL_OPEN_END".equals(msg.getAction())) {          // 关闭猫眼，不处理
        } else if ("DEVICE_CONTROL_RESULT".equals(msg.getAction())) {          // 控制反馈
            // Device control results, device faults and device registrations are forwarded as JSON
            // events on the LoveBus to whichever subscriber listens.
            Gson gson = new Gson();
            LoveBus.getLovelySeat().post(new DeviceControlResultEvent(gson.toJson(msg)));
        } else if ("DEVICE_ABNORMAL".equals(msg.getAction())) {          // 设备异常
            Gson gson = new Gson();
            LoveBus.getLovelySeat().post(new DeviceStateEvent(gson.toJson(msg)));
        } else if ("DEVICE_REGISTER".equals(msg.getAction())) {          // 设备注册信息
            Gson gson = new Gson();
            LoveBus.getLovelySeat().post(new SendMsgH5(gson.toJson(msg)));
        } else if ("REMOTE_VIDEO".equals(msg.getAction())) {          // 远程视频通话
            goToRemoteVideo(context, msg);
        } else if ("TV_REMOTE_TV_VIDEO".equals(msg.getAction())) {          // 电视机远程视频通话
            goToTvRemotrVideo(context, msg);
        } else if ("CAR_SUCCESS_INTO".equals(msg.getAction())) {          // 通知成功入车信息
            // Successful car entry gets a notification with no target screen, because isSetIntent
            // is false.
            handlePageAction(context, msg, false);
        } else if ("REMOTE_LOGIN".equals(msg.getAction())) {          // 顶号下线 远程登陆
            // A login elsewhere opens LogoutActivity with the title taken from the message
            // attributes.
            logout(context, msg.getMsgAttribute().getTitle());
        } else {//下拉栏  通知提醒
            handlePageAction(context, msg, true);
        }


    }

    private void logout(Context context, String msg) {
        LogoutActivity.enter(context, msg);
    }

    /**
     * Starts VoiceService; checkDoorGuard calls this after opening a popup.
     */
    private void voiceRemind(Context context) {
        BLog.e(" voiceRemind");
        Intent service = new Intent(context, VoiceService.class);
        context.startService(service);
    }

    /**
     * Content is parsed only when it looks like a JSON object, and non-object content or a parse
     * failure ends handling. Status "1" is an incoming request: if TvToTvRemoteVideoActivity is in
     * front it gets the content as a VideoLiveEvent, otherwise TvRemoteVideoReQuestActivity is
     * started. With no current activity nothing happens. Any other status is posted as a
     * VideoLiveEvent.
     */
    private void goToTvRemotrVideo(Context context, GetuiMsgBean msg) {
        BLog.e(" goToTvRemotrVideo  msg.toString()=" + msg.toString());
        TvRemoteVideoBean bean = null;
        Gson gson = new Gson();
        String content = msg.getContent();

        if (pasreJson(content)) {//来电请求--被呼叫
            try {
                bean = gson.fromJson(content, TvRemoteVideoBean.class);
            } catch (Exception e) {
                Log.e("getui", "goToRemoteVideo: 解析失败", e);
            }
        }
        if (bean == null) {
            return;
        }
        if ("1".equals(bean.getStatus())) {//请求
            if (LfActivityManager.getInstance().getCurrentActivity() != null) {
                String name = LfActivityManager.getInstance().getCurrentActivity().getClass().getSimpleName();
                if (name.equals("TvToTvRemoteVideoActivity")) {
                    LoveBus.getLovelySeat().post(new VideoLiveEvent(content));
                } else {
                    Intent intent = new Intent(context, TvRemoteVideoReQuestActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Content", content);
                    context.startActivity(intent);
                }
            }

        } else {
            LoveBus.getLovelySeat().post(new VideoLiveEvent(content));
        }
    }

    /**
     * Returns true when the millisecond timestamp string is less than 3,000 ms old, e.g. now
     * 10,000 and time 8,000 gives 2,000, so true; Long.valueOf throws NumberFormatException on
     * non-numeric input.
     */
    private boolean isRecice(String time) {
        boolean isOk = false;
        if ((System.currentTimeMillis() - Long.valueOf(time)) < 3000) {
            isOk = true;
        }
        return isOk;
    }

    private void showAlarmDialog(Context context, GetuiMsgBean msg) {

    }


    /**
     * Follows the same flow as goToTvRemotrVideo, with VideoIntercomByJkActivity as the screen
     * that takes the event directly. The difference is that an incoming request always posts a
     * "you have a video request" notification first, even when no activity is current.
     */
    private void goToRemoteVideo(Context context, GetuiMsgBean msg) {
        BLog.e("    11 goToRemoteVideo  " + msg.toString());
        RemoteVideoBean bean = null;
        Gson gson = new Gson();
        String content = msg.getContent();
        if (pasreJson(content)) {//来电请求--被呼叫
            try {
                bean = gson.fromJson(content, RemoteVideoBean.class);
            } catch (Exception e) {
                Log.e("getui", "goToRemoteVideo: 解析失败", e);
            }
        }
        BLog.e("  11  " + (bean == null));
        if (bean != null) {
            if (bean.getStatus().equals("1")) {//请求
                createNotification(context, "您有一条视频请求", null);
                BLog.e(" LfActivityManager.getInstance().getCurrentActivity()=" + (LfActivityManager.getInstance().getCurrentActivity() != null ? false : true));
                if (LfActivityManager.getInstance().getCurrentActivity() != null) {
                    String name = LfActivityManager.getInstance().getCurrentActivity().getClass().getSimpleName();
                    BLog.e("  name=" + name);
                    if (name.equals("VideoIntercomByJkActivity")) {
                        LoveBus.getLovelySeat().post(new VideoLiveEvent(content));
                    } else {
                        Intent intent = new Intent(context, RemoteVideoReQuestActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("Content", content);
                        context.startActivity(intent);
                    }
                }

            } else {
                LoveBus.getLovelySeat().post(new VideoLiveEvent(content));
            }
        }
    }

    /**
     * Checks only the first and last characters, e.g. {"a":1} passes while the same text with a
     * leading space does not; it does not validate the JSON, which is why callers still catch
     * parse errors.
     */
    private boolean pasreJson(String content) {
        if (content.startsWith("{") && content.endsWith("}")) {
            return true;
        }
        return false;
    }

    /**
     * Opens at most one popup. Nothing happens while DoorGuardStatus reports one showing, when the
     * stored user has no CustLoginVo, or when the screen is locked and the lockwindows setting is
     * not on. It reads the setting field, so it depends on onReceive having run first. Door-bell
     * content is parsed as DoorMsgBean and car-lock content as LicenseBean; the other types pass
     * the content through as an extra.
     */
    private void checkDoorGuard(Context context, String content, int type) {
        if (!DoorGuardStatus.getInstance().isShowing()) {
            LoginUserExtVo userExtVo = PreferencesProvider.getUserInfo();
            if (userExtVo.getCustLoginVo() != null) {
                KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                if (AppSettingInfo.STATUS_ON.equals(setting.getLockwindows()) || !mKeyguardManager.inKeyguardRestrictedInputMode()) {
                    if (type == DOORBELL_OPEN_REQUEST) {
                        Gson gson = new Gson();
                        DoorMsgBean bean = gson.fromJson(content, DoorMsgBean.class);
                        Intent intent = new Intent(context, TranslucentActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("NOTIFY_ID", DOOR_NOTIFY_ID);
                        intent.putExtra("DEV_UID", bean.getCamerasn());
                        // The nickname extra is always the fixed string Camara.
                        intent.putExtra("DEV_NICK_NAME", "Camara");
                        intent.putExtra("DEV_ID", bean.getGuardDeviceId());
                        context.startActivity(intent);
                    } else if (type == CAR_LOCK_NOTICE) {
                        Gson gson = new Gson();
                        LicenseBean bean = gson.fromJson(content, LicenseBean.class);
                        Intent intent = new Intent(context, TranslucentParkingLotActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("NLICENSE", bean.getLicense());
                        context.startActivity(intent);
                    } else if (type == MORNING_CALL) {
                        Intent intent = new Intent(context, MoriningCallWindowActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("CONTENT", content);
                        context.startActivity(intent);
                    } else if (type == LOCK_WARN) {
                        Intent intent = new Intent(context, FingerprintLockActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("CONTENT", content);
                        context.startActivity(intent);
                    } else if (type == ALARM) {
                        // Alarms read the settings fresh from preferences and return before
                        // voiceRemind when the alarm-dialog display setting is not on.
                        if (!AppSettingInfo.STATUS_ON.equals(PreferencesProvider.getSetting(context).getDisplayAlarmDialog())) {
                            return;
                        }
                        Intent intent = new Intent(context, AlarmPopActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("content", content);
                        context.startActivity(intent);
                    }
                    // Runs for every type that reaches this point, after its activity has been
                    // started.
                    voiceRemind(context);
                }
            }
        }
    }

    private void pressDailogButton() {
        openDoorDialog = null;
        LfActivityManager.getInstance().getCurrentActivity().finishActivity();
        mNotificationManager.cancel(DOOR_NOTIFY_ID);
    }

    /**
     * Looks up a per-user flag in the UPLOAD_STATUS preferences under the user id followed by
     * markString, e.g. user 42 with mark "_sound" reads key "42_sound"; it returns "1" when there
     * is no stored user or no stored value.
     */
    public static String getNewMessageMarkString(Context context, String markString) {
        SharedPreferences sp = context.getSharedPreferences("UPLOAD_STATUS", Context.MODE_PRIVATE);
        LoginUserExtVo userExtVo = PreferencesProvider.getUserInfo();
        String sound = "1";
        if (userExtVo != null) {
            String userId = userExtVo.getUserId();
            sound = sp.getString(userId + markString, "1");
        }
        return sound;
    }

    /**
     * Builds an auto-cancelling notification titled with msg. Sound and vibration are added only
     * when the matching settings equal STATUS_ON, and with neither of them setDefaults is not
     * called. It reads the setting field, so onReceive must have set it.
     */
    public void createNotification(Context context, String msg, @Nullable PendingIntent pendingIntent) {
        BLog.e("--handlePageAction>");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.icon_launch_small).setContentTitle(msg)
                .setWhen(System.currentTimeMillis()).setAutoCancel(true).setTicker(msg);
        int flag = 0;
        if (AppSettingInfo.STATUS_ON.equals(setting.getSound())) {
            flag |= NotificationCompat.DEFAULT_SOUND; // 默认声音
        }
        if (AppSettingInfo.STATUS_ON.equals(setting.getWaves())) {
            flag |= NotificationCompat.DEFAULT_VIBRATE; // 默认振动
        }
        if (flag != 0) {
            builder.setDefaults(flag);
        }
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        } else {
            // Without a given target, a PendingIntent over an empty Intent is still set as the
            // content intent.
            builder.setContentIntent(PendingIntent.getActivity(context, 1, new Intent(), 16));
        }
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the current time truncated to int, so notifications posted in different
        // milliseconds stack rather than replace each other.
        mNotificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Does nothing unless the logout setting is STATUS_ON, which is stricter than onReceive, where
     * a current activity is also enough. The target notification screen and its parent back stack
     * are chosen from the app_oemcode string resource, with NotificationActivity as the default.
     */
    public void handlePageAction(Context context, GetuiMsgBean msg, boolean isSetIntent) {
        BLog.e("-----生成下拉栏 消息提醒---->");
        if (AppSettingInfo.STATUS_ON.equals(setting.getLogout())) {
            Intent intent;
            if ("shunkangda".equals(context.getResources().getString(R.string.app_oemcode))) {
                intent = new Intent(context, SKDNotificationActivity.class);
            } else if ("lianya".equals(context.getResources().getString(R.string.app_oemcode))) {
                intent = new Intent(context, LianYaNotificationActivity.class);
            } else if ("gswl".equals(context.getResources().getString(R.string.app_oemcode))) {
                intent = new Intent(context, GSWLNotifcationActivity.class);
            } else {
                intent = new Intent(context, NotificationActivity.class);
            }
            String action = msg.getAction();
            String title = msg.getTitle();
            if (title == null) {
                title = "";
            }
            String url = msg.getPageUrl();
            if (url == null) {
                url = "";
            }
            // Relative page URLs get a fixed base chosen by app_oemcode put in front; a null URL
            // becomes empty and so resolves to the base alone.
            if (!url.startsWith("http")) {
                if ("gswl".equals(context.getResources().getString(R.string.app_oemcode))) {
                    url = "https://h5.example/gs-hybird/" + url;
                } else {
                    url = "https://zhwy.example/zhwy-hybrid" + url;
                }
            }
            intent.putExtra("action", action);
            String type = ActionHelper.WebType(action);
            intent.putExtra("type", type);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            // A distinct request code per notification keeps FLAG_UPDATE_CURRENT from overwriting
            // the extras of an earlier notification that is still pending.
            int requestCode = (int) SystemClock.uptimeMillis();//按时间生成请求码
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

            // Adds the parent chain declared for the chosen activity, so Back from it leads up
            // that chain rather than straight out of the app.
            if ("shunkangda".equals(context.getResources().getString(R.string.app_oemcode))) {
                stackBuilder.addParentStack(SKDNotificationActivity.class);
            } else if ("lianya".equals(context.getResources().getString(R.string.app_oemcode))) {
                stackBuilder.addParentStack(LianYaNotificationActivity.class);
            } else if ("gswl".equals(context.getResources().getString(R.string.app_oemcode))) {
                stackBuilder.addParentStack(GSWLNotifcationActivity.class);
            } else {
                stackBuilder.addParentStack(NotificationActivity.class);
            }

            stackBuilder.addNextIntent(intent);
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
            // The notification shows the message content as its title; the built PendingIntent is
            // used only when isSetIntent is true, and otherwise createNotification supplies its
            // empty one.
            createNotification(context, msg.getContent(), isSetIntent ? pendingIntent : null);
        }
    }

}
