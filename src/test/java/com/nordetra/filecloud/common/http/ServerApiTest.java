/*
 * Runs the app's HTTP layer end to end against the local server that Host starts once for the
 * class. A Retrofit call is enqueued, BaseCallback sends it to onSuccess or onFailed, and the
 * await helper turns that outcome into a return value. The tests cover paging totals, a server
 * error message, a failure carried by its code alone, token storage in MKUtils, and a refused
 * token code.
 */
package com.nordetra.filecloud.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.host.Host;
import com.nordetra.filecloud.http.RetrofitApi;
import com.nordetra.filecloud.vm.HomeVM;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

import retrofit2.Call;
import retrofit2.Response;

/** The app's RetrofitHelper, RetrofitApi and BaseCallback against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    @BeforeClass
    public static void server() throws Exception {
        // The server must be running before any test, so that every call made through
        // RetrofitHelper has something to reach.
        Host.startServer();
    }

    private static RetrofitApi api() {
        return RetrofitHelper.getInstance().getRetrofitAPI(RetrofitApi.class);
    }

    /** Enqueues the call and runs the looper until BaseCallback reports; returns the data or the failure message. */
    private static <T> Object await(Call<BaseResponse<T>> call) throws InterruptedException {
        // A one-slot array lets the anonymous callback write the outcome that the enclosing method
        // reads: the data on success, or the message text on failure.
        final Object[] result = new Object[1];
        call.enqueue(new BaseCallback<T>() {
            @Override
            protected void onSuccess(T data) {
                result[0] = data;
            }

            @Override
            protected void onFailed(int code, String msg) {
                result[0] = msg;
            }
        });
        // This polls up to 100 times, with Host.settle(50) between checks, and stops at the first
        // non-null result. A success whose data is null therefore looks the same as no answer, and
        // both return null after the last round.
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Host.settle(50);
        }
        return result[0];
    }

    @Test
    public void listCallBringsRecordsAndTotal() throws Exception {
        JSONObject body = new JSONObject();
        body.put("pageNum", 2);
        body.put("pageSize", 5);
        // Page 2 at 5 per page must come back with five rows, so the server holds at least 10
        // records.
        AppInfoBean page = (AppInfoBean) await(api().getAppInfoList(body));
        assertEquals(5, page.getRecords().size());
        int records;
        // The expected total is the size of the records array in the server's own data resource.
        // The \A delimiter makes Scanner return the whole stream as one token.
        try (InputStream in = getClass().getResourceAsStream("/filecloud-server.json")) {
            records = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("records").size();
        }
        // getTotal is a String, so the count is turned into text before the two are compared.
        assertEquals(String.valueOf(records), page.getTotal());
        assertFalse(page.getRecords().get(0).getFileName().isEmpty());
    }

    @Test
    public void businessErrorMessageReachesOnFailed() throws Exception {
        // An unknown id gets an error body from the server, and BaseCallback passes its message
        // text to onFailed, which await returns unchanged.
        assertEquals("File not found", await(api().getAppInfo("no-such-file")));

        // A disabled device is told by its code alone, also when the answer has no message.
        BaseResponse<Object> disabled = new BaseResponse<>();
        disabled.setCode("103003");
        int[] failed = new int[1];
        // The callback is driven directly, with a response whose body has only a code: no call, no
        // message and no network. onFailed must still receive that code as an int.
        new BaseCallback<Object>() {
            @Override
            protected void onSuccess(Object data) {
            }

            @Override
            protected void onFailed(int code, String msg) {
                failed[0] = code;
            }
        }.onResponse(null, Response.success(disabled));
        assertEquals(103003, failed[0]);
    }

    @Test
    public void tokenIsFetchedAndStored() throws Exception {
        // getToken does not wait for its answer. The loop waits until the ACCESS_TOKEN key appears
        // in MKUtils, for at most 100 rounds.
        HomeVM.getToken();
        for (int i = 0; i < 100 && MKUtils.getInstance().decodeString("ACCESS_TOKEN") == null; i++) {
            Host.settle(50);
        }
        assertNotEquals(null, MKUtils.getInstance().decodeString("ACCESS_TOKEN"));
        assertNotEquals(null, MKUtils.getInstance().decodeString("USER_ID"));
        // decodeLong falls back to 0 here, so a non-zero value shows that TOKEN_TIMEOUT was
        // written.
        assertNotEquals(0L, MKUtils.getInstance().decodeLong("TOKEN_TIMEOUT", 0));
    }

    @Test
    public void wrongTotpIsRefused() throws Exception {
        JSONObject body = new JSONObject();
        body.put("serialNo", "test");
        body.put("token", "not-a-code");
        // A token that is not a valid code gets the server's refusal message through onFailed.
        assertEquals("Invalid token code", await(api().getToken(body)));
    }
}
