/*
 * Connects page-side bridge calls to native code by turning each named call into an event object
 * and posting it on the bus that LoveBus.getLovelySeat() returns. buildHandlers registers every
 * name on one BridgeWebView, and all but two go through on, which pairs a name with an EventMaker,
 * usually an event constructor. When the page calls a name, the bridge hands over its data string
 * and callback function, and the maker builds the event. The bus handler for that event can then
 * answer through the function. Registration has to happen before the page calls any name.
 */
package com.selrorel.lib.webapi;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.midelia.lib.bell.event.OpenDoorActionHandlerEvent;
import com.midelia.lib.bell.event.OpenDoorDetailHandlerEvent;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.event.*;

/**
 * Registers the app's handlers on a page's bridge; each handler posts its event on LoveBus, where
 * CommonEventHandler answers it through the event's function. A page calls
 * WebViewJavascriptBridge.callHandler(name, data, callback) with one of these names:
 *   loading                  "true" / "false"
 *   getDevice                (no data)
 *   action                   ActionBridgeHandlerEvent
 *   actionNative             ActionNativeBridgeHandlerEvent
 *   selectPhoto              SelectPhotoBridgeHandlerEvent
 *   uploadPhoto              UploadPhotoBridgeHandlerEvent
 *   scanQRCode               ScanQRCodeBridgeHandlerEvent
 *   setTitle                 SetTitleBridgeHandlerEvent
 *   payAction                PayActionBridgeHandlerEvent
 *   payParkingAction         PayParkingActionBridgeHandlerEvent
 *   payTenement              PayTenementBridgeHandlerEvent
 *   getBleMsg                GetBleMsgEvent
 *   sendBleMsg               SendBleMsgEvent
 *   getIbeaconInfo           GetIbeaconInfoEvent
 *   getLocation              GetLocationEvent
 *   getMobileId              GetMobileIdEvent
 *   copyDoorPwd              CopyDoorPwdEvent
 *   shareDoorPwd             ShareDoorPwdEvent
 *   monitorDev               MonitorDevEvent
 *   jumpHistory              JumpHistoryHandleEvent
 *   goBloodSugar             GoBloodSugarHandlerEvent
 *   goUricAcid               GoUricAcidHandlerEvent
 *   goCholestenone           GoCholestenoneHandlerEvent
 *   goBluetoothPair          GoBluetoothPairHandlerEvent
 *   goHistoricalTrajectory   GoHistoricalTrajectoryHandlerEvent
 *   goRemoteVideo            GoRemoteVideoHandlerEvent
 *   getAppInfo               GetAppInfoBridgeHandlerEvent
 *   currentFamily            CurrentFamilyBridgeHandlerEvent
 *   dial                     DialBridgeHandlerEvent
 *   homeFurnishingControl    HomeFurnishingControlBridgeHandlerEvent
 *   homeSceneControl         HomeSceneControlBridgeHandlerEvent
 *   roomVideo                RoomVideoHandlerEvent
 *   leaveMessage             LeaveMessageHandlerEvent
 *   getOpenDoorPwd           GetOpenDoorPwdBridgeHandlerEvent
 *   getOffLineCache          GetOffLineCacheBridgeHandlerEvent
 *   setOffLineCache          SetOffLineCacheBridgeHandlerEvent
 *   choiceTabbarTag          ChoiceTabbarTagEvent
 *   setCurrentFamily         SetCurrentFamilyEvent
 *   mediaRecordStart         MediaRecordStartEvent
 *   mediaRecordCease         MediaRecordCeaseEvent
 *   mediaRecordUpLoad        MediaRecordUpLoadEvent
 *   mediaRecordRecording     MediaRecordRecordingEvent
 *   mediaRecordPlayCease     MediaRecordPlayCeaseEvent
 *   mediaRecordContinuePlay  MediaRecordContinuePlayEvent
 *   mediaRecordStopPlay      MediaRecordStopPlayEvent
 *   openDoorDetail           OpenDoorDetailHandlerEvent (data: the door device id)
 *   openDoorAction           OpenDoorActionHandlerEvent (data: the door device id)
 * The data is the page's string; where an event has getters, it is a JSON object with those
 * fields (action: url, title, type; actionNative: viewCode; setTitle: title; selectPhoto:
 * functionName, count, edit; uploadPhoto: imgUrls; monitorDev: brandId, sn, deviceName,
 * deviceGlobalId, familyId, cmd; goHistoricalTrajectory: id).
 */
public class HandlerFactory {

    /**
     * Builds one event from a call: the view it came from, the page's data string and the
     * callback. Any constructor taking (BridgeWebView, String, CallBackFunction), or compatible
     * types, fits as ClassName::new, so a new event class needs such a constructor to be
     * registered through on.
     */
    interface EventMaker {
        Object make(BridgeWebView webView, String data, CallBackFunction function);
    }

