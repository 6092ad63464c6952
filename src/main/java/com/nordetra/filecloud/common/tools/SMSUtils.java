/*
 * Sends a text message through the default SmsManager from a lazily created singleton. sendSMS
 * returns early when no SIM is detected or the number is null or empty. Otherwise it splits the
 * text into parts and sends them with one sent-status broadcast intent.
 */
package com.nordetra.filecloud.common.tools;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import java.util.ArrayList;
import java.util.Objects;

public class SMSUtils {

    private static final String TAG = SMSUtils.class.getSimpleName();

    /**
     * The field is volatile so that getInstance's double-checked locking publishes a fully built
     * instance to other threads.
     */
    private volatile static SMSUtils INSTANCE;

    private SMSUtils() {
    }

    public static SMSUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (SMSUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SMSUtils();
                }
            }
        }
        return INSTANCE;
    }

    public final static String SMS_SEND_ACTION = "SMS_SEND_ACTION";
    public final static String SMS_DELIVERED_ACTION = "SMS_DELIVERED_ACTION ";

    public void sendSMS(Context context,String phone,String msg){
        if(!CellularUtils.isSimCard(context)){
            LogUtils.d(TAG,"未插SIM卡,不可发送短信");
            return;
        }
        // Both the empty string and null count as missing and are logged before returning.
        if(Objects.equals(phone,"")||phone==null){
            LogUtils.d(TAG,"电话号码为空.");
            return;
        }
        LogUtils.d(TAG,"发送短信:phone = %s,msg = %s ", phone, msg);
        //拆分短信为多条的管理器
        SmsManager smsManager = SmsManager.getDefault();
        //获取发送短信的广播
        PendingIntent sentPi = PendingIntent.getBroadcast(context, 1, new Intent(SMS_SEND_ACTION), PendingIntent.FLAG_UPDATE_CURRENT);
        //短信内容
        ArrayList<String> Msgs = smsManager.divideMessage(msg);
        //短信广播的集合
        ArrayList<PendingIntent> pendingIntents = new ArrayList<>();
        // The list holds one sent intent whatever the number of parts. No delivery intents are
        // passed.
        pendingIntents.add(sentPi);
        //真正发送短信
        smsManager.sendMultipartTextMessage(phone,null,Msgs,pendingIntents,null);
    }

}
