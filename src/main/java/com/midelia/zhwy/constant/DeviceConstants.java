/*
 * Holds device-related codes as string constants, grouped into nested interfaces whose fields are
 * implicitly public static final. Most codes are numeric strings such as "0" and "1", so they must
 * be compared with equals rather than as numbers. The actionName map turns DeviceAction codes into
 * Chinese labels and is filled once by the static block when the class is first loaded.
 */
package com.midelia.zhwy.constant;

import java.util.HashMap;
import java.util.Map;

public class DeviceConstants {
    /**
     * Not final, so any caller can reassign this shared default.
     */
    public static String DEFAULT_REG_USER = "0";
    /**
     * Private, so the class is never instantiated and callers use only its static members.
     */
    private DeviceConstants(){

    }


    /**
     * A plain mutable HashMap shared by all callers. Only seven of the nine DeviceAction codes get
     * a label; PAUSE ("2") and DYNAMIC_CHANGE ("6") are absent, so get returns null for them.
     */
    public static Map<String,String> actionName = new HashMap<>();
    static {
        actionName.put(DeviceAction.OFF, "关闭");
        actionName.put(DeviceAction.ON, "打开");
        actionName.put(DeviceAction.STOP, "停止");
        actionName.put(DeviceAction.TURN_UP, "调高");
        actionName.put(DeviceAction.TURN_DOWN, "调低");
        actionName.put(DeviceAction.LEFT_KEY, "向左");
        actionName.put(DeviceAction.RIGHT_KEY, "向右");
    }
    /**
     * 设备的状态
     */
    public interface Status{
        // 正常
        String NORMAL = "0";
        // 删除
        String DELETED = "1";
    }

    /**
     * 设备运行状态
     */
    public interface RunStatus {
        // 正常
        String NORMAL = "0";
        // 异常
        String ABNORMAL = "1";
    }

    /**
     * Yes and no flags encoded as "1" and "0".
     */
    public interface Exotic {
        String YES = "1";
        String NO = "0";
    }

    //是否激活
    public interface ActivateStatus {
        String ACTIVITED = "1";
        String UNACTIVITE = "0";
    }

    /**
     * Unlike the other pairs here, these codes are "1" and "2", with no "0" value.
     */
    public interface AuthType {
        String INVITED = "1";
        String APPLY = "2";
    }

    public interface ControlStatus {
        String CONTROLLABLE = "1";
        String UNCONTROLLABLE = "0";
    }

    /**
     * 设备分类
     */
    public interface Category{
        /**
         * The only category defined.
         */
        String HOME_CONTROL = "H";
    }

    /**
     * 设备的具体类型
     */
    public interface Type {
        /**
         * Most values equal their constant names. Near-duplicates such as AIR_CONDITION and
         * AIR_CONDITIONER, or CURTAIN and CURTAIN_MOTOR, are distinct strings and never match each
         * other.
         */
        String SOCKET = "SOCKET";

        /**
         * 摄像头
         */
        String CAMERA = "CAMERA";
        /**
         * 门锁
         */
        String DOORLOCK = "DOORLOCK";
        /**
         * 门卫
         */
        String GUARD = "GUARD";
        //门禁
        String BARRIER4C = "BARRIER4C";
        String BARRIER4P = "BARRIER4P";
        //门锁
        String FINGERPRINT_LOCK = "FINGERPRINT_LOCK";
        //灯
        String LAMP = "LAMP";
        String RECEIVER = "RECEIVER";
        /**
         * 电视盒子
         */
        String TVBOX = "TVBOX";
        String LITRE_FALL = "LITRE_FALL";
        String TABLELAMP = "TABLELAMP";

        String WALL_LAMP = "WALL_LAMP";
        String WALL_LAMP_SWITCH = "WALL_LAMP_SWITCH";
        String LIGHT_STRIP_SOCKET = "LIGHT_STRIP_SOCKET";
        String LIGHT_STRIP_SWITCH = "LIGHT_STRIP_SWITCH";
        String MODULATOR_TUBE_SWITCH = "MODULATOR_TUBE_SWITCH";

        // 风扇
        String ELECTRIC_FAN_SWITCH = "ELECTRIC_FAN_SWITCH";
        String ELECTRIC_FAN_SOCKET = "ELECTRIC_FAN_SOCKET";
        //风阀
        String VENTILATOR_SWITCH = "VENTILATOR_SWITCH";
        String VENTILATOR_SOCKET = "VENTILATOR_SOCKET";

        /*窗帘电机*/
        String CURTAIN = "CURTAIN";
        String CURTAIN_MOTOR = "CURTAIN_MOTOR";

