/*
 * Drives the browsing screens against the local server through their real activities on a fixed
 * screen size: categories, file lists by category, by label and hot, file details, ranking tabs
 * and search. Each next screen is built from the intent the previous one started, so the
 * navigation is checked as well as the data. The helpers open an activity and wait for its
 * requests, take the next started intent, find a RecyclerView by its adapter, lay it out and click
 * a row. Download state reaches the screens through LiveEventBus events and records in the local
 * database.
 */
package com.nordetra.filecloud.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.AppInfoBean.Records;
import com.nordetra.filecloud.common.base.CommonAdapter;
import com.nordetra.filecloud.dialog.DownloadDialog;
import com.nordetra.filecloud.host.Host;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Browsing screens through their real activities against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class BrowsingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Host.startServer();
    }

    /**
     * setup runs the whole create, start and resume lifecycle, and the 1500 wait lets the screen's
     * first server requests answer.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.settle(1500);
        return activity;
    }

    /**
     * Robolectric's getNextStartedActivity takes the intent off the queue, so two calls read two
     * different starts.
     */
    private static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Returns the file names in adapter order, for comparing lists and counting distinct entries.
     */
    private static List<String> names(CommonAdapter<Records> adapter) {
        List<String> names = new ArrayList<>();
        for (Records r : adapter.getDataList()) names.add(r.getFileName());
        return names;
    }

    /** Taps a view of a row of the recycler view that holds this adapter. */
    private static void tapRow(Activity activity, RecyclerView.Adapter<?> adapter, int position, int viewId)
            throws InterruptedException {
        // Rows get view holders only after a layout pass. Measuring and laying out at exactly 1080
        // by 2000 creates the first rows, so findViewHolderForAdapterPosition returns a holder for
        // any row within that area.
        RecyclerView list = find(activity.getWindow().getDecorView(), adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        Host.settle(400); // BindingTouch drops a second click within 300 ms
    }

    /**
     * Searches the view tree depth first for the RecyclerView bound to this exact adapter
     * instance, compared by identity, and returns null if there is none.
     */
    private static RecyclerView find(View view, RecyclerView.Adapter<?> adapter) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean downloadDialogShown(FragmentActivity activity) {
        // True if any fragment currently in the activity's fragment manager is a DownloadDialog.
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DownloadDialog);
    }

    @Test
    public void categoryOpensItsFilesAndARowOpensDetails() throws Exception {
        SimulatorTypeActivity categories = open(SimulatorTypeActivity.class, new Intent());
        CommonAdapter<com.nordetra.filecloud.bean.SimulatorsBean> simulators = categories.adapter.get();
        // The server lists four categories, and row 1, tapped below, is the one titled NES.
        assertEquals(4, simulators.getItemCount());
        assertEquals("GBA", simulators.getData(0).getTranslateName());
        assertEquals("SNES", simulators.getData(3).getTranslateName());

        // Tapping the row starts TypeQueryActivity, and that intent is replayed into a new
        // activity to check what it carries.
        tapRow(categories, simulators, 1, 0);
        TypeQueryActivity files = open(TypeQueryActivity.class, started(categories));
        assertEquals("NES", ((TextView) files.findViewById(R.id.tv_title)).getText().toString());
        CommonAdapter<Records> rows = files.appAdapter.get();
        assertTrue(rows.getItemCount() > 0);
        // Every file listed must belong to the tapped category.
        for (Records r : rows.getDataList()) assertEquals("NES", r.getEmulatorStr());

        tapRow(files, rows, 0, R.id.rl_layout);
        // Tapping a row's rl_layout opens the details of that row's file, so both titles must show
        // its name.
        FileDetailsActivity details = open(FileDetailsActivity.class, started(files));
        String name = rows.getData(0).getFileName();
        assertEquals(name, ((TextView) details.findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals(name, ((TextView) details.findViewById(R.id.tv_actionbar_title)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.tv_details)).getText().toString().contains("for NES"));
        assertEquals(6, details.typeAdapter.get().getItemCount());
        // The server gives each file two screenshots.
        assertEquals(2, ((Banner<?, ?>) details.findViewById(R.id.banner)).getRealCount());
        // Crystal Quest plays standalone and on a LAN: LAN is named.
        assertEquals(details.getString(R.string.item_fight_type_lan), details.typeAdapter.get().getData(1).getTypeName());

        // Another file's download finishing leaves this file not downloaded: its button still opens the dialog.
        Records other = rows.getData(1);
        // Status 4 is the finished state, the same value the test below stores for a downloaded
        // file.
        other.setStatus(4);
        // The event is about a different file than the one shown, so the details screen must keep
        // its own file's state.
        LiveEventBus.get("lib.EventBusConstant.DownloadStatus", Records.class).post(other);
        Host.settle(100);
        // Because this file is still not downloaded, its download button must open the dialog.
        details.findViewById(R.id.iv_download).performClick();
        Host.settle(300);
        assertTrue(downloadDialogShown(details));
    }

    @Test
    public void detailsOfAnUnknownFileShowTheServersMessage() throws Exception {
        // The server does not know this id, so the details request fails and its message is
        // toasted.
        Intent intent = new Intent().putExtra("ID", "9999");
        open(FileDetailsActivity.class, intent);
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void labelListShowsThatLabelsFiles() throws Exception {
        // The label is parsed from JSON so that id and translateName are filled in without
        // setters.
        com.nordetra.filecloud.bean.LabelsBean label = com.alibaba.fastjson.JSON.parseObject(
                "{\"id\":\"3\",\"translateName\":\"Racing\"}", com.nordetra.filecloud.bean.LabelsBean.class);
        // TYPE 1 with a label in DATA asks the list screen for that label's files.
        Intent intent = new Intent().putExtra(TypeQueryActivity.DATA, label).putExtra(TypeQueryActivity.TYPE, 1);
        TypeQueryActivity files = open(TypeQueryActivity.class, intent);
        assertEquals("Racing", ((TextView) files.findViewById(R.id.tv_title)).getText().toString());
        for (Records r : files.appAdapter.get().getDataList()) assertTrue(r.getLabelsStr().contains("Racing"));
        // The server holds ten Racing files: one page is all of them.
        assertEquals(10, files.appAdapter.get().getItemCount());
        // Since every matching file arrived on the first page, the screen reports the load limit
        // instead of offering more.
        assertEquals(files.getString(R.string.sys_max_load_num), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotListPagesUpToItsLastPage() throws Exception {
        // TYPE 22 opens the hot list, titled with home_file_hot.
        TypeQueryActivity files = open(TypeQueryActivity.class, new Intent().putExtra(TypeQueryActivity.TYPE, 22));
        assertEquals(files.getString(R.string.home_file_hot), ((TextView) files.findViewById(R.id.tv_title)).getText().toString());
        CommonAdapter<Records> rows = files.appAdapter.get();
        assertEquals(10, rows.getItemCount());
        // A full first page of 10 invites the user to swipe up for more.
        assertEquals(files.getString(R.string.sys_swipe_up_load_more), ShadowToast.getTextOfLatestToast());
        SmartRefreshLayout refresh = files.findViewById(R.id.refresh_home);
        // A failed load leaves the page to load again.
        System.setProperty("filecloud.server.apiDown", "true");
        try {
            refresh.autoLoadMore(0);
            Host.settle(1500);
        } finally {
            System.clearProperty("filecloud.server.apiDown");
        }
        assertEquals("Service unavailable", ShadowToast.getTextOfLatestToast());
        // The failed load adds nothing. The next load still fetches the second page, which brings
        // the count to 20.
        assertEquals(10, rows.getItemCount());
        refresh.autoLoadMore(0);
        Host.settle(1500);
        // The server holds twenty hot files: the second page is the last.
        assertEquals(20, new java.util.HashSet<>(names(rows)).size());
        assertEquals(files.getString(R.string.sys_max_load_num), ShadowToast.getTextOfLatestToast());
        // A load after the last page adds no rows and says there is no more.
        refresh.autoLoadMore(0);
        Host.settle(1500);
        assertEquals(20, rows.getItemCount());
        assertEquals(files.getString(R.string.sys_tip_refrsh_no_more), ShadowToast.getTextOfLatestToast());
        // A pull to refresh starts again from the first page.
        refresh.autoRefresh(0);
        Host.settle(1500);
        assertEquals(10, rows.getItemCount());
        assertEquals(files.getString(R.string.sys_swipe_up_load_more), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedRowOfASupportedEmulatorOpensInIt() throws Exception {
        Intent intent = new Intent().putExtra(TypeQueryActivity.TYPE, 22);
        // This first opening is used only to take a real hot-list record to mark as downloaded.
        Records done = open(TypeQueryActivity.class, intent).appAdapter.get().getData(0);
        // APPConstant.DOWNLOAD_DEF_PATH keeps the first test's storage; this is the same folder in this test's.
        String path = android.os.Environment.getExternalStorageDirectory() + "/FileCloud/" + done.getEmulatorStr() + "/" + done.getId();
        done.setStatus(4);
        done.setSaveFilePath(path);
        // The record is stored as finished at that path, so a list opened afterwards shows its row
        // as downloaded.
        com.nordetra.filecloud.utils.APPXutils.insertOrUpdate(done);

        // A fresh activity is opened so that the list reads the stored download state.
        TypeQueryActivity files = open(TypeQueryActivity.class, intent);
        tapRow(files, files.appAdapter.get(), 0, R.id.tv_download);
        // Tapping a finished row toasts its saved path. It then starts an ACTION_VIEW intent aimed
        // at the emulator's package, whose data path ends with the file id.
        assertEquals(path, ShadowToast.getTextOfLatestToast());
        Intent game = started(files);
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals("com.retroarch", game.getPackage());
        assertTrue(game.getData().getPath().endsWith(done.getId()));
    }

    @Test
    public void rankingTabsShowEachPeriodsOrderAndRowsDownload() throws Exception {
        RankingListActivity ranking = open(RankingListActivity.class, new Intent());
        // adapter2 holds the monthly order and adapter1 the weekly one; both periods are loaded
        // and must differ.
        List<String> monthly = names(ranking.adapter2.get());
        List<String> weekly = names(ranking.adapter1.get());
        assertEquals(10, monthly.size());
        assertFalse(monthly.equals(weekly));
        // showList starts at 2, the tab of adapter2, and clicking tv_tab1 below switches it to 1.
        assertEquals(2, (int) ranking.showList.get());
        ((SmartRefreshLayout) ranking.findViewById(R.id.refresh_home)).autoRefresh(0);
        Host.settle(1500);
        // A refresh brings the same monthly order back, so the ranking does not change between
        // requests.
        assertEquals(monthly, names(ranking.adapter2.get()));
        ranking.findViewById(R.id.tv_tab1).performClick();
        Host.settle(400);
        assertEquals(1, (int) ranking.showList.get());

        tapRow(ranking, ranking.adapter1.get(), 0, R.id.tv_download);
        assertTrue(downloadDialogShown(ranking));
    }

    /**
     * Types the text, fires the keyboard's search action as a user would, then waits for the
     * results.
     */
    private static void search(SearchActivity activity, String text) throws InterruptedException {
        EditText box = activity.findViewById(R.id.et_content);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
    }

    @Test
    public void searchFindsByNameKeepsHistoryForgetsADeletedOneAndCancels() throws Exception {
        ActivityController<SearchActivity> first = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = first.get();
        search(activity, "star");
        assertTrue(names(activity.adapter.get()).contains("Star Racer"));
        search(activity, "no such file");
        // A query with no match empties the adapter.
        assertEquals(0, activity.adapter.get().getItemCount());
        // The removed cards leave the screen too.
        assertEquals(0, find(activity.getWindow().getDecorView(), activity.adapter.get()).getChildCount());
        // The next activity is a new instance, so any history it shows must come from storage.
        first.pause().stop().destroy();

        ActivityController<SearchActivity> second = Robolectric.buildActivity(SearchActivity.class).setup();
        activity = second.get();
        CommonAdapter<String> history = activity.historyAdapter.get();
        assertTrue(history.getDataList().contains("star"));
        // Tapping a history entry runs that search again.
        tapRow(activity, history, history.getDataList().indexOf("star"), 0);
        Host.settle(1500);
        assertTrue(names(activity.adapter.get()).contains("Star Racer"));
        activity.findViewById(R.id.iv_clear).performClick();
        Host.settle(400);
        // The clear button empties the search box.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_content)).getText().toString());
        ArrayList<View> delete = new ArrayList<>();
        // The delete control is found through its content description, the common_delete text.
        // Clicking the first match leaves the history empty.
        activity.getWindow().getDecorView().findViewsWithText(delete, activity.getString(R.string.common_delete),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        delete.get(0).performClick();
        Host.settle(100);
        assertEquals(0, history.getItemCount());
        second.pause().stop().destroy();

        SearchActivity third = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A new screen shows no history, which proves the deletion was stored.
        assertEquals(0, third.historyAdapter.get().getItemCount());
        third.findViewById(R.id.iv_cancel).performClick();
        // The cancel button finishes the search screen.
        assertTrue(third.isFinishing());
    }
}
