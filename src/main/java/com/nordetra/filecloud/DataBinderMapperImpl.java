/*
 * Connects Android layout resources to the binding classes that wrap their inflated views, using
 * three fixed lookup tables that static initializers fill once and that are only read afterwards.
 * To build a binding, a layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a small internal id from 1 to 34. A switch on that id then checks the root view's tag
 * string and constructs the matching binding class. Two reverse lookups turn a tag string back
 * into a layout resource id and a binding-variable number into its name. collectDependencies hands
 * back one further mapper, so lookups can also be consulted beyond this table.
 */
package com.nordetra.filecloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.databinding.ActivityAboutBindingImpl;
import com.nordetra.filecloud.databinding.ActivityAppLaunchBindingImpl;
import com.nordetra.filecloud.databinding.ActivityFileDetailsBindingImpl;
import com.nordetra.filecloud.databinding.ActivityFileDetailsV2BindingImpl;
import com.nordetra.filecloud.databinding.ActivityGuidePageBindingImpl;
import com.nordetra.filecloud.databinding.ActivityHomeBindingImpl;
import com.nordetra.filecloud.databinding.ActivityLableQueryBindingImpl;
import com.nordetra.filecloud.databinding.ActivityMyDownloadBindingImpl;
import com.nordetra.filecloud.databinding.ActivityParentBindingImpl;
import com.nordetra.filecloud.databinding.ActivityProtocolPrivacyBindingImpl;
import com.nordetra.filecloud.databinding.ActivityRankingListBindingImpl;
import com.nordetra.filecloud.databinding.ActivitySearchBindingImpl;
import com.nordetra.filecloud.databinding.ActivitySettingBindingImpl;
import com.nordetra.filecloud.databinding.ActivitySimulatorBindingImpl;
import com.nordetra.filecloud.databinding.ActivityStatementBindingImpl;
import com.nordetra.filecloud.databinding.ActivityTestBindingImpl;
import com.nordetra.filecloud.databinding.DialogDownloadBindingImpl;
import com.nordetra.filecloud.databinding.DialogLoadingBindingImpl;
import com.nordetra.filecloud.databinding.DialogSimpleBindingImpl;
import com.nordetra.filecloud.databinding.DialogStatementBindingImpl;
import com.nordetra.filecloud.databinding.DialogVersionUpdateBindingImpl;
import com.nordetra.filecloud.databinding.ImgBannerItemBindingImpl;
import com.nordetra.filecloud.databinding.ItemAppDataBindingImpl;
import com.nordetra.filecloud.databinding.ItemDetailsInfoBindingImpl;
import com.nordetra.filecloud.databinding.ItemFileDataBindingImpl;
import com.nordetra.filecloud.databinding.ItemHomeDataBindingImpl;
import com.nordetra.filecloud.databinding.ItemHomeLableBindingImpl;
import com.nordetra.filecloud.databinding.ItemHomeRecommendBindingImpl;
import com.nordetra.filecloud.databinding.ItemMyDownloadBindingImpl;
import com.nordetra.filecloud.databinding.ItemMyDownloadCompleteBindingImpl;
import com.nordetra.filecloud.databinding.ItemRankingListBindingImpl;
import com.nordetra.filecloud.databinding.ItemSearchRecordLableBindingImpl;
import com.nordetra.filecloud.databinding.ItemSimulatorTypeBindingImpl;
import com.nordetra.filecloud.databinding.ViewPagerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout must appear in four places that have to agree: a LAYOUT_ constant, a put
 * in the static block below, a switch case in getDataBinder, and an entry in InnerLayoutIdLookup.
 * If one of these is missing, that layout either returns null or fails its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
    * getDataBinder therefore reads 0 as "not one of these layouts" and returns null. Giving any
    * layout the id 0 would make it unreachable.
    */
   private static final int LAYOUT_ACTIVITYABOUT = 1;

   private static final int LAYOUT_ACTIVITYAPPLAUNCH = 2;

   private static final int LAYOUT_ACTIVITYFILEDETAILS = 3;

   private static final int LAYOUT_ACTIVITYFILEDETAILSV2 = 4;

   private static final int LAYOUT_ACTIVITYGUIDEPAGE = 5;

   private static final int LAYOUT_ACTIVITYHOME = 6;

   private static final int LAYOUT_ACTIVITYLABLEQUERY = 7;

   private static final int LAYOUT_ACTIVITYMYDOWNLOAD = 8;

   private static final int LAYOUT_ACTIVITYPARENT = 9;

   private static final int LAYOUT_ACTIVITYPROTOCOLPRIVACY = 10;

   private static final int LAYOUT_ACTIVITYRANKINGLIST = 11;

   private static final int LAYOUT_ACTIVITYSEARCH = 12;

   private static final int LAYOUT_ACTIVITYSETTING = 13;

   private static final int LAYOUT_ACTIVITYSIMULATOR = 14;

   private static final int LAYOUT_ACTIVITYSTATEMENT = 15;

   private static final int LAYOUT_ACTIVITYTEST = 16;

   private static final int LAYOUT_DIALOGDOWNLOAD = 17;

   private static final int LAYOUT_DIALOGLOADING = 18;

   private static final int LAYOUT_DIALOGSIMPLE = 19;

   private static final int LAYOUT_DIALOGSTATEMENT = 20;

   private static final int LAYOUT_DIALOGVERSIONUPDATE = 21;

   private static final int LAYOUT_IMGBANNERITEM = 22;

   private static final int LAYOUT_ITEMAPPDATA = 23;

   private static final int LAYOUT_ITEMDETAILSINFO = 24;

   private static final int LAYOUT_ITEMFILEDATA = 25;

   private static final int LAYOUT_ITEMHOMEDATA = 26;

   private static final int LAYOUT_ITEMHOMELABLE = 27;

   private static final int LAYOUT_ITEMHOMERECOMMEND = 28;

   private static final int LAYOUT_ITEMMYDOWNLOAD = 29;

   private static final int LAYOUT_ITEMMYDOWNLOADCOMPLETE = 30;

   private static final int LAYOUT_ITEMRANKINGLIST = 31;

   private static final int LAYOUT_ITEMSEARCHRECORDLABLE = 32;

   private static final int LAYOUT_ITEMSIMULATORTYPE = 33;

   private static final int LAYOUT_VIEWPAGERITEM = 34;

   /**
    * The keys are R.layout resource ids and the values are the internal ids declared above. The
    * initial capacity of 34 equals the number of puts, one for each constant from 1 to 34.
    */
   private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

   static {
      // This block runs once, when the class is first initialized, so the table is complete before
      // any getDataBinder call reads it. The resource ids themselves come from R and are not
      // contiguous, which is why they are translated to the dense range 1..34 for the switch.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_launch, LAYOUT_ACTIVITYAPPLAUNCH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_details, LAYOUT_ACTIVITYFILEDETAILS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_details_v2, LAYOUT_ACTIVITYFILEDETAILSV2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_page, LAYOUT_ACTIVITYGUIDEPAGE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lable_query, LAYOUT_ACTIVITYLABLEQUERY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_download, LAYOUT_ACTIVITYMYDOWNLOAD);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parent, LAYOUT_ACTIVITYPARENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol_privacy, LAYOUT_ACTIVITYPROTOCOLPRIVACY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simulator, LAYOUT_ACTIVITYSIMULATOR);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statement, LAYOUT_ACTIVITYSTATEMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download, LAYOUT_DIALOGDOWNLOAD);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple, LAYOUT_DIALOGSIMPLE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_statement, LAYOUT_DIALOGSTATEMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_update, LAYOUT_DIALOGVERSIONUPDATE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_banner_item, LAYOUT_IMGBANNERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_data, LAYOUT_ITEMAPPDATA);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_info, LAYOUT_ITEMDETAILSINFO);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_data, LAYOUT_ITEMFILEDATA);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_data, LAYOUT_ITEMHOMEDATA);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_lable, LAYOUT_ITEMHOMELABLE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend, LAYOUT_ITEMHOMERECOMMEND);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_download, LAYOUT_ITEMMYDOWNLOAD);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_download_complete, LAYOUT_ITEMMYDOWNLOADCOMPLETE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_list, LAYOUT_ITEMRANKINGLIST);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_record_lable, LAYOUT_ITEMSEARCHRECORDLABLE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simulator_type, LAYOUT_ITEMSIMULATORTYPE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pager_item, LAYOUT_VIEWPAGERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
        // A layoutId with no entry, for example 0 or a layout that has no binding, gives 0 here.
        // It then skips the whole block and falls through to the null return at the end.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(internalId > 0) {
            // The root view's tag is what ties this inflated view to a specific layout file; the
            // switch below needs it to choose the binding class.
            final Object tag = view.getTag();
            // A missing tag is treated as a broken precondition and throws immediately, instead of
            // returning null the way an unknown layout id does.
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, "layout/<layout name>_0", matched by exact
            // equality. Anything else throws IllegalArgumentException with the tag that was
            // received.
            switch(internalId) {
              case  LAYOUT_ACTIVITYABOUT: {
                // The string literal is on the left of equals, so a tag that is not a String
                // simply fails the match and reaches the exception instead of causing a
                // ClassCastException. For example, a view with tag "layout/activity_about_0" gives
                // an ActivityAboutBindingImpl.
                if("layout/activity_about_0".equals(tag)) {
                                    return new ActivityAboutBindingImpl(component, view);
                }
                // This is reached when the layout id is known but the tag belongs to something
                // else. For example, asking for activity_about on a view tagged
                // "layout/activity_home_0" throws here and names the wrong tag.
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYAPPLAUNCH: {
                if("layout/activity_app_launch_0".equals(tag)) {
                                    return new ActivityAppLaunchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_app_launch is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYFILEDETAILS: {
                if("layout/activity_file_details_0".equals(tag)) {
                                    return new ActivityFileDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_file_details is invalid. Received: " + tag);
              }
              // Internal id 4 is a separate layout from activity_file_details (id 3). Because
              // matching is exact, the tag "layout/activity_file_details_0" is rejected here.
              case  LAYOUT_ACTIVITYFILEDETAILSV2: {
                if("layout/activity_file_details_v2_0".equals(tag)) {
                                    return new ActivityFileDetailsV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_file_details_v2 is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYGUIDEPAGE: {
                if("layout/activity_guide_page_0".equals(tag)) {
                                    return new ActivityGuidePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYHOME: {
                if("layout/activity_home_0".equals(tag)) {
                                    return new ActivityHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYLABLEQUERY: {
                if("layout/activity_lable_query_0".equals(tag)) {
                                    return new ActivityLableQueryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_lable_query is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYMYDOWNLOAD: {
                if("layout/activity_my_download_0".equals(tag)) {
                                    return new ActivityMyDownloadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_download is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYPARENT: {
                if("layout/activity_parent_0".equals(tag)) {
                                    return new ActivityParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_parent is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYPROTOCOLPRIVACY: {
                if("layout/activity_protocol_privacy_0".equals(tag)) {
                                    return new ActivityProtocolPrivacyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_protocol_privacy is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYRANKINGLIST: {
                if("layout/activity_ranking_list_0".equals(tag)) {
                                    return new ActivityRankingListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYSEARCH: {
                if("layout/activity_search_0".equals(tag)) {
                                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYSETTING: {
                if("layout/activity_setting_0".equals(tag)) {
                                    return new ActivitySettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYSIMULATOR: {
                if("layout/activity_simulator_0".equals(tag)) {
                                    return new ActivitySimulatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_simulator is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYSTATEMENT: {
                if("layout/activity_statement_0".equals(tag)) {
                                    return new ActivityStatementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_statement is invalid. Received: " + tag);
              }
              case  LAYOUT_ACTIVITYTEST: {
                if("layout/activity_test_0".equals(tag)) {
                                    return new ActivityTestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
              }
              // From internal id 17 onward the cases cover dialog layouts. They follow the same
              // tag rule as the activity layouts.
              case  LAYOUT_DIALOGDOWNLOAD: {
                if("layout/dialog_download_0".equals(tag)) {
                                    return new DialogDownloadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
              }
              case  LAYOUT_DIALOGLOADING: {
                if("layout/dialog_loading_0".equals(tag)) {
                                    return new DialogLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
              }
              case  LAYOUT_DIALOGSIMPLE: {
                if("layout/dialog_simple_0".equals(tag)) {
                                    return new DialogSimpleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
              }
              case  LAYOUT_DIALOGSTATEMENT: {
                if("layout/dialog_statement_0".equals(tag)) {
                                    return new DialogStatementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_statement is invalid. Received: " + tag);
              }
              case  LAYOUT_DIALOGVERSIONUPDATE: {
                if("layout/dialog_version_update_0".equals(tag)) {
                                    return new DialogVersionUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_version_update is invalid. Received: " + tag);
              }
              // Internal ids 22 to 34 cover banner, list-item and pager-item layouts, checked the
              // same way.
              case  LAYOUT_IMGBANNERITEM: {
                if("layout/img_banner_item_0".equals(tag)) {
                                    return new ImgBannerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for img_banner_item is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMAPPDATA: {
                if("layout/item_app_data_0".equals(tag)) {
                                    return new ItemAppDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_app_data is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMDETAILSINFO: {
                if("layout/item_details_info_0".equals(tag)) {
                                    return new ItemDetailsInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_details_info is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMFILEDATA: {
                if("layout/item_file_data_0".equals(tag)) {
                                    return new ItemFileDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_file_data is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMHOMEDATA: {
                if("layout/item_home_data_0".equals(tag)) {
                                    return new ItemHomeDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_data is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMHOMELABLE: {
                if("layout/item_home_lable_0".equals(tag)) {
                                    return new ItemHomeLableBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_lable is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMHOMERECOMMEND: {
                if("layout/item_home_recommend_0".equals(tag)) {
                                    return new ItemHomeRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_recommend is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMMYDOWNLOAD: {
                if("layout/item_my_download_0".equals(tag)) {
                                    return new ItemMyDownloadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_download is invalid. Received: " + tag);
              }
              // item_my_download_complete has its own id (30) and its own tag. A view tagged for
              // item_my_download (29) fails this check, even though one name begins with the
              // other.
              case  LAYOUT_ITEMMYDOWNLOADCOMPLETE: {
                if("layout/item_my_download_complete_0".equals(tag)) {
                                    return new ItemMyDownloadCompleteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_download_complete is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMRANKINGLIST: {
                if("layout/item_ranking_list_0".equals(tag)) {
                                    return new ItemRankingListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ranking_list is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMSEARCHRECORDLABLE: {
                if("layout/item_search_record_lable_0".equals(tag)) {
                                    return new ItemSearchRecordLableBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_record_lable is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMSIMULATORTYPE: {
                if("layout/item_simulator_type_0".equals(tag)) {
                                    return new ItemSimulatorTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_simulator_type is invalid. Received: " + tag);
              }
              // Id 34 is the highest internal id, matching the capacity given to both layout
              // lookup tables.
              case  LAYOUT_VIEWPAGERITEM: {
                if("layout/view_pager_item_0".equals(tag)) {
                                    return new ViewPagerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_pager_item is invalid. Received: " + tag);
              }
            }
        }
        // Reached only when layoutId was not found in INTERNAL_LAYOUT_ID_LOOKUP. Known layouts
        // either return a binding or throw.
        return null;
  }

  /**
   * This overload receives an array of root views instead of one. It uses the same layout lookup
   * and the same tag precondition, but only for the first element.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // below is in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; the tags of later elements in the array are never
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
          throw new RuntimeException("view must have a tag");
      }
        }
        // Every path through this overload ends either here with null or in the exception above.
        // No binding is constructed by it.
        return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: it maps a tag string to its R.layout id. For
   * example, "layout/dialog_loading_0" gives R.layout.dialog_loading. A null or unrecognized tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers. Checking for null before returning avoids the
    // NullPointerException that unboxing a missing entry would cause.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable number to its name through InnerBrLookup. For example, 4 gives "item"
   * and 0 gives "_all". Numbers outside 0 to 10 have no entry, so SparseArray.get returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned list always holds exactly one mapper, from the androidx base-adapters package,
   * and a new instance is created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its static block runs only when sKeys is first touched, which is the
   * first convertBrIdToString call. Until then the name table is not built.
   */
  private static class InnerBrLookup {
    /**
     * There are 11 entries, keyed 0 to 10 with no gaps. Any new variable name needs the next free
     * number here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "dealDataListener");
      sKeys.put(3, "dialog");
      sKeys.put(4, "item");
      sKeys.put(5, "itemClickListener");
      sKeys.put(6, "longClickListener");
      sKeys.put(7, "position");
      sKeys.put(8, "totalSize");
      sKeys.put(9, "touchListener");
      sKeys.put(10, "url");
    }
  }

  /**
   * The keys must match, character for character, the literals used in getDataBinder's switch.
   * Otherwise getLayoutId would return a layout id whose tag check then fails, or would return 0
   * for a tag that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 34 is only the initial capacity for the 34 tag-to-layout entries. The HashMap still grows if
     * more entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_app_launch_0", R.layout.activity_app_launch);
      sKeys.put("layout/activity_file_details_0", R.layout.activity_file_details);
      sKeys.put("layout/activity_file_details_v2_0", R.layout.activity_file_details_v2);
      sKeys.put("layout/activity_guide_page_0", R.layout.activity_guide_page);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_lable_query_0", R.layout.activity_lable_query);
      sKeys.put("layout/activity_my_download_0", R.layout.activity_my_download);
      sKeys.put("layout/activity_parent_0", R.layout.activity_parent);
      sKeys.put("layout/activity_protocol_privacy_0", R.layout.activity_protocol_privacy);
      sKeys.put("layout/activity_ranking_list_0", R.layout.activity_ranking_list);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_simulator_0", R.layout.activity_simulator);
      sKeys.put("layout/activity_statement_0", R.layout.activity_statement);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/dialog_download_0", R.layout.dialog_download);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_simple_0", R.layout.dialog_simple);
      sKeys.put("layout/dialog_statement_0", R.layout.dialog_statement);
      sKeys.put("layout/dialog_version_update_0", R.layout.dialog_version_update);
      sKeys.put("layout/img_banner_item_0", R.layout.img_banner_item);
      sKeys.put("layout/item_app_data_0", R.layout.item_app_data);
      sKeys.put("layout/item_details_info_0", R.layout.item_details_info);
      sKeys.put("layout/item_file_data_0", R.layout.item_file_data);
      sKeys.put("layout/item_home_data_0", R.layout.item_home_data);
      sKeys.put("layout/item_home_lable_0", R.layout.item_home_lable);
      sKeys.put("layout/item_home_recommend_0", R.layout.item_home_recommend);
      sKeys.put("layout/item_my_download_0", R.layout.item_my_download);
      sKeys.put("layout/item_my_download_complete_0", R.layout.item_my_download_complete);
      sKeys.put("layout/item_ranking_list_0", R.layout.item_ranking_list);
      sKeys.put("layout/item_search_record_lable_0", R.layout.item_search_record_lable);
      sKeys.put("layout/item_simulator_type_0", R.layout.item_simulator_type);
      sKeys.put("layout/view_pager_item_0", R.layout.view_pager_item);
    }
  }
}
