/*
 * Runs shell commands through Runtime.exec and writes a recovery command file. execCommand works
 * on a ThreadPoolManager thread: it collects stdout and stderr and waits for the exit code. It
 * then posts the result to the main thread through CommandResultListener. shellExec and
 * executeShellCommand block the caller. killApp and clearApp wrap shellExec with am and pm
 * commands and discard the output.
 */
package com.nordetra.filecloud.common.tools;

import com.nordetra.filecloud.common.thread.ThreadPoolManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class ShellUtils {

    private static final String TAG = ShellUtils.class.getSimpleName();


    /**
     * Placed between collected output lines, so the joined text has no trailing separator.
     */
    private static final String LINE_SEP = System.getProperty("line.separator");

    private ShellUtils() {
    }

    /**
     * 执行shell命令
     *
     * @param command shell命令
     * @param listener 监听
     */
    public static void execCommand(String[] command, final CommandResultListener listener) {
        // A null or empty command returns before any task is submitted, and the listener is never
        // called.
        if (null == command || command.length == 0) {
            return;
        }
        ThreadPoolManager.getInstance().submit(() -> {
            Process process = null;
            BufferedReader successReader = null;
            BufferedReader errorReader = null;

            try {
                // 执行命令
                process = Runtime.getRuntime().exec(command);

                // 创建缓冲区
                StringBuilder successMsg = new StringBuilder();
                StringBuilder errorMsg = new StringBuilder();

                // 获取输出流和错误流
                successReader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
                errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8));

                // 读取输出流
                String s = successReader.readLine();
                if (s != null) {
                    successMsg.append(s);
                    while ((s = successReader.readLine()) != null) {
                        successMsg.append(LINE_SEP).append(s);
                    }
                }

                // 读取错误流
                s = errorReader.readLine();
                if (s != null) {
                    errorMsg.append(s);
                    while ((s = errorReader.readLine()) != null) {
                        errorMsg.append(LINE_SEP).append(s);
                    }
                }

                // 获取返回值
                int result = process.waitFor();

                // 回调处理
                if (null != listener) {
                    // Callbacks always run through submitToMain, never on the worker thread.
                    ThreadPoolManager.getInstance().submitToMain(() -> {
                        // Exit value 0 reports stdout through onSuccess; any other value reports
                        // stderr through onFailure.
                        if (result != 0) {
                            listener.onFailure(errorMsg.toString());
                        } else {
                            listener.onSuccess(successMsg.toString());
                        }
                    });
                }
            } catch (Exception e) {
                // A command that cannot run, or whose output cannot be read, is reported as a failure.
                Log.e(TAG, "执行命令异常", e);
                if (null != listener) {
                    ThreadPoolManager.getInstance().submitToMain(() -> listener.onFailure(e.toString()));
                }
            } finally {
                try {
                    // 关闭流和进程
                    if (successReader != null) successReader.close();
                    if (errorReader != null) errorReader.close();
                    // The process is destroyed after its readers are closed. An exception while
                    // closing is logged and skips the remaining closes.
                    if (process != null) process.destroy();
                } catch (Exception e) {
                    Log.e(TAG, "关闭流异常", e);
                }
            }
        });
    }

    // 监听结果
    public interface CommandResultListener {
        void onSuccess(String result);

        void onFailure(String error);
    }
    /**
     * 执行shell命令，并返回结果
     *
     * @param cmd 要执行的命令
     * @return 命令执行的结果
     */
    public static String shellExec(String[] cmd) {
        // 创建Runtime对象
        Runtime runtime = Runtime.getRuntime();

        // 用于存储结果
        StringBuilder result = new StringBuilder();

        try {
            // 执行命令
            Process process = runtime.exec(cmd);

            // 读取命令输出
            // The reader is closed and the process released also when reading fails.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                // Reads raw characters in 1024-char chunks, so line breaks are kept exactly as the
                // command printed them. Only stdout is read.
                char[] buffer = new char[1024];
                int length;
                while ((length = reader.read(buffer)) != -1) {
                    result.append(buffer, 0, length);
                }
            } finally {
                // The process is destroyed once its output has ended. Its exit code is never
                // checked, so a failing command still returns whatever it printed.
                process.destroy();
            }

            // 返回结果
            return result.toString();

        }catch (IOException e) {
            // 打印异常
            e.printStackTrace();
        }

        // 返回null
        return null;

    }

    /**
     * 关闭app进程
     *
     * @param packageName  app包名
     */
    public static void killApp(String packageName) {
        // The result string from shellExec is ignored.
        shellExec(new String[]{"am","force-stop", packageName});
    }

    /**
     * 清除app数据
     *
     * @param packageName  app包名
     */
    public static void clearApp(String packageName) {
        shellExec(new String[]{"pm","clear", packageName});
    }


    /*  recovery 升级  */

    public static void createCommandFile(String cmd) {
        try {
            File commandFile = new File("/cache/recovery/command");
            if (!commandFile.exists()) {
                // Creates /cache/recovery if it is missing before creating the file.
                commandFile.getParentFile().mkdirs();
                commandFile.createNewFile();
            }

            // 写入命令
            BufferedWriter out = new BufferedWriter(new FileWriter(commandFile));
            out.write(cmd);
            out.close();

            // 赋予读写权限
            Runtime.getRuntime().exec("chmod 600 /cache/recovery/command").waitFor();
        } catch (IOException | InterruptedException e) {
            LogUtils.e(TAG, "createCommandFile: %s",e);
        }
    }

    public static void executeShellCommand(String command) {
        StringBuilder output = new StringBuilder();
        try {
            // The single command string is split on whitespace by Runtime.exec, so quoted
            // arguments are not kept together.
            Process process = Runtime.getRuntime().exec(command);

            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append("\n");
            }
            reader.close();

            // 等待命令执行完成
            process.waitFor();

        } catch (Exception e) {
            LogUtils.e(TAG, "executeShellCommand: %s",e);
        }
    }
}
