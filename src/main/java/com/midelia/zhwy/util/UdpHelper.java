/*
 * Talks to a set-top box over UDP: short text commands go out from a socket bound to port 43708,
 * and a long-running receiver thread listens on port 43608 for replies. Sending "qip" arms a
 * one-second timer that reports "1","1" to the BoxIdRequirtListener, and a matching "rip" reply
 * cancels it and reports the reply text and box IP instead, also posting it on the event bus.
 * Sends are serialized on lock, replies are filtered by the FamilyId from the last two-argument
 * sendThread call, and the target is the setControlIp address or a broadcast when none is set.
 */
package com.midelia.zhwy.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.selrorel.lib.core.LoveBus;
import com.midelia.zhwy.event.UdpReceiveEvent;
import com.midelia.zhwy.event.VoiceControlReceiveEvent;
import com.midelia.zhwy.vo.SearchDev;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UdpHelper {
    private static final int CLIENT_PORT = 43608;//接收返回报文的端口
    public static final String RXTXT = "rxftxt";//语音控制 rxftxt
    private static String LOG_TAG = "WifiBroadcastActivity";
    public static final int DEFAULT_PORT = 43708;//向指定设备发送指令的端口
    /**
     * Length of the initial empty packet only; setData replaces that buffer, so outgoing commands
     * are not limited to 40 bytes.
     */
    private static final int MAX_DATA_PACKET_LENGTH = 40;
    private static UdpHelper udpHelper;
    /**
     * Pending one-second timeout from a "qip" send; replaced by each new "qip" and cancelled by a
     * matching reply.
     */
    private Subscription udp;
    private volatile boolean start = true;
    private Object lock = new Object();
    private volatile String address = null;
    private byte[] buffer = new byte[MAX_DATA_PACKET_LENGTH];
    private boolean toShow = false;
    private Context context;
    private boolean isSend = false;
    private String[] cmdDatas;
    /**
     * Substring a "rip" reply must contain; while it is empty every "rip" reply matches, since any
     * string contains the empty string.
     */
    private String FamilyId = "";
    private boolean IsTimeOut = true;
    private BoxIdRequirtListener boxIdRequirtListener;
    private BroadCastUdp broadCastUdp;

    /**
     * Starts the receiver and registers on the event bus once, when the singleton is first built;
     * the context is kept for toasts.
     */
    private UdpHelper(Context context) {

        this.context = context;
        this.startReadThread();
        LoveBus.getLovelySeat().register(this);
    }

    /**
     * Lazily creates the single instance; later calls ignore their context argument.
     */
    public static UdpHelper getInstance(Context context) {
        if (udpHelper == null) {

            udpHelper = new UdpHelper(context);
        }

        return udpHelper;
    }

    public void startReadThread() {
        UdpReceiver thread = new UdpReceiver();
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    /**
     * Udp发送方法
     *
     * @param result 发送的数据
     */
    public void sendThread(String FamilyId, String result) {
        // Set before the thread starts so the receiver filters replies by this family.
        this.FamilyId = FamilyId;
        new BroadCastUdp(result).start();
    }

    public void sendThread(String result) {

        new BroadCastUdp(result).start();
    }

    public void setControlIp(String address) {
        this.address = address;
    }

    public void setBoxIdRequirtListener(BoxIdRequirtListener boxIdRequirtListener) {
        this.boxIdRequirtListener = boxIdRequirtListener;
    }

    public interface BoxIdRequirtListener {
        void requirt(String data, String ip);
    }

    public class BroadCastUdp extends Thread {
        private String dataString;
        private DatagramSocket udpSocket;

        public BroadCastUdp(String result) {

            this.dataString = result;
        }

        public void run() {
            DatagramPacket dataPacket = null;
            // Holding lock means only one send at a time from this instance binds DEFAULT_PORT, so
            // overlapping sends do not clash on the bind.
            synchronized (lock) {
                try {
                    if (this.dataString.equals("qip")) {
                        if (udp != null) {
                            udp.unsubscribe();
                        }
                        // Unless a matching reply cancels it within one second, the listener is
                        // told "1","1" on the main thread.
                        udp = Observable.timer(1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(s -> {
                                    if (boxIdRequirtListener != null) {
                                        boxIdRequirtListener.requirt("1", "1");
                                    }
                                }, e -> e.printStackTrace());
                    }
                    // The socket binds the same port it sends to; if the bind fails udpSocket
                    // stays null and the second block skips sending.
                    udpSocket = new DatagramSocket(DEFAULT_PORT);//创建一个DatagramSocket对象，并指定一个端口号
                    dataPacket = new DatagramPacket(buffer, MAX_DATA_PACKET_LENGTH);//创建一个空的DatagramPacket对象

                    byte[] data = this.dataString.getBytes();

                    dataPacket.setData(data);//设置发送的数据
                    dataPacket.setLength(data.length);//设置发送的数据的大小
                    dataPacket.setPort(DEFAULT_PORT);//设置发送的端口号

                    InetAddress addr;
                    // With no known box address the command is broadcast to the whole local
                    // network.
                    if (UdpHelper.this.address == null || UdpHelper.this.address.isEmpty()) {
                        addr = InetAddress.getByName("255.255.255.255");//设置发送的地址
                        UdpHelper.this.showToast("正在获取盒子ip");
                    } else {
                        addr = InetAddress.getByName(UdpHelper.this.address);

                    }
                    // the server setting zhwy.server points the box at that host, on the server's port
                    HttpUrl server = HttpUrl.parse(String.valueOf(System.getProperty(ServerRedirectInterceptor.SERVER_PROPERTY)));
                    // When the property is unset String.valueOf gives "null", which HttpUrl.parse
                    // rejects with null, so the normal address and port stay in effect.
                    if (server != null) {
                        addr = InetAddress.getByName(server.host());
                        dataPacket.setPort(server.port());
                    }
                    System.out.println("发给：" + addr.getHostAddress().toString());
                    dataPacket.setAddress(addr);
                } catch (Exception e) {
                    //出错
                    UdpHelper.this.showToast(e.toString());
                    Log.e(LOG_TAG, e.toString());
                }

                try {
                    // Setup failures are caught above, so this only sends when a socket was
                    // created; the finally block closes it even if send throws.
                    if (udpSocket != null) {
                        udpSocket.send(dataPacket);
                        System.out.println("已发送：" + new String(dataPacket.getData()));
                        udpSocket.close();
                        System.out.println("关闭。");
                    }
                } catch (Exception e) {
                    UdpHelper.this.showToast(e.toString());
                    System.out.println("error：" + e.toString());
                } finally {
                    if (udpSocket != null) {
                        udpSocket.close();
                    }
                }

            }
        }
    }

    private class UdpReceiver extends Thread {
        public void run() {
            DatagramSocket ds = null;
            DatagramPacket dp = null;
            // Datagrams longer than 1024 bytes are cut to this buffer.
            byte[] dataRecv = new byte[1024];
            System.out.println("UdpReceiver started >>>>>");
            try {
                ds = new DatagramSocket(CLIENT_PORT);
                dp = new DatagramPacket(dataRecv, dataRecv.length);
            } catch (SocketException e) {
                e.printStackTrace();
            }
            // A failed bind leaves ds null and the loop returns on its first pass; otherwise
            // receive blocks until a datagram arrives, and errors are printed while the loop
            // carries on.
            while (UdpHelper.this.start) {
                try {
                    System.out.println("接收ing");
                    if (ds == null) {
                        return;
                    }
                    ds.receive(dp);
                    System.out.println("接收done");
                    if (dp.getAddress() != null) {
                        String codeString = new String(dataRecv, 0, dp.getLength());
                        String boxIp = dp.getAddress().toString().substring(1);

                        // The checks below are independent, so one datagram can trigger several of
                        // them.
                        if (codeString.contains("rip") && codeString.contains(FamilyId)) {//家庭ip
                            // a reply arrived, so cancel the pending timeout
                            if (UdpHelper.this.udp != null && !UdpHelper.this.udp.isUnsubscribed()) {
                                UdpHelper.this.udp.unsubscribe();
                            }

                            SearchDev dev = new SearchDev(codeString, boxIp);
                            String data = Beans.toJson(dev);
                            LoveBus.getLovelySeat().post(new UdpReceiveEvent(data));
                            if (boxIdRequirtListener != null) {
                                boxIdRequirtListener.requirt(codeString, boxIp);
                            }
                        }
                        if (codeString.contains(RXTXT)) {//语音控制
                            LoveBus.getLovelySeat().post(new VoiceControlReceiveEvent(codeString));
                        }
                        // A "usbs" message reaches the listener with no family filter and without
                        // cancelling the timeout.
                        if (codeString.contains("usbs")) {
                            if (boxIdRequirtListener != null) {
                                boxIdRequirtListener.requirt(codeString, boxIp);
                            }
                        }

                        System.out.println("recv:" + codeString + " from:" + boxIp);
                    }

                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ds != null) {
                ds.close();
            }
            System.out.println("recv:close");
        }
    }

    /**
     * Toasts are posted through handler only when toShow is true; otherwise the message is just
     * logged.
     */
    public void showToast(final String message) {
        if (this.toShow) {
            handler.post(new Runnable() {
                public void run() {
                    Toast.makeText(UdpHelper.this.context, "" + message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Log.d("toast", "showToast: " + message);
        }

    }

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that creates the
     * singleton, and posted toasts run there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

        }
    };

    /**
     * 检测是否发现盒子IP
     */
    public boolean checkIsConnect() {

        // With no address yet this sends "dip", which goes out as a broadcast since address is
        // empty. The result reflects the address at call time, not a reply to that send, because
        // address only changes through setControlIp.
        if (TextUtils.isEmpty(address)) {
            sendThread("dip");
        }
        return !TextUtils.isEmpty(address);
    }
}
