/*
 * Checks under Robolectric Home's lists, navigation, permission request, carousel update and back
 * handling against the test server. startHome builds Home and waits for its server data.
 * clickOpens clicks a view and asserts which screen the next started intent targets. Positions
 * inside Home's content layout are used to reach the tabs, the headers and the three lists, which
 * sit at fixed child indexes beside the label list.
 */
package com.nordetra.filecloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.bean.CarouselImageBean;
import com.nordetra.filecloud.common.base.CommonAdapter;
import com.nordetra.filecloud.dialog.DownloadDialog;
import com.nordetra.filecloud.host.Host;
import com.nordetra.filecloud.ui.FileDetailsActivity;
import com.nordetra.filecloud.ui.MyDownloadActivity;
import com.nordetra.filecloud.ui.RankingListActivity;
import com.nordetra.filecloud.ui.SearchActivity;
import com.nordetra.filecloud.ui.SettingActivity;
import com.nordetra.filecloud.ui.SimulatorTypeActivity;
import com.nordetra.filecloud.ui.TypeQueryActivity;
import com.nordetra.filecloud.utils.APPXutils;
import com.nordetra.filecloud.vm.HomeVM;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class; every test builds Home against it.
        Host.startServer();
    }

    private static HomeActivity startHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The 1.5 s wait lets the banner, the labels and the lists fill from the server before
        // they are read.
        Host.settle(1500);
        return home;
    }

    /**
     * Returns the started intent, so callers can also check its extras.
     */
    private static Intent clickOpens(HomeActivity home, View view, Class<?> screen) throws Exception {
        // Waits before each click, so that clicks in quick succession are spaced out.
        Host.settle(350);
        view.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The banner, labels and three lists fill from the server; a stored download shows its status on its row. */
    @Test
    public void listsFillFromServerWithStoredStatus() throws Exception {
        // Stored before Home starts, so Home reads a download with id 1001 and status 4 when it
        // binds its rows.
        AppInfoBean.Records stored = new AppInfoBean.Records();
        stored.setId("1001");
        stored.setStatus(4);
        stored.setSaveFilePath("/sdcard/FileCloud/GBA/Star Racer.gba");
        APPXutils.insertOrUpdate(stored);
        HomeActivity home = startHome();

        Banner<?, ?> banner = home.findViewById(R.id.banner);
        // getRealCount counts only the three carousel images from the server.
        assertEquals(3, banner.getRealCount());
        // Paging through the banner rebinds its recycled pages; each card still shows one image.
        for (int page = 1; page <= 8; page++) {
            // page % 5 moves without animation through positions 1, 2, 3, 4, 0, 1, 2, 3, which
            // forces its pages to be recycled and bound again.
            banner.setCurrentItem(page % 5, false);
            Host.settle(50);
        }
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Exactly one child per card after the rebinds shows that binding replaces the card's
            // image instead of adding one more.
            assertEquals(1, ((ViewGroup) pages.getChildAt(i).findViewById(R.id.view_cardContainer)).getChildCount());
        }
        RecyclerView labels = home.findViewById(R.id.rv_tag);
        assertEquals(6, labels.getAdapter().getItemCount());
        ViewGroup content = (ViewGroup) labels.getParent();
        // In Home's content layout, children 5, 7 and 9 are the three lists, and each holds 10
        // rows.
        RecyclerView recommend = (RecyclerView) content.getChildAt(5);
        for (int list = 5; list <= 9; list += 2) {
            assertEquals(10, ((RecyclerView) content.getChildAt(list)).getAdapter().getItemCount());
        }
        List<AppInfoBean.Records> rows = ((CommonAdapter<AppInfoBean.Records>) recommend.getAdapter()).getDataList();
        // The server's first recommend row has id 1001, so the stored status shows on row 0.
        assertEquals("1001", rows.get(0).getId());
        View row = recommend.findViewHolderForAdapterPosition(0).itemView;
        // The stored status 4 shows the completed text, and a row with no stored download shows
        // the start text.
        assertEquals(home.getString(R.string.download_act_completed), ((TextView) row.findViewById(R.id.tv_download)).getText().toString());
        View other = recommend.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(home.getString(R.string.download_act_start), ((TextView) other.findViewById(R.id.tv_download)).getText().toString());

        // The row opens its details; the download button of a file not yet downloaded opens the dialog.
        assertEquals("1001", clickOpens(home, row, FileDetailsActivity.class).getStringExtra("ID"));
        // The wait spaces this click from the previous one before the download button is pressed.
        Host.settle(350);
        other.findViewById(R.id.tv_download).performClick();
        Host.settle(100);
        // The dialog is shown as a fragment of Home, not as a new activity.
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DownloadDialog));
    }

    /** A label opens its list; each navigation control opens its screen. */
    @Test
    public void labelsAndButtonsOpenTheirScreens() throws Exception {
        HomeActivity home = startHome();
        RecyclerView labels = home.findViewById(R.id.rv_tag);
        Intent label = clickOpens(home, labels.findViewHolderForAdapterPosition(1).itemView, TypeQueryActivity.class);
        // The label at position 1 passes its position as the TYPE extra.
        assertEquals(1, label.getIntExtra("TYPE", -1));
        ViewGroup content = (ViewGroup) labels.getParent();
        // Child 1 of the content layout holds the three tab views, opened in order below.
        ViewGroup tabs = (ViewGroup) content.getChildAt(1);
        clickOpens(home, home.findViewById(R.id.tv_input), SearchActivity.class);
        clickOpens(home, home.findViewById(R.id.iv_setting), SettingActivity.class);
        clickOpens(home, tabs.getChildAt(0), SimulatorTypeActivity.class);
        clickOpens(home, tabs.getChildAt(1), RankingListActivity.class);
        clickOpens(home, tabs.getChildAt(2), MyDownloadActivity.class);
        // Headers at 4, 6 and 8 sit just above the lists at 5, 7 and 9, and the second child of
        // each opens that list's full query.
        for (int header = 4; header <= 8; header += 2) {
            clickOpens(home, ((ViewGroup) content.getChildAt(header)).getChildAt(1), TypeQueryActivity.class);
        }
    }

    /** Only the storage permission still missing is asked for; an empty carousel leaves the header as it is. */
    @Test
    @SuppressWarnings("unchecked")
    public void missingPermissionIsRequestedAloneAndAnEmptyCarouselIsKept() throws Exception {
        // Only the read permission is granted, so the request that follows must name the write
        // permission alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        HomeActivity home = startHome();
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        CarouselImageBean none = new CarouselImageBean();
        none.setHOME_CAROUSEL(new ArrayList<>());
        ((MutableLiveData<Map<CarouselImageBean, String>>) new ViewModelProvider(home).get(HomeVM.class).getImgLiveData())
                .setValue(Collections.singletonMap(none, "Success"));
        Host.settle(100);
        // After the empty list is posted, the banner reports no real items.
        assertEquals(0, ((Banner<?, ?>) home.findViewById(R.id.banner)).getRealCount());
    }

    /** Back once only warns; a second back within three seconds finishes, one after them does not. */
    @Test
    public void secondBackWithinWindowFinishes() throws Exception {
        HomeActivity home = startHome();
        // The first back press only warns and leaves Home running.
        home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertFalse(home.isFinishing());
        // After 3.1 s the window has passed, so this press counts as a first press again.
        Host.settle(3100);
        home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertFalse(home.isFinishing());
        // 2.5 s later falls inside the window that the previous press opened, so Home finishes.
        Host.settle(2500);
        home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(home.isFinishing());
    }
}
