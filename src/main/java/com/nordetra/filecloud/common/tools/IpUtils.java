package com.nordetra.filecloud.common.tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class IpUtils {
    private static final String TAG = "IpUtils";

    public static String getPublicIp() {
        String ip = "0.0.0.0";
        BufferedReader in = null;
        try {
                URL url = new URL("http://ifconfig.me/ip");
                in = new BufferedReader(new InputStreamReader(url.openStream()));
                // An empty reply makes readLine return null, which is returned as is.
                ip = in.readLine();
        } catch (Exception ex) {
            LogUtils.d(TAG, "getPublicIp exception: " + ex);
        } finally {
            // Close failures are only logged, so the value already read still returns.
            try {
                if (in != null){
                    in.close();
                }
            } catch (Exception ex) {
                LogUtils.d(TAG, "getPublicIp exception: " + ex);
            }
        }
        return ip;
    }
}
