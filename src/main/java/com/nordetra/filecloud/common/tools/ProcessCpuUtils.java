/*
 * Estimates this process's share of CPU time from Linux procfs counters. getProcessCpuRate reads
 * the system total from /proc/stat and this process's time from /proc/<pid>/stat. It reads both
 * again 360 ms later and returns 100 × the process delta / the total delta. The calling thread is
 * blocked for that interval.
 */
package com.nordetra.filecloud.common.tools;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ProcessCpuUtils {
        /**
     *  获取当前进程的CPU占用率(百分比)
     */
    public static float getProcessCpuRate(){
        float totalCpuTime1 = getTotalCpuTime();
        float processCpuTime1 = getAppCpuTime();
        try {
            // If the sleep is interrupted, the exception is swallowed and the second sample is
            // taken at once.
            Thread.sleep(360);
        } catch (Exception e) {
        }
        float totalCpuTime2 = getTotalCpuTime();
        float processCpuTime2 = getAppCpuTime();
        //得到Cpu占用率
        float cpuRate = 100 * (processCpuTime2 - processCpuTime1) / (totalCpuTime2 - totalCpuTime1);
        return cpuRate;
    }
    //得到系统Cpu总的使用时间
    public static long getTotalCpuTime() {//从/proc/stat中获取数据
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            // The first line starts with "cpu" followed by two spaces, so split(" ") puts an empty
            // token at index 1. The user field is therefore at index 2.
            cpuInfos = load.split(" ");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // user + nice + system + iowait + idle + irq + softirq
        return Long.parseLong(cpuInfos[2]) + Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4]) + Long.parseLong(cpuInfos[6])
                + Long.parseLong(cpuInfos[5]) + Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]);
    }

    public static long getAppCpuTime() {//从/proc/[pid]/stat中获取数据
        String[] cpuInfos = null;
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            // Index 13 onward corresponds to the utime, stime, cutime and cstime fields of the
            // per-process stat line when it is split on single spaces.
            cpuInfos = load.split(" ");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // utime + stime + cutime + cstime
        return Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14]) + Long.parseLong(cpuInfos[15]) + Long.parseLong(cpuInfos[16]);
    }
}
