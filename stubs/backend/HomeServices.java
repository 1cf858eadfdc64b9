// Part of the replacement server: the endpoints the web pages' calls reach (photo uploads, doors, the family's devices, payments, the check-in queue, scanned forms) and the home box on the LAN, a UDP stand-in on loopback that also recognises what is said near it.
package backend;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State and answers for the pages' calls. The home box listens for UDP on 127.0.0.1 at the
 * server's port number (the app's box address follows zhwy.server) and answers on the app's
 * reply port 43608: "qip" with {"udpType":"rip","data":{"familyId"}}, "scene:<cmd>_<custGlobalId>"
 * with {"udpType":"usbs","usbStatus":"0"}, anything else with {"udpType":"ecmd"}.
 */
public class HomeServices {

    private static final int APP_REPLY_PORT = 43608;

    private final ReplacementServer server;
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> charges = new LinkedHashMap<>();
    private final List<String> doorLog = new ArrayList<>();
    private final Map<String, List<String>> checkinQueues = new HashMap<>();
    private final Map<String, Integer> servedInQueue = new HashMap<>();
    private final List<String> boxLog = new ArrayList<>();
    private String boxFamilyId;
    private String heard;
    private boolean listening;
    private DatagramSocket box;
    private int seq;

    HomeServices(ReplacementServer server) {
        this.server = server;
    }

    // ---- test-facing state ----

    /** Puts a home box in that family's home; from then on it answers on the LAN. */
    public synchronized void installBox(String familyId) {
        boxFamilyId = familyId;
    }

    /** Words spoken near the box; it answers them when it stops listening ("rxfstart" to "rxfstop"). */
    public synchronized void say(String words) {
        heard = words;
    }

    /** Whether the box has had "rxfstart" and not yet "rxfstop". */
    public synchronized boolean listening() {
        return listening;
    }

    /** The scenes the box carried out from the LAN ("udp scene:..."). */
    public synchronized List<String> boxLog() {
        return new ArrayList<>(boxLog);
    }

    public synchronized List<String> doorLog() {
        return new ArrayList<>(doorLog);
    }

