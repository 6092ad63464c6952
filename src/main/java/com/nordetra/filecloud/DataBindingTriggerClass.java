/*
 * An empty public class in this package, with no members.
 */
package com.nordetra.filecloud;

public class DataBindingTriggerClass {
}