    /**
     * Registers every name on the given view; call it once per view before its page runs, because
     * only registered names reach native code.
     */
    public static void buildHandlers(BridgeWebView webView) {
        // Registered directly because it converts the data: Boolean.parseBoolean gives true only
        // for "true" in any letter case, so "false", "1" or null all give false.
        webView.registerHandler("loading", (data, function) ->
                LoveBus.getLovelySeat().post(new LoadingBridgeHandlerEvent(Boolean.parseBoolean(data), function)));
        // Also registered directly: the page's data is ignored, and the event gets the view and
        // the callback through a two-argument constructor that does not fit EventMaker.
        webView.registerHandler("getDevice", (data, function) ->
                LoveBus.getLovelySeat().post(new GetDeviceBridgeHandlerEvent(webView, function)));
        // From here on, each event constructor takes (view, data, function) in that order. The
        // handlers differ only in name, so each name string must match what the page passes to
        // callHandler exactly, letter case included.
        on(webView, "action", ActionBridgeHandlerEvent::new);
        on(webView, "actionNative", ActionNativeBridgeHandlerEvent::new);
        on(webView, "selectPhoto", SelectPhotoBridgeHandlerEvent::new);
        on(webView, "uploadPhoto", UploadPhotoBridgeHandlerEvent::new);
        on(webView, "scanQRCode", ScanQRCodeBridgeHandlerEvent::new);
        on(webView, "setTitle", SetTitleBridgeHandlerEvent::new);
        on(webView, "payAction", PayActionBridgeHandlerEvent::new);
        on(webView, "payParkingAction", PayParkingActionBridgeHandlerEvent::new);
        on(webView, "payTenement", PayTenementBridgeHandlerEvent::new);
        on(webView, "getBleMsg", GetBleMsgEvent::new);
        on(webView, "sendBleMsg", SendBleMsgEvent::new);
        on(webView, "getIbeaconInfo", GetIbeaconInfoEvent::new);
        on(webView, "getLocation", GetLocationEvent::new);
        on(webView, "getMobileId", GetMobileIdEvent::new);
        on(webView, "copyDoorPwd", CopyDoorPwdEvent::new);
        on(webView, "shareDoorPwd", ShareDoorPwdEvent::new);
        on(webView, "monitorDev", MonitorDevEvent::new);
        on(webView, "jumpHistory", JumpHistoryHandleEvent::new);
        on(webView, "goBloodSugar", GoBloodSugarHandlerEvent::new);
        on(webView, "goUricAcid", GoUricAcidHandlerEvent::new);
        on(webView, "goCholestenone", GoCholestenoneHandlerEvent::new);
        on(webView, "goBluetoothPair", GoBluetoothPairHandlerEvent::new);
        on(webView, "goHistoricalTrajectory", GoHistoricalTrajectoryHandlerEvent::new);
        on(webView, "goRemoteVideo", GoRemoteVideoHandlerEvent::new);
        on(webView, "getAppInfo", GetAppInfoBridgeHandlerEvent::new);
        on(webView, "currentFamily", CurrentFamilyBridgeHandlerEvent::new);
        on(webView, "dial", DialBridgeHandlerEvent::new);
        on(webView, "homeFurnishingControl", HomeFurnishingControlBridgeHandlerEvent::new);
        on(webView, "homeSceneControl", HomeSceneControlBridgeHandlerEvent::new);
        on(webView, "roomVideo", RoomVideoHandlerEvent::new);
        on(webView, "leaveMessage", LeaveMessageHandlerEvent::new);
        on(webView, "getOpenDoorPwd", GetOpenDoorPwdBridgeHandlerEvent::new);
        on(webView, "getOffLineCache", GetOffLineCacheBridgeHandlerEvent::new);
        on(webView, "setOffLineCache", SetOffLineCacheBridgeHandlerEvent::new);
        on(webView, "choiceTabbarTag", ChoiceTabbarTagEvent::new);
        on(webView, "setCurrentFamily", SetCurrentFamilyEvent::new);
        // Each media-record step has its own name and event class, so adding a step needs a new
        // class and a line here.
        on(webView, "mediaRecordStart", MediaRecordStartEvent::new);
        on(webView, "mediaRecordCease", MediaRecordCeaseEvent::new);
        on(webView, "mediaRecordUpLoad", MediaRecordUpLoadEvent::new);
        on(webView, "mediaRecordRecording", MediaRecordRecordingEvent::new);
        on(webView, "mediaRecordPlayCease", MediaRecordPlayCeaseEvent::new);
        on(webView, "mediaRecordContinuePlay", MediaRecordContinuePlayEvent::new);
        on(webView, "mediaRecordStopPlay", MediaRecordStopPlayEvent::new);
        // These two lambdas drop the view and the callback and pass only the data string, so these
        // events cannot answer the page's callback.
        on(webView, "openDoorDetail", (view, data, function) -> new OpenDoorDetailHandlerEvent(data));
        on(webView, "openDoorAction", (view, data, function) -> new OpenDoorActionHandlerEvent(data));
    }

    /**
     * Shared registration: the lambda captures webView and maker, and on each call it builds a
     * fresh event and posts it. The lambda itself returns nothing, so any reply travels through
     * the function carried in the event.
     */
    private static void on(BridgeWebView webView, String name, EventMaker maker) {
        webView.registerHandler(name, (data, function) -> LoveBus.getLovelySeat().post(maker.make(webView, data, function)));
    }
}
