package com.nordetra.filecloud.bean;

/**
 * Only named as a type; nothing reads or writes its members.
 */
public class SimulatorTypeBean {
}
