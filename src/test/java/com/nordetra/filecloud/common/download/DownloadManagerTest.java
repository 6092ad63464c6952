/*
 * Runs DownloadManager against real local servers: HTTP from the shared test server or a one-off
 * HttpServer, and FTP from an Apache FtpServer set up in the test. Recorder collects the listener
 * callbacks from pool threads and releases a latch after a set count, and each test blocks on it
 * before checking the end cause, the events and the bytes on disk. Checks made after a stop or a
 * cancel also poll isDownloading until the task has really ended.
 */
package com.nordetra.filecloud.common.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nordetra.filecloud.host.Host;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** HTTP from the replacement server and FTP from an FTP server started here, through DownloadManager. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * Base URL of the shared server, which ends in a slash, since paths such as v1/... are
     * appended to it.
     */
    private static String server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    /** Records the callbacks, which arrive on pool threads in any order; done after start, full progress (or a stop or cancel) and end. */
    static class Recorder implements DownloadListener {
        /**
         * Callbacks arrive from pool threads, so the list must accept concurrent adds while the
         * test thread reads it.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        final CountDownLatch done;
        /**
         * Written on pool threads and read on the test thread after await, so they are declared
         * volatile.
         */
        volatile Exception error;
        volatile EndCause cause;
        /**
         * Runs inside onTaskStart on the pool thread, while the task is under way.
         */
        Runnable onStart = () -> { };

        Recorder() {
            // By default the latch waits for start, full progress (or a stop or cancel) and end.
            this(3);
        }

        Recorder(int callbacks) {
            done = new CountDownLatch(callbacks);
        }

        @Override public void onTaskStart(String filename) { events.add("start " + filename); onStart.run(); done.countDown(); }
        @Override public void onTaskStop() { events.add("stop"); done.countDown(); }
        @Override public void onTaskCancel() { events.add("cancel"); done.countDown(); }
        @Override public void onTaskProgress(long completed, long length) {
            events.add("progress " + completed + "/" + length);
            // Only the final progress call counts; for example, 307200/307200 counts down, while
            // 102400/307200 does not.
            if (completed == length) done.countDown();
        }
        @Override public void onTaskEnd(EndCause endCause, Exception e) { cause = endCause; error = e; events.add("end " + endCause); done.countDown(); }

        Recorder await() throws InterruptedException {
            // Waits 30 s at most, and on timeout the failure message lists the events received so
            // far.
            assertTrue(events.toString(), done.await(30, TimeUnit.SECONDS));
            return this;
        }
    }

    private static JSONObject appClient() throws Exception {
        try (InputStream in = new URL(server + "v1/stores/public/app-client").openStream()) {
            // The client record sits under data, and its filePath is relative to the server base.
            return JSON.parseObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data");
        }
    }

    /** The update's address: its file path on the server. */
    private static String apkUrl() throws Exception {
        return server + appClient().getString("filePath");
    }

    @Test
    public void httpDownloadWritesTheUpdateApk() throws Exception {
        JSONObject client = appClient();
        File dir = folder.newFolder("apk");
        Recorder recorder = new Recorder();
        new DownloadManager.HttpBuilder(server + client.getString("filePath"), dir).setFileName("update.apk").build().execute(recorder);

        recorder.await();
        File file = new File(dir, "update.apk");
        assertEquals(EndCause.COMPLETED, recorder.cause);
        // onTaskStart receives the absolute path of the target file.
        assertTrue(recorder.events.contains("start " + file.getAbsolutePath()));
        assertTrue(recorder.events.contains("progress " + file.length() + "/" + file.length()));
        // The signum of 1 keeps the digest positive, and %032x restores leading zeros, so a digest
        // starting with byte 0x0f still gives "0f…".
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))));
        assertEquals(client.getString("fileMd5"), md5);
    }

    @Test
    public void cancelEndsTheTaskAndDeletesThePartialFile() throws Exception {
        File dir = folder.newFolder("cancel");
        DownloadManager manager = new DownloadManager.HttpBuilder(apkUrl(), dir).setFileName("update.apk").build();
        Recorder recorder = new Recorder();
        // A second download asked for meanwhile is refused, and the running one keeps its listener.
        Recorder busy = new Recorder(1);
        // Both calls run while the first task is executing: the second execute must end at once
        // with TASK_EXECUTING, and then the running task is cancelled.
        recorder.onStart = () -> {
            manager.execute(busy);
            manager.cancel();
        };
        manager.execute(recorder);

        recorder.await();
        assertEquals(EndCause.TASK_EXECUTING, busy.await().cause);
        // The latch can open before the task finishes, so this polls every 20 ms until the
        // download has stopped.
        while (manager.isDownloading()) {
            Thread.sleep(20);
        }
        assertEquals(EndCause.CANCELED, recorder.cause);
        assertTrue(recorder.events.contains("cancel"));
        // A cancel removes the partial file, while a stop keeps it.
        assertFalse(new File(dir, "update.apk").exists());
    }

    @Test
    public void refusedRangeEndsAsError() throws Exception {
        File dir = folder.newFolder("longer");
        // A local file longer than the remote one: the server refuses the range.
        Files.write(new File(dir, "update.apk").toPath(), new byte[300 * 1024]);
        Recorder recorder = new Recorder(2);
        new DownloadManager.HttpBuilder(apkUrl(), dir).setFileName("update.apk").build().execute(recorder);

        recorder.await();
        assertEquals(EndCause.ERROR, recorder.cause);
        // The error's message carries the status code.
        assertEquals("HTTP 416", recorder.error.getMessage());
    }

    @Test
    public void wholeAnswerOfUnknownLengthReplacesThePart() throws Exception {
        byte[] bytes = new byte[200 * 1024];
        new Random(3).nextBytes(bytes);
        // A server that ignores Range and sends the whole file chunked, with no length.
        HttpServer whole = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        whole.createContext("/game.zip", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        whole.start();
        try {
            File dir = folder.newFolder("whole");
            File file = new File(dir, "game.zip");
            // 50 KiB of the file is already present; if the answer were appended, the file would
            // grow to 250 KiB instead of equalling the 200 KiB source.
            Files.write(file.toPath(), Arrays.copyOf(bytes, 50 * 1024));
            Recorder recorder = new Recorder(2);
            new DownloadManager.HttpBuilder("http://127.0.0.1:" + whole.getAddress().getPort() + "/game.zip", dir)
                    .build().execute(recorder);

            recorder.await();
            assertEquals(EndCause.COMPLETED, recorder.cause);
            assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        } finally {
            whole.stop(0);
        }
    }

    @Test
    public void ftpDownloadStopsKeepingThePartAndResumes() throws Exception {
        byte[] bytes = new byte[300 * 1024];
        new Random(7).nextBytes(bytes);
        File root = folder.newFolder("ftp-root");
        new File(root, "pub/games").mkdirs();
        Files.write(new File(root, "pub/games/puzzle.zip").toPath(), bytes);
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        // Port 0 picks a free port, which is then read back from the listener.
        listenerFactory.setPort(0);
        Listener listener = listenerFactory.createListener();
        factory.addListener("default", listener);
        BaseUser user = new BaseUser();
        user.setName("player");
        user.setPassword("secret");
        // The user's home is the temporary root, so /pub/games/puzzle.zip resolves into it.
        user.setHomeDirectory(root.getAbsolutePath());
        factory.getUserManager().save(user);
        FtpServer ftp = factory.createServer();
        ftp.start();
        try {
            File dir = folder.newFolder("ftp");
            File file = new File(dir, "puzzle.zip");
            // The part an earlier run left.
            Files.write(file.toPath(), Arrays.copyOf(bytes, 100 * 1024));
            DownloadManager manager = new DownloadManager.FTPBuilder(dir).setHostName("127.0.0.1").setPort(listener.getPort())
                    .setUsername("player").setPassword("secret").setServerPath("/pub/games/puzzle.zip").build();
            Recorder stopped = new Recorder();
            Recorder busy = new Recorder(1);
            stopped.onStart = () -> {
                manager.execute(busy);
                // Stopping, unlike cancelling, keeps what was written, so the resume below starts
                // from a longer part.
                manager.stop();
            };
            manager.execute(stopped);
            stopped.await();
            assertEquals(EndCause.TASK_EXECUTING, busy.await().cause);
            while (manager.isDownloading()) {
                Thread.sleep(20);
            }
            assertEquals(EndCause.STOP, stopped.cause);
            // The part is no shorter than the 100 KiB it began with and not yet the full 300 KiB.
            assertTrue(file.length() >= 100 * 1024 && file.length() < bytes.length);

            Recorder recorder = new Recorder();
            // The same manager is reused after the stop, and the run must report the full
            // 307200/307200 and rebuild the exact bytes.
            manager.execute(recorder);
            recorder.await();
            assertEquals(EndCause.COMPLETED, recorder.cause);
            assertTrue(recorder.events.contains("start " + file.getAbsolutePath()));
            assertTrue(recorder.events.contains("progress " + bytes.length + "/" + bytes.length));
            assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server listening.
            ftp.stop();
        }
    }
}