    /** The bytes uploaded to url, or null. */
    public synchronized byte[] file(String url) {
        return files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    public synchronized Map<String, Object> charge(String id) {
        return charges.get(id);
    }

    /** Serves the next number in the check-in queue of the project of the account's first property house. */
    public synchronized void serveNext(String mobile) {
        for (ReplacementServer.House h : server.accountByMobile(mobile).houses) {
            if (h.kind.equals("property")) {
                Integer now = servedInQueue.get(h.project.id);
                servedInQueue.put(h.project.id, now == null ? 1 : now + 1);
                return;
            }
        }
    }

    // ---- HTTP ----

    /** Answers path, or null when it is not one of these. Called under the server's lock. */
    synchronized Object route(String path, Map<String, String> p, byte[] body) {
        switch (path) {
            case "/common/uploadFile": return upload(body, ".jpg");
            case "/property/door/connect": return doorConnect(p);
            case "/property/door/open": return doorOpen(p);
            case "/property/familyDevices": return familyDevices(p);
            case "/property/paymentCredentials":
            case "/basic/paymentCredentials":
            case "/parkinglot/paymentCredentials": return charge(path.substring(1, path.indexOf('/', 1)), p);
            case "/property/checkinQueue": return checkinQueue(p);
            case "/api/CheckinQueue/take": return takeNumber(p);
            case "/api/visitor/sign": return visitorSign(p);
            default: return null;
        }
    }

    private Object upload(byte[] body, String suffix) {
        if (body == null || body.length == 0) {
            throw new ReplacementServer.Failure("FILE_EMPTY", "文件为空");
        }
        String name = "F" + (++seq) + suffix;
        files.put(name, body);
        return data(server.baseUrl() + "/oss/" + name);
    }

    private static String doorProject(String devId) {
        if (devId == null || !devId.matches("SN-P\\d+-1")) {
            throw new ReplacementServer.Failure("DEVICE_NOT_EXIST", "门禁设备不存在");
        }
        return devId.substring(3, devId.length() - 2);
    }

    private Object doorConnect(Map<String, String> p) {
        doorProject(p.get("devId"));
        doorLog.add("connect " + p.get("devId"));
        return ok();
    }

    private Object doorOpen(Map<String, String> p) {
        String project = doorProject(p.get("devId"));
        ReplacementServer.House h = server.houseById(p.get("householderId"));
        if (h == null || !h.project.id.equals(project)) {
            throw new ReplacementServer.Failure("NO_PERMISSION", "您没有该门禁的开门权限");
        }
        doorLog.add("open " + p.get("devId") + " by " + h.id + " type " + p.get("openType"));
        return ok();
    }

    /** The devices of the family of the account named by globalId. */
    private Object familyDevices(Map<String, String> p) {
        for (ReplacementServer.House h : server.accountByGlobalId(p.get("globalId")).houses) {
            if (h.kind.equals("family")) {
                return list(server.devicesOf(h.id));
            }
        }
        return list(new ArrayList<>());
    }

    private Object charge(String service, Map<String, String> p) {
        double amount;
        try {
            amount = Double.parseDouble(p.get("amount"));
        } catch (NumberFormatException | NullPointerException e) {
            amount = 0;
        }
        if (empty(p.get("channel")) || empty(p.get("orderNo")) || amount <= 0) {
            throw new ReplacementServer.Failure("ORDER_ERROR", "订单信息错误");
        }
        String id = "ch_" + service + (++seq);
        Map<String, Object> charge = obj("id", id, "channel", p.get("channel"), "orderNo", p.get("orderNo"),
                "amount", Math.round(amount * 100), "subject", p.get("subject"), "paid", false,
                "credential", obj("object", "credential", p.get("channel"), obj("orderInfo", "order=" + p.get("orderNo"))));
        charges.put(id, charge);
        return data(new LinkedHashMap<>(charge));
    }

    private Object takeNumber(Map<String, String> p) {
        ReplacementServer.House h = server.houseById(p.get("householderId"));
        if (h == null || !h.project.id.equals(p.get("projectId"))) {
            throw new ReplacementServer.Failure("NO_PERMISSION", "您没有权限办理入住");
        }
        List<String> queue = checkinQueues.get(h.project.id);
        if (queue == null) {
            queue = new ArrayList<>();
            checkinQueues.put(h.project.id, queue);
        }
        if (!queue.contains(p.get("userId"))) {
            queue.add(p.get("userId"));
        }
        return ok();
    }

    private Object checkinQueue(Map<String, String> p) {
        List<String> queue = checkinQueues.get(p.get("projectId"));
        int place = queue == null ? -1 : queue.indexOf(p.get("userId"));
        if (place < 0) {
            return data(null);
        }
        Integer now = servedInQueue.get(p.get("projectId"));
        int nowSeq = now == null ? 0 : now;
        return data(obj("seq", place + 1, "nowSeq", nowSeq, "number", Math.max(0, place - nowSeq)));
    }

    private Object visitorSign(Map<String, String> p) {
        if (server.houseById(p.get("householderId")) == null) {
            throw new ReplacementServer.Failure("NO_PERMISSION", "您没有权限");
        }
        doorLog.add("visitor sign by " + p.get("householderId"));
        return ok();
    }

    // ---- the home box on UDP ----

    void startBox(int port) {
        try {
            box = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread t = new Thread(() -> {
            byte[] buf = new byte[1024];
            while (!box.isClosed()) {
                try {
                    DatagramPacket in = new DatagramPacket(buf, buf.length);
                    box.receive(in);
                    String answer = boxAnswer(new String(in.getData(), 0, in.getLength(), "UTF-8"));
                    if (answer != null) {
                        byte[] out = answer.getBytes("UTF-8");
                        box.send(new DatagramPacket(out, out.length, in.getAddress(), APP_REPLY_PORT));
                    }
                } catch (SocketException e) {
                    return;
                } catch (IOException e) {
                    // drop the packet
                }
            }
        }, "home-box");
        t.setDaemon(true);
        t.start();
    }

    void stopBox() {
        if (box != null) {
            box.close();
        }
    }

    private synchronized String boxAnswer(String packet) {
        if (boxFamilyId == null) {
            return null;
        }
        if (packet.equals("qip")) {
            return "{\"udpType\":\"rip\",\"data\":{\"familyId\":\"" + boxFamilyId + "\"}}";
        }
        if (packet.startsWith("scene:") && packet.lastIndexOf('_') > 6) {
            boxLog.add("udp " + packet);
            return "{\"udpType\":\"usbs\",\"usbStatus\":\"0\"}";
        }
        if (packet.equals("rxfstart") || packet.equals("rxfstop")) {
            boolean wasListening = listening;
            listening = packet.equals("rxfstart");
            if (listening || !wasListening) {
                return null;
            }
            String text = heard;
            heard = null;
            return "{\"udpType\":\"rxftxt\",\"text\":\"" + (text == null ? "" : text) + "\"}";
        }
        return "{\"udpType\":\"ecmd\"}";
    }

    // ---- answers ----

    private static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            m.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok() {
        return obj("code", "200", "desc", "成功");
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> m = ok();
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> list(List<?> dataList) {
        Map<String, Object> m = ok();
        m.put("dataList", dataList);
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
