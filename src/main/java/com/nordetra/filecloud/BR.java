package com.nordetra.filecloud;

/**
 * A convenience class to access generated constants in layout files after data binding.
 *
 * <p>
 * When a layout is processed by Data Binding, a class called <code>BR</code> is
 * generated, just as Android creates an <code>R</code> class for use within the APK.
 * This class is the class created for this project.
 *
 * <p>
 * This class provides integer constant IDs for variables and field names defined within data
 * binding layouts. A value of zero indicates that the ID is not valid for the current project
 * configuration.
 */
public class BR {
  /**
   * Zero stands for every property at once, so a property-change notification with it refreshes
   * all bound expressions.
   */
  public static final int _all = 0;
  /**
   * The generator reassigns these IDs on each build, so code should refer to the names rather than
   * their numbers.
   */
  public static final int activity = 1;
  public static final int dealDataListener = 2;
  public static final int dialog = 3;
  public static final int item = 4;
  public static final int itemClickListener = 5;
  public static final int longClickListener = 6;
  public static final int position = 7;
  public static final int totalSize = 8;
  public static final int touchListener = 9;
  public static final int url = 10;
}