        /*MIRROR LIGHT 镜前灯*/
        String MIRROR_LIGHT_SOCKET = "MIRROR_LIGHT_SOCKET";
        String MIRROR_LIGHT_SWITCH = "MIRROR_LIGHT_SWITCH";

        /*CEILING LAMP吸顶灯*/
        String CEILING_LAMP = "CEILING_LAMP";
        String CEILING_LAMP_SWITCH = "CEILING_LAMP_SWITCH";

        /*DROP LAMP吊灯*/
        String DROPLIGHT = "DROPLIGHT";
        String DROPLIGHT_SWITCH = "DROPLIGHT_SWITCH";

        String AIR_CONDITION = "AIR_CONDITION";
        String AIR_CONDITIONER = "AIR_CONDITIONER";

        String TABLELAMP_SOCKET = "TABLELAMP_SOCKET";

        String FLOORLIGHT_SWITCH = "FLOORLIGHT_SWITCH";
        String FLOORLIGHT_SOCKET = "FLOORLIGHT_SOCKET";
        String FLOORLIGHT = "FLOORLIGHT";

        String RANGE_HOOD = "RANGE_HOOD";
        /**
         * 可调色温灯
         */
        String ADJUST_LIGHT_COLOR = "ADJUST_LIGHT_COLOR";

        String SWITCH = "SWITCH";

        /**
         * The numbered variants are separate values from SWITCH and SOCKET, so a check for the
         * base value does not match them.
         */
        String SWITCH01 = "SWITCH01";
        String SWITCH02 = "SWITCH02";
        String SWITCH03 = "SWITCH03";
        String SOCKET_XIAOMI = "SOCKET_XIAOMI";
        String SOCKET01 = "SOCKET01";
        String SOCKET02 = "SOCKET02";
        String SOCKET03 = "SOCKET03";

        String HEALTH001 = "HEALTH001";
        String HEALTH002 = "HEALTH002";
        String HEALTH003 = "HEALTH003";
        String HEALTH004 = "HEALTH004";
        String HEALTH005 = "HEALTH005";
        String HEALTH007 = "HEALTH007";

        String SCENE_PANEL = "SCENE_PANEL";
        String SCENE_PANEL_EIGHT = "SCENE_PANEL_EIGHT";
        String SCENE_PANEL_THREE = "SCENE_PANEL_THREE";
        String SCENE_PANEL_SEVEN = "SCENE_PANEL_SEVEN";

        String INF_FORWARD = "INF_FORWARD";
        String INFRARED = "INFRARED";

        String INF_THERMOMETER = "INF_THERMOMETER";
        String INF_MOISTMETER = "INF_MOISTMETER";

        /**
         * The value adds a _TYPE suffix that the constant name lacks, so matching on the name text
         * would fail.
         */
        String DIMMING_LAMP = "DIMMING_LAMP_TYPE";
        String SEVEN_KEY = "SEVEN_KEY";

        String TV = "TV";

        String LEAVES_SHADE = "LEAVES_SHADE";
    }

    /**
     * 设备控制指令
     */
    public interface DeviceAction {
        /**
         * Command codes are the strings "0" to "8"; PAUSE ("2") and STOP ("3") are separate
         * commands.
         */
        String OFF = "0";
        String ON = "1";
        String PAUSE="2";//暂停
        String STOP = "3";
        String TURN_UP = "4";//调高
        String TURN_DOWN = "5";//调低
        String DYNAMIC_CHANGE = "6";
        String LEFT_KEY = "7";
        String RIGHT_KEY = "8";
    }

    /**
     * 设备返回属性字段解释（部分摘录）
     */
    public interface Attribute{
        // 移动设备ClientId
        String CLIENT_ID = "CLIENT_ID";
        // 摄像头uid
        String CAMERA_UID = "CAMERA_UID";
        // 摄像头密码
        String PASSWORD = "PASSWORD";
        // 有线mac地址
        String WIRED_MAC = "WIRED_MAC";
        // 无线mac地址
        String WIRELESS_MAC = "WIRELESS_MAC";
        // 关联tvbox mac地址
        String ASSOCIATED_TVBOX_MAC = "ASSOCIATED_TVBOX_MAC";

        // 硬件型号
        String HARDWARE = "HARDWARE";
        // 软件版本
        String SOFTWARE = "SOFTWARE";
        // 视频接口类型
        String INTERFACE_TYPE = "INTERFACE_TYPE";
        // 集成方式
        String USE_TYPE = "USE_TYPE";

        // 具体状态参数
        String DETAIL_PARAM = "DETAIL_PARAM";
    }

}
